/*
 * Response envelope whose payload is a CheckUpdateResultVo value object.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.CheckUpdateResultVo;

public class CheckUpdateResult extends BaseResult<CheckUpdateResultVo>
{
}
