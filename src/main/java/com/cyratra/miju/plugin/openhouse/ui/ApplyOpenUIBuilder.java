/*
 * Fluent builder for an Intent that opens ApplyOpenUI_. The constructor fixes the target class,
 * saleRentType adds one extra, and start or startForResult launches the Intent from the stored
 * context.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;

public class ApplyOpenUIBuilder {

    private Context context;
    private final Intent intent;

    public ApplyOpenUIBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, ApplyOpenUI_.class);
    }

    public ApplyOpenUIBuilder saleRentType(TradeType saleRentType) {
        intent.putExtra("saleRentType", saleRentType);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }

    public void startForResult(int requestCode) {
        // Only an Activity can call startActivityForResult. From any other Context the screen is
        // started plainly, and no result comes back for requestCode.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
