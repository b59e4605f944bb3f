/*
 * Response type that fixes the BaseResult payload to SelectCustomByPhoneVo.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;

public class SelectCustomByPhoneResult extends BaseResult<SelectCustomByPhoneVo> {

}
