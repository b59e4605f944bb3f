/*
 * Adds a batch form to Converter that maps a whole collection to a list of targets.
 */
package com.cyratra.miju.api.convert;

import java.util.Collection;
import java.util.List;

public abstract interface ListConverter<S, T> extends Converter<S, T>
{
  public abstract List<T> convert(Collection<S> paramCollection);
}
