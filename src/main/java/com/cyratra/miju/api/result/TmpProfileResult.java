/*
 * Response type that fixes the BaseResult payload to TmpProfileData.
 */
package com.cyratra.miju.api.result;

public class TmpProfileResult extends BaseResult<TmpProfileData> {

}
