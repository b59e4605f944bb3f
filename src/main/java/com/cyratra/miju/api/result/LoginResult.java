/*
 * Response envelope typed to carry LoginData as its payload.
 */
package com.cyratra.miju.api.result;

public class LoginResult extends BaseResult<LoginData>
{
}
