/*
 * Response envelope typed to carry NewClientListData as its payload.
 */
package com.cyratra.miju.api.result;

public class NewClientListResult extends BaseResult<NewClientListData>
{
}
