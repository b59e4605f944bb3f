/*
 * Click listener that forwards every click on its view to closeOnClick on the image viewer screen.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener
{
    final ImageViewerUI_ ui;

    BackClickListener(ImageViewerUI_ imageviewerui_)
    {
        this.ui = imageviewerui_;
    }

    public void onClick(android.view.View view)
    {
        ui.closeOnClick();
    }
}
