/*
 * Response envelope typed to carry HouseData as its payload.
 */
package com.cyratra.miju.api.result;

public class HouseResult extends BaseResult<HouseData>
{
}
