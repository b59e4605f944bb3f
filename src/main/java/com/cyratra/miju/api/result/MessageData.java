/*
 * Shared payload for message responses, holding a thread, message and thread lists, brokers,
 * domain client threads, a house sending, the system time and a total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.BrokerVo;
import com.cyratra.miju.api.vo.HouseSendingVo;
import com.cyratra.miju.api.vo.ThreadVo;
import com.cyratra.miju.domain.Message;

import java.util.List;

public class MessageData
{
  public List<BrokerVo> brokerList;
  public List<com.cyratra.miju.domain.Thread> clientList;
  public HouseSendingVo houseSending;
  public List<Message> messageList;
  public List<ThreadVo> msgList;
  public Long systemTime;
  public ThreadVo thread;
  public int totalCount;

  public String toString()
  {
    // The text is labelled MessageResult and leaves out clientList and totalCount, so those two
    // never appear in this string.
    return "MessageResult [thread=" + this.thread + ", messageList=" + this.messageList + ", msgList=" + this.msgList + ", houseSending=" + this.houseSending + ", brokerList=" + this.brokerList + ", systemTime=" + this.systemTime + "]";
  }
}
