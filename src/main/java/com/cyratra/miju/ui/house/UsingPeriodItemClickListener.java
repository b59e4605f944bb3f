/*
 * Item click handler that takes the clicked adapter string and drops its last character. It stores
 * the result as the owner's produceTime, returns it as the "produceTime" extra with RESULT_OK, and
 * closes the screen.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UsingPeriodItemClickListener implements AdapterView.OnItemClickListener {

    final UsingRightPeriodUI owner;

    UsingPeriodItemClickListener(UsingRightPeriodUI owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String pt = (String) owner.adapter.getItem(i);
        // For a 3-character item only the first 2 characters are kept. An empty item string makes
        // substring throw.
        owner.produceTime = pt.substring(0, pt.length() - 1);
        Intent intent = new Intent();
        intent.putExtra("produceTime", owner.produceTime);
        owner.setResult(Activity.RESULT_OK, intent);
        owner.onCloseClick();
    }

}
