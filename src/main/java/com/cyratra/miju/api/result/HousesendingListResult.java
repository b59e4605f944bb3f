/*
 * Response envelope typed to carry HouseSendingListData as its payload.
 */
package com.cyratra.miju.api.result;

public class HousesendingListResult extends BaseResult<HouseSendingListData>
{
}
