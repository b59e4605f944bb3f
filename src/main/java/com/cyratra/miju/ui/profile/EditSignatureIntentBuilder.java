/*
 * Fluent builder for an Intent that opens EditSignatureUI_ with the signature text as a string
 * extra under the key signature.
 */
package com.cyratra.miju.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditSignatureIntentBuilder
{

    private Context context;
    private final Intent intent;

    public EditSignatureIntentBuilder(Context context1)
    {
        context = context1;
        intent = new Intent(context1, EditSignatureUI_.class);
    }

    public EditSignatureIntentBuilder putSignature(String s)
    {
        intent.putExtra("signature", s);
        return this;
    }

    /**
     * Only an Activity context uses the int as a startActivityForResult request code; any other
     * context starts plainly and gets no result.
     */
    public void startActivity(int i)
    {
        if(context instanceof Activity)
        {
            ((Activity)context).startActivityForResult(intent, i);
            return;
        } else
        {
            context.startActivity(intent);
            return;
        }
    }
}
