/*
 * Contract for a one-way mapping from a source object of type S to a T.
 */
package com.cyratra.miju.api.convert;

public abstract interface Converter<S, T>
{
  public abstract T convert(S paramS);
}
