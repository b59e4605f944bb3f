/*
 * Builds a full-width bottom sheet for one broker, labels the star button from the broker's star
 * flag, and gives each of five buttons its own listener class that forwards to a
 * BrokerActionCallback. Views are public fields so callers can change them after construction; the
 * avatar and logo images get no handler here. The callback is read at click time, so setCallback
 * can follow construction.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;

public class BrokerActionDialog extends BaseDialog {
    BrokerActionCallback callback;
    public Button closeButton;
    public ImageView avatarImage;
    public ImageView logoImage;
    public Button moreButton;
    public Button reportButton;
    public Button shareButton;
    public Button starButton;

    public BrokerActionDialog(Context context, BrokerClient brokerclient) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_broker_action);
        closeButton = (Button) findViewById(R.id.closeButton);
        shareButton = (Button) findViewById(R.id.shareButton);
        reportButton = (Button) findViewById(R.id.reportButton);
        starButton = (Button) findViewById(R.id.starButton);
        moreButton = (Button) findViewById(R.id.moreButton);
        avatarImage = (ImageView) findViewById(R.id.avatar);
        logoImage = (ImageView) findViewById(R.id.logo);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT: full screen width, height of the content.
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        // A null broker is treated like one that is not starred and gets the second of the two
        // fixed labels; only a non-null broker with star true gets the first.
        if (brokerclient != null && brokerclient.star) {
            starButton.setText("\u53D6\u6D88\u661F\u6807");
        } else {
            starButton.setText("\u6DFB\u52A0\u661F\u6807");
        }
        closeButton.setOnClickListener(new BrokerActionCloseListener(this));
        shareButton.setOnClickListener(new BrokerActionShareListener(this));
        reportButton.setOnClickListener(new BrokerActionReportListener(this));
        starButton.setOnClickListener(new BrokerActionStarListener(this));
        moreButton.setOnClickListener(new BrokerActionMoreListener(this));
    }

    public void setCallback(BrokerActionCallback brokeractioncallback) {
        callback = brokeractioncallback;
    }
}
