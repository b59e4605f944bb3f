/*
 * Click listener that ignores the clicked view and forwards every click to the owner's
 * onCancelClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditSignatureSaveClick
    implements android.view.View.OnClickListener
{

    final EditSignatureUI_ owner;

    EditSignatureSaveClick(EditSignatureUI_ editsignatureui_)
    {
        super();
        owner = editsignatureui_;
    }

    public void onClick(View view)
    {
        owner.onCancelClick();
    }
}
