/*
 * Response envelope whose payload is a CreateHouseVo value object.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.CreateHouseVo;

public class CreateHouseResult extends BaseResult<CreateHouseVo>
{
}
