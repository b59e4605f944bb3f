/*
 * Payload saying whether a user exists and giving that user's numeric type.
 */
package com.cyratra.miju.api.result;

public class PhoneIsExistData
{
  public boolean userExist;
  public int userType;
}
