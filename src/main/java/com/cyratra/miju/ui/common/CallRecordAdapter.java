/*
 * Lists CallRequestModel items and hands the building of each row's view to the injected
 * ClientCallAdapter helper.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.plugin.call.model.CallRequestModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class CallRecordAdapter extends ListBaseAdapter<CallRequestModel> {

	@Bean
	ClientCallAdapter helper;

	public CallRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public long getItemId(int position) {
		// Returns the item's id, and any exception thrown while fetching or casting the item gives
		// -1 instead of propagating.
		try {
			return ((CallRequestModel) getItem(position)).id;
		} catch (Exception e) {
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = helper.getView(convertView, (CallRequestModel) getItem(position));
		return view;
	}

}
