/*
 * Response envelope whose payload is a CheckUpdateTwoResultVo value object.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.CheckUpdateTwoResultVo;

public class CheckUpdateTwoResult extends BaseResult<CheckUpdateTwoResultVo>
{
}
