/*
 * Response type that fixes the BaseResult payload to ThreadMessageData.
 */
package com.cyratra.miju.api.result;

public class ThreadMessageResult extends BaseResult<ThreadMessageData> {

}
