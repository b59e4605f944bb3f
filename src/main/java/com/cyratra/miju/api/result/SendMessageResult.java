package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.SendMessageVo;

public class SendMessageResult extends BaseResult<SendMessageVo> {

    Thread thread;
}
