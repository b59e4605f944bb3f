/*
 * Response type that fixes the BaseResult payload to SofangAccountData.
 */
package com.cyratra.miju.api.result;

public class SofangAccountResult  extends BaseResult<SofangAccountData>
 {

}
