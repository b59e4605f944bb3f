/*
 * Caches one list row's views for BrokerPhotoGroupAdapter and doubles as the tag on the row's
 * buttons and photo cells; position and group are rewritten on every bind, so listeners read the
 * current item.
 */
package com.cyratra.miju.ui.profile;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.domain.PhotoTextGroup;

import java.util.ArrayList;

class PhotoTextViewHolder {  
	 
	LinearLayout row1;

	LinearLayout row2;
	ArrayList<LinearLayout> photoRows;
	public LinearLayout detailLayout;
	public TextView descriptionView;
	TextView summaryView;
	public ImageButton moreButton;
	public Button deleteButton;
	public Button addButton;
	public int position;
	public PhotoTextGroup group;
	
	
	final BrokerPhotoGroupAdapter adapter;
	
	PhotoTextViewHolder(BrokerPhotoGroupAdapter adapter) {
		this.adapter = adapter;
	}
	
    
}
