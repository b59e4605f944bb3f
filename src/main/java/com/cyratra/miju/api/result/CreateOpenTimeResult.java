/*
 * Response envelope whose payload is CreateOpenHouseData with a house id.
 */
package com.cyratra.miju.api.result;

public class CreateOpenTimeResult extends BaseResult<CreateOpenHouseData>
{
}
