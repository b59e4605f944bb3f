/*
 * Starts the property select screen, asking for a result only when the context is an Activity.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PropertySelectLauncher  {
	private final Intent intent;
	private Context context;

	public PropertySelectLauncher(Context context) {
		this.context = context;		
		intent = new Intent(context, PropertySelect2UI_.class);
	}
	
	public void startForResult(int requestCode) {
		// A context that is not an Activity cannot receive a result, so the requestCode is dropped
		// and the screen starts normally.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}
}
