/*
 * Response type that fixes the BaseResult payload to SearchHouseData.
 */
package com.cyratra.miju.api.result;

public class SearchHouseResult extends BaseResult<SearchHouseData> {

}
