/*
 * Response envelope typed to carry DataQHData with the move flags.
 */
package com.cyratra.miju.api.result;

public class DateQHResult extends BaseResult<DataQHData>
{
}
