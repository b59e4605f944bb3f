/*
 * Bottom-anchored, full-width dialog that offers back, chat, call and star actions for one
 * customer. Its buttons and its avatar and badge images are public so callers can change them. The
 * star button's label is picked once, from the customer passed in. Each button's listener forwards
 * its tap to the callback set through setListener.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;

public class CustomerActionDialog extends BaseDialog {

	CustomerActionCallback listener;

	public Button backButton;

	public Button chatButton;
	
	public Button callButton;
	
	public Button starButton;

	public ImageView avatarView;

	public ImageView badgeView;

	public CustomerActionDialog(Context context, SelectCustomByPhoneVo.Client customer) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_customer_action);

		// The back action is bound to the view with id btn_confirm in this layout.
		backButton = (Button) findViewById(R.id.btn_confirm);
		chatButton = (Button) findViewById(R.id.btn_chat);
		callButton = (Button) findViewById(R.id.btn_call);
		starButton = (Button) findViewById(R.id.btn_star);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		badgeView = (ImageView) findViewById(R.id.iv_badge);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		// A null customer gets the add-star label. Otherwise the label follows the star flag on
		// the customer's client account, and it is not refreshed after construction.
		if (customer != null && customer.clientAccount.star) {
			starButton.setText("取消星标");
		} else {
			starButton.setText("添加星标");
		}
		
		backButton.setOnClickListener(new CustomerActionDialogBackListener(this));
		chatButton.setOnClickListener(new CustomerActionDialogChatListener(this));
		callButton.setOnClickListener(new CustomerActionDialogCallListener(this));
		starButton.setOnClickListener(new CustomerActionDialogStarListener(this));
	}

	public void setListener(CustomerActionCallback listener) {
		this.listener = listener;
	}
}
