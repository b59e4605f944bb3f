/*
 * Caches the child views of one inflated row so SendRecommendHouseAdapter can rebind a recycled
 * row without repeating findViewById; it is stored as that row's tag.
 */
package com.cyratra.miju.ui.broker;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class SendRecommendHouseViewHolder {

	public ImageView image;
	public TextView infoText;
	public CheckedTextView checkBox;
	public TextView priceText;
	public TextView firstTag;
	public TextView secondTag;
	public TextView thirdTag;

	final SendRecommendSaleHouseToClientUI ui;

	SendRecommendHouseViewHolder(SendRecommendSaleHouseToClientUI ui) {
		this.ui = ui;
	}
}
