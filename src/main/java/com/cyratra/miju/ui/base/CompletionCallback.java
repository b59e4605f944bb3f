/*
 * Callback with a single no-argument method, onComplete, for signalling finished work.
 */
package com.cyratra.miju.ui.base;

public abstract interface CompletionCallback
{
  public abstract void onComplete();
}
