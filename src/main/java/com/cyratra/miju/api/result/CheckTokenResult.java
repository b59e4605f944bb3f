/*
 * Response envelope typed to carry CheckTokenData for a token check.
 */
package com.cyratra.miju.api.result;

public class CheckTokenResult extends BaseResult<CheckTokenData>
{
}
