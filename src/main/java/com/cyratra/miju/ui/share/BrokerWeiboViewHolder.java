/*
 * Caches the views of one inflated link_weibo_item row so getView can fill a recycled row without
 * calling findViewById again.
 */
package com.cyratra.miju.ui.share;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class BrokerWeiboViewHolder {
	TextView titleView;
	TextView timeView;
	TextView contentView;
	ImageView thumbView;
	
	TextView retweetNameView;
	TextView retweetContentView;
	ImageView retweetImageView;
	TextView retweetTimeView;
	
	LinearLayout retweetLayout;
	LinearLayout headerLayout;
}
