/*
 * Response envelope typed to carry OpenHouseData as its payload.
 */
package com.cyratra.miju.api.result;

public class OpenHouseResult extends BaseResult<OpenHouseData>
{
}
