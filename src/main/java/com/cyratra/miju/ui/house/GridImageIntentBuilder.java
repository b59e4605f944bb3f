/*
 * Builds the Intent that opens GridImageViewUI_ and starts it. The image paths are stored under
 * "imagePathes" and the photo count under "photoCount", and each with-method returns this so calls
 * chain.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class GridImageIntentBuilder {

	private final Intent intent;
	
	private Context context;

	public GridImageIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, GridImageViewUI_.class);
	}
	
	public GridImageIntentBuilder withImagePaths(ArrayList<String> imagePaths){
		intent.putExtra("imagePathes", imagePaths);
		return this;
	}

	/**
	 * Starts for a result only when the context is an Activity; otherwise it falls back to
	 * startActivity and the requestCode is not used.
	 */
	public void start(int requestCode) {
		if (context instanceof Activity) {
			((Activity)context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	public GridImageIntentBuilder withPhotoCount(int photoCount) {
		intent.putExtra("photoCount", photoCount);
		return this;
	}


}
