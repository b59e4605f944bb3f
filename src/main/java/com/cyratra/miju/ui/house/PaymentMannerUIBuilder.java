/*
 * Builds the Intent that opens the payment-manner screen with the current mode and remark.
 * startForResult delivers requestCode only when the context is an Activity; otherwise the screen
 * opens without a result.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PaymentMannerUIBuilder {

    private final Intent intent;
    private Context context;


    public PaymentMannerUIBuilder(Context c) {
        context = c;
        intent = new Intent(c, PaymentMannerUI_.class);
    }

    public PaymentMannerUIBuilder setPaymentMode(String paymentMode) {
        // Mode and remark travel under the keys "fu" and "ya", and the receiving screen has to
        // read those same keys.
        intent.putExtra("fu", paymentMode);
        return this;
    }

    public PaymentMannerUIBuilder setPaymentRemark(String paymentRemark) {
        intent.putExtra("ya", paymentRemark);
        return this;
    }

    public void startForResult(int requestCode) {
        if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }else {
            context.startActivity(intent);
        }
    }
}
