/*
 * Response envelope typed to carry NewClientCountData as its payload.
 */
package com.cyratra.miju.api.result;

public class NewClientCountResult extends BaseResult<NewClientCountData>
{
}
