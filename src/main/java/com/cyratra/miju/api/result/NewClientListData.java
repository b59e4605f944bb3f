/*
 * Payload holding a list of messages plus their total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.Message;

import java.util.List;

public class NewClientListData
{
  public List<Message> messageList;
  public int totalCount;
}
