/*
 * Caches one inflated row's child views so SendSaleHouseAdapter can rebind a recycled row without
 * findViewById; it is kept as the row's tag.
 */
package com.cyratra.miju.ui.broker;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class SendSaleHouseViewHolder {

	public ImageView image;
	public TextView infoText;
	public CheckedTextView checkBox;
	public TextView priceText;
	public TextView firstTag;
	public TextView secondTag;
	public TextView thirdTag;

	final SendSaleHouseToClientUI ui;

	SendSaleHouseViewHolder(SendSaleHouseToClientUI ui) {
		this.ui = ui;
	}
}
