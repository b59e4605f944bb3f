/*
 * Payload wrapping one property model returned by the server.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.model.PropertyModel;

public class GetPropertyData
{
  public PropertyModel property;
}
