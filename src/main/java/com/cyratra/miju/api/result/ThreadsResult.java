/*
 * Response type that fixes the BaseResult payload to ThreadData.
 */
package com.cyratra.miju.api.result;

public class ThreadsResult extends BaseResult<ThreadData> {

}
