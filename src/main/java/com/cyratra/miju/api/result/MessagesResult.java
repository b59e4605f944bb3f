/*
 * Response envelope typed to carry the same MessageData payload as MessageResult.
 */
package com.cyratra.miju.api.result;

public class MessagesResult extends BaseResult<MessageData>
{
}
