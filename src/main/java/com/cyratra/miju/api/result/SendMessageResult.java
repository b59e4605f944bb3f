/*
 * Response with a SendMessageVo payload plus a public domain Thread field outside that payload.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.SendMessageVo;
import com.cyratra.miju.domain.Thread;

public class SendMessageResult extends BaseResult<SendMessageVo> {

    public Thread thread;
}
