/*
 * List adapter over PhotoTextGroup items; the photoGroupView field draws each row from the
 * recycled view and the group.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.domain.PhotoTextGroup;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class PhotoGroupAdapter extends ListBaseAdapter<PhotoTextGroup> {

	public PhotoGroupAdapter(Context context) {
		super(context);
	}
	
	@Bean
	PhotoGroupView photoGroupView;

	@Override
	public long getItemId(int position) {
		long id;
		// Any exception while reading the item or its id, such as a null item, makes the id -1.
		try
		{
			PhotoTextGroup item = getItem(position);
			id = item.id;
		}
		catch(Exception e)
		{
			id = -1;
		}
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoTextGroup ptg = getItem(position);
		return photoGroupView.getView(convertView, ptg);
	}

}
