/*
 * Builds an Intent for the familiar-property screen. It attaches the property names and property
 * ids as string extras through chained setters, then launches the screen.
 */
package com.cyratra.miju.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditFamiliarPropertyIntentBuilder {

    private Context context;

    private final Intent intent;

    public EditFamiliarPropertyIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, EditFamiliarPropertyUI_.class);
    }

    public EditFamiliarPropertyIntentBuilder propertyNames(String propertyNames) {
        // The value goes in under the key propertyNames. Calling the setter again replaces the
        // earlier value, since Intent extras are keyed.
        intent.putExtra("propertyNames", propertyNames);
        return this;
    }

    public void startForResult(int requestCode) {
        // With an Activity context the screen can return a result under requestCode. Any other
        // context starts it plainly and ignores the code.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public EditFamiliarPropertyIntentBuilder propertyIds(String propertyIds) {
        // The value is stored as a single string under the key propertyIds, not as a list.
        intent.putExtra("propertyIds", propertyIds);
        return this;
    }
}
