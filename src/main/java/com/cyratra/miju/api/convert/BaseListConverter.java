/*
 * Turns a collection into a new ArrayList by passing each element, in iteration order, to the
 * single-item convert that subclasses supply.
 */
package com.cyratra.miju.api.convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class BaseListConverter<S, T> implements ListConverter<S, T>
{
  public ArrayList<T> convert(Collection<S> sourceList)
  {
    ArrayList list = new ArrayList();
    // A null collection gives back an empty list instead of throwing.
    if (sourceList != null)
    {
      Iterator localIterator = sourceList.iterator();
      while (localIterator.hasNext())
      {
        Object source = localIterator.next();
        list.add(convert((S)source));
      }
    }
    return list;
  }
}
