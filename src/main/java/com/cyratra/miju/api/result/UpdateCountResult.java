/*
 * Response type that fixes the BaseResult payload to UpdateCountData.
 */
package com.cyratra.miju.api.result;

public class UpdateCountResult extends BaseResult<UpdateCountData> {

}
