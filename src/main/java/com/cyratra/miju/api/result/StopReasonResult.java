/*
 * Response type that fixes the BaseResult payload to StopReasonData.
 */
package com.cyratra.miju.api.result;

public class StopReasonResult extends BaseResult<StopReasonData> {

}
