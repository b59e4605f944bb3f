/*
 * Response envelope typed to carry MsgItemData as its payload.
 */
package com.cyratra.miju.api.result;

public class MsgItemResult extends BaseResult<MsgItemData>
{
}
