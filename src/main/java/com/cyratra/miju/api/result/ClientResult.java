/*
 * Response envelope typed to carry ClientData as its payload.
 */
package com.cyratra.miju.api.result;

public class ClientResult extends BaseResult<ClientData>
{
}
