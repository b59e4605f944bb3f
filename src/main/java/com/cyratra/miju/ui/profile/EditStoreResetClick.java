/*
 * Click listener that ignores the clicked view and forwards every click to the owner's onSaveClick
 * handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditStoreResetClick
    implements android.view.View.OnClickListener
{

    final EditStoreUI_ owner;

    EditStoreResetClick(EditStoreUI_ editstoreui_)
    {
        super();
        owner = editstoreui_;
    }

    public void onClick(View view)
    {
        owner.onSaveClick();
    }
}
