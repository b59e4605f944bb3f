package com.cyratra.miju.ui.share;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent for WXEntryUI_; the text to share travels in the "houseInfo" extra that
 * WXEntryUI_ reads into extraText.
 */
public class WXEntryUIBuilder {
    private Context context;
    private final Intent intent;

    public WXEntryUIBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, WXEntryUI_.class);
    }

    public WXEntryUIBuilder putText(String text) {
        // A later putText replaces the earlier text. Without any call, the extra is absent.
        intent.putExtra("houseInfo", text);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
