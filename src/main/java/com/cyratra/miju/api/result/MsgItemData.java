/*
 * Payload pairing one message with its domain Thread, which is not java.lang.Thread.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.Message;

public class MsgItemData
{
  public Message message;
  public com.cyratra.miju.domain.Thread thread;
}
