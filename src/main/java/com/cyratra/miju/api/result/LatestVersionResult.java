/*
 * Response envelope typed to carry LatestVersionData as its payload.
 */
package com.cyratra.miju.api.result;

public class LatestVersionResult extends BaseResult<LatestVersionData>
{
}
