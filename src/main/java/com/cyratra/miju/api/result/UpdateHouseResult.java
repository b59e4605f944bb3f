/*
 * Response type that fixes the BaseResult payload to UpdateHouseVo.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.UpdateHouseVo;

public class UpdateHouseResult extends BaseResult<UpdateHouseVo> {

}
