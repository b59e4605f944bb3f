/*
 * Response type that fixes the BaseResult payload to SofangHouseData.
 */
package com.cyratra.miju.api.result;

public class SofangHouseResult  extends BaseResult<SofangHouseData>
 {

}
