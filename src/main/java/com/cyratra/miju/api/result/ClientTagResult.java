/*
 * Response envelope typed to carry ClientTagData as its payload.
 */
package com.cyratra.miju.api.result;

public class ClientTagResult extends BaseResult<ClientTagData>
{
}
