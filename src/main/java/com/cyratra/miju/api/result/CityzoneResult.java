/*
 * Response envelope typed to carry CityzoneData as its payload.
 */
package com.cyratra.miju.api.result;

public class CityzoneResult extends BaseResult<CityzoneData>
{
}
