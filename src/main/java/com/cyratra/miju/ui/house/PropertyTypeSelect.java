/*
 * Fluent launcher for PropertyTypeUI_. It optionally adds the current property type as an extra
 * and starts the screen, asking for a result when it can.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PropertyTypeSelect {

    private Context context;
    /**
     * Built once in the constructor; each with-call writes into this same Intent.
     */
    private final Intent intent;

    public PropertyTypeSelect(Context context) {
        this.context = context;
        intent = new Intent(context, PropertyTypeUI_.class);
    }

    public PropertyTypeSelect withPropertyType(PropertyType propertyType) {
        // Stored under the key "propertyType" and overwritten if called again.
        intent.putExtra("propertyType", propertyType);
        return this;
    }

    /**
     * Only an Activity context can receive a result. Any other context starts the screen plainly,
     * so requestCode is dropped and no result comes back.
     */
    public void startForResult(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
