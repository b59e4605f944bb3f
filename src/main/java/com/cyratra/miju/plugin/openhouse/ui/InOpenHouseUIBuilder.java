/*
 * Fluent builder that collects extras on an Intent aimed at InOpenHouseUI_ and then launches it
 * from the stored context. withHouse and withSelect add the "brokerHouse" and "isSelect" extras
 * and return the builder so calls chain. start or startForResult must come last.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;

public class InOpenHouseUIBuilder {

    private final Intent intent = new Intent();
	private Context context;
    public InOpenHouseUIBuilder(Context context1) {
		context=context1;
		intent.setClass(context, InOpenHouseUI_.class);
    }

    public InOpenHouseUIBuilder withHouse(BrokerHouse brokerhouse) {
        intent.putExtra("brokerHouse", brokerhouse);
        return this;
    }

    public InOpenHouseUIBuilder withSelect(boolean flag) {
        intent.putExtra("isSelect", flag);
        return this;
    }

    public void start() {
        android.content.Context context1 = context;
        Intent intent1 = intent;
        context1.startActivity(intent1);
    }

    public void startForResult(int i) {
        Context context1 = context;
        // A request code only works from an Activity; any other Context falls back to a plain
        // start, so no result comes back.
        if(context1 instanceof Activity)
        {
            ((Activity)context1).startActivityForResult(intent, i);
        }
        else{
        
        	 context1 = context;
             Intent intent1 = intent;
             context1.startActivity(intent1);
        }
    }
}
