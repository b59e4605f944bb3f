/*
 * Click listener that ignores the clicked view and forwards every click to the owner's onSaveClick
 * handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditSignatureResetClick
    implements android.view.View.OnClickListener
{

    final EditSignatureUI_ owner;

    EditSignatureResetClick(EditSignatureUI_ editsignatureui_)
    {
        super();
        owner = editsignatureui_;
    }

    public void onClick(View view)
    {
        owner.onSaveClick();
    }
}
