/*
 * Response type that fixes the BaseResult payload to PropertyData and adds no members.
 */
package com.cyratra.miju.api.result;

public class PropertyResult extends BaseResult<PropertyData> {

}
