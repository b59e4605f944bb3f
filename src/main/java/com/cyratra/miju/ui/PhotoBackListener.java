/*
 * Creates PhotoHandlerFragment instances, giving each the same args Bundle and returning it typed
 * as PhotoHandler.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class PhotoBackListener {
  private Bundle args = new Bundle();

  PhotoBackListener() {
  }

  public PhotoHandler build() {
    PhotoHandlerFragment fragment_ = new PhotoHandlerFragment();
    fragment_.setArguments(args);
    return fragment_;
  }
}
