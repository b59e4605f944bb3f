/*
 * Response envelope whose payload is ClientRequireData, holding the rent and sale requirements.
 */
package com.cyratra.miju.api.result;

public class ClientResultResult extends BaseResult<ClientRequireData>
{
}
