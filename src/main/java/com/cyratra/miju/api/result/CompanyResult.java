/*
 * Response envelope typed to carry CompanyData as its payload.
 */
package com.cyratra.miju.api.result;

public class CompanyResult extends BaseResult<CompanyData>
{
}
