/*
 * Response envelope whose payload is a DoubleSyncVo value object.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.DoubleSyncVo;

public class DoubleSyncResult extends BaseResult<DoubleSyncVo>
{
}
