/*
 * Response envelope typed to carry ClientQuestionData as its payload.
 */
package com.cyratra.miju.api.result;

public class ClientQuestionResult extends BaseResult<ClientQuestionData>
{
}
