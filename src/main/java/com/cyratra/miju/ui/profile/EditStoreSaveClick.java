/*
 * Click listener that ignores the clicked view and forwards every click to the owner's
 * onCancelClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditStoreSaveClick
    implements android.view.View.OnClickListener
{

    final EditStoreUI_ owner;

    EditStoreSaveClick(EditStoreUI_ editstoreui_)
    {
        super();
        owner = editstoreui_;
    }

    public void onClick(View view)
    {
        owner.onCancelClick();
    }
}
