/*
 * Fluent builder for the Intent that opens ChattingUI_: each put method stores one extra under a
 * fixed key and returns the builder for chaining, and start or startForResult launches the Intent
 * from the stored Context. Call the put methods before launching, since the Intent is handed over
 * at that point.
 */
package com.cyratra.miju.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.HouseRequirement;

public class ChattingUIIntentBuilder {
    private Context context;
    private final Intent intent;

    public ChattingUIIntentBuilder(Context context) {
        this.context = context;
        // The target class is fixed here, so only the extras differ from one builder to another.
        this.intent = new Intent(context, ChattingUI_.class);
    }

    public ChattingUIIntentBuilder putHouseRequirement( HouseRequirement houseRequirement) {
        this.intent.putExtra("houseRequirement", houseRequirement);
        return this;
    }

    public ChattingUIIntentBuilder putThread( com.cyratra.miju.domain.Thread thread) {
        this.intent.putExtra("thread", thread);
        return this;
    }

    public ChattingUIIntentBuilder putMsgType(Integer msgType) {
        this.intent.putExtra("msgType", msgType);
        return this;
    }

    public ChattingUIIntentBuilder putBrokerHouseId(Long brokerHouseId) {
        this.intent.putExtra("brokerHouseId", brokerHouseId);
        return this;
    }

    public void start() {
        this.context.startActivity(this.intent);
    }

    public void startForResult(int requestCode) {
        // startActivityForResult exists only on Activity; any other Context falls back to a plain
        // start, the requestCode is dropped and no result comes back.
        if (this.context instanceof Activity) {
            ((Activity)this.context).startActivityForResult(this.intent, requestCode);
    
        } else {
            this.context.startActivity(this.intent);
        }
    }

    public ChattingUIIntentBuilder putRelUserId(Long relUserId) {
        this.intent.putExtra("relUserId", relUserId);
        return this;
    }

    public ChattingUIIntentBuilder putHouseRequirementId(Long houseRequirementId) {
        this.intent.putExtra("houseRequirementId", houseRequirementId);
        return this;
    }
}
