/*
 * Two display modes, summary and list, with no behavior attached.
 */
package com.cyratra.miju.ui.client2;

public enum DisplayMode
{
  SUMMARY,  LIST;
}
