/*
 * Response type that fixes the BaseResult payload to Verifycode.
 */
package com.cyratra.miju.api.result;

public class VerifycodeResult extends BaseResult<Verifycode> {

}
