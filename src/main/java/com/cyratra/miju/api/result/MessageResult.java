/*
 * Response envelope typed to carry MessageData; MessagesResult uses the same payload type.
 */
package com.cyratra.miju.api.result;

public class MessageResult extends BaseResult<MessageData>
{
}
