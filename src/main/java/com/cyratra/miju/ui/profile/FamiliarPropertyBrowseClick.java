/*
 * Click listener that ignores the clicked view and forwards every click straight to the owner's
 * onCloseClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class FamiliarPropertyBrowseClick
    implements android.view.View.OnClickListener
{

    final FamiliarPropertyUI_ owner;

    FamiliarPropertyBrowseClick(FamiliarPropertyUI_ familiarpropertyui_)
    {
        super();
        owner = familiarpropertyui_;
    }

    public void onClick(View view)
    {
        owner.onCloseClick();
    }
}
