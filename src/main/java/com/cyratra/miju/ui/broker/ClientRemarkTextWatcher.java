/*
 * Watches the remark input and shows a toast about the 30-character limit.
 */
package com.cyratra.miju.ui.broker;

import android.text.Editable;
import android.text.TextWatcher;

class ClientRemarkTextWatcher
    implements TextWatcher
{


    final ClientRemarkUI ui;

    ClientRemarkTextWatcher(ClientRemarkUI activity) {
        ui = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    	String text = ui.remarkInput.getText().toString();
    	text = text.trim();
    	// This is an equality test, not a bound. Trimmed text of exactly 30 characters shows the
    	// toast, while 29 or 31 characters show nothing, and leading or trailing spaces are not
    	// counted.
    	if(text.length() == 30) {
    		ui.showToast("你输入的字数不能超过了30限制！");
    	}
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
