/*
 * Forwards any click on the view it is attached to to the homepage's openChat.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class MyHouseHomepageChatClickListener implements View.OnClickListener {
    final MyHouseHomepageUI_ ui;

    MyHouseHomepageChatClickListener(MyHouseHomepageUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.openChat();
    }
}
