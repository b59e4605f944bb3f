/*
 * Response envelope typed to carry ContactData as its payload.
 */
package com.cyratra.miju.api.result;

public class ContactResult extends BaseResult<ContactData>
{
}
