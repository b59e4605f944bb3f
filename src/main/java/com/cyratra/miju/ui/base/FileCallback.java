/*
 * Callback interface whose one method receives a File once it is ready.
 */
package com.cyratra.miju.ui.base;

import java.io.File;

public abstract interface FileCallback
{
  public abstract void onFileReady(File paramFile);
}
