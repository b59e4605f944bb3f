/*
 * Response envelope whose payload is a Boolean for the logout call.
 */
package com.cyratra.miju.api.result;

public class LogoutResult extends BaseResult<Boolean>
{
}
