/*
 * Holds the views of one photo group row and the group they show. rowLayouts lists only the rows
 * currently visible, top row first, so the click listener can turn a cell position into a photo
 * index.
 */
package com.cyratra.miju.ui.client2;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.domain.PhotoTextGroup;

import java.util.ArrayList;
import java.util.List;

class PhotoGroupHolder {

	public LinearLayout bottomRow;
	public LinearLayout topRow;
	final PhotoTextAdapter2 owner;
	public TextView description;
	public PhotoTextGroup group;
	public List<LinearLayout>rowLayouts;
	
	PhotoGroupHolder(PhotoTextAdapter2 owner){
		this.owner=owner;
		rowLayouts=new ArrayList<LinearLayout>();
	}
	
}
