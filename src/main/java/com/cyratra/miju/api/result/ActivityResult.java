/*
 * Response envelope typed to carry ActivityData in its data field.
 */
package com.cyratra.miju.api.result;

public class ActivityResult extends BaseResult<ActivityData>
{
}
