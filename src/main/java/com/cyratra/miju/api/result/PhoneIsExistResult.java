/*
 * Response envelope typed to carry PhoneIsExistData as its payload.
 */
package com.cyratra.miju.api.result;

public class PhoneIsExistResult extends BaseResult<PhoneIsExistData>
{
}
