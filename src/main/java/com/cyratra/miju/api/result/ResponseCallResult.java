/*
 * Response type that fixes the BaseResult payload to ResponseCallData.
 */
package com.cyratra.miju.api.result;

public class ResponseCallResult extends BaseResult<ResponseCallData> {

}
