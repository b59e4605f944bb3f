/*
 * Payload reporting whether a token is valid and its expiration value.
 */
package com.cyratra.miju.api.result;

public class CheckTokenData
{
  public long expiration;
  public boolean isValid;
}
