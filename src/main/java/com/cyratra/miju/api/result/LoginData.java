/*
 * Payload returned on login: user id, auth token, system time string and update count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.AuthTokenVo;

public class LoginData
{
  public String systemTime;
  public AuthTokenVo token;
  public int updateCount;
  public long userId;
}
