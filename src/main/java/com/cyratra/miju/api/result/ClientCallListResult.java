/*
 * Response envelope typed to carry ClientCallListData as its payload.
 */
package com.cyratra.miju.api.result;

public class ClientCallListResult extends BaseResult<ClientCallListData>
{
}
