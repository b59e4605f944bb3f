/*
 * Response type that fixes the BaseResult payload to PropertyDistrictData and adds no members.
 */
package com.cyratra.miju.api.result;

public class PropertyDistrictResult extends BaseResult<PropertyDistrictData> {

}
