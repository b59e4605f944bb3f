/*
 * Response envelope whose payload is a single Integer value.
 */
package com.cyratra.miju.api.result;

public class MaxUSNResult extends BaseResult<Integer>
{
}
