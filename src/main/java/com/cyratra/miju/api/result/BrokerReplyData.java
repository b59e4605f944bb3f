/*
 * Payload holding one question reply returned for a broker.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.plugin.question.model.QuestionReply;

public class BrokerReplyData
{
  public QuestionReply reply;
}
