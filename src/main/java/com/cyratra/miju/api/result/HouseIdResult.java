/*
 * Response envelope typed to carry HouseIdData as its payload.
 */
package com.cyratra.miju.api.result;

public class HouseIdResult extends BaseResult<HouseIdData>
{
}
