/*
 * Response envelope whose payload is a single Boolean value.
 */
package com.cyratra.miju.api.result;

public class DateBooleanResult extends BaseResult<Boolean>
{
}
