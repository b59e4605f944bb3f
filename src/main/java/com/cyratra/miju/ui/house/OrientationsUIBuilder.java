/*
 * Builds the Intent that opens the orientations picker, which takes no extras. startForResult
 * delivers requestCode only when the context is an Activity; otherwise the picker opens without a
 * result.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OrientationsUIBuilder {

    private final Intent intent;
    private Context context;


    public Intent getIntent() {
        return intent;
    }

    public OrientationsUIBuilder(Context c) {
        context = c;
        intent = new Intent(c, OrientationsUI_.class);
    }



    public void startForResult(int requestCode) {
        if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }else {
            context.startActivity(intent);
        }
    }
}
