/*
 * Response type that fixes the BaseResult payload to SingleWaySyncData.
 */
package com.cyratra.miju.api.result;

public class SingleWaySyncResult extends BaseResult<SingleWaySyncData> {

}
