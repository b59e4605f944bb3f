/*
 * Response envelope typed to carry GetPropertyData as its payload.
 */
package com.cyratra.miju.api.result;

public class GetPropertyResult extends BaseResult<GetPropertyData>
{
}
