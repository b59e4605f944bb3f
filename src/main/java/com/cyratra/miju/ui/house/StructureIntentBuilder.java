/*
 * Builds an explicit intent for StructureUI_ with an optional structure value, then launches it.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class StructureIntentBuilder {

    private Context context;
    private final Intent intent;

    public StructureIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, StructureUI_.class);
    }

    /**
     * An Integer argument makes Java resolve putExtra to its Serializable overload rather than the
     * int one, so a null value can be stored.
     */
    public StructureIntentBuilder putStructure(Integer structure) {
        intent.putExtra("structure", structure);
        return this;
    }

    /**
     * Non-Activity contexts start the screen without a result.
     */
    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
