/*
 * Opens the image viewer from BrokerWeiboUI for one picture: each click builds a single-element
 * list holding the stored url, passes it as the viewer's guids and launches the viewer. The url is
 * passed as given, null included.
 */
package com.cyratra.miju.ui.share;

import android.view.View;

import com.cyratra.miju.ui.broker.ImageViewerBuilder;
import com.cyratra.miju.ui.broker.ImageViewerUI_;

import java.util.ArrayList;

final class BrokerWeiboImageClickListener implements View.OnClickListener {
	final BrokerWeiboUI owner;
	String url;
	
	public BrokerWeiboImageClickListener(BrokerWeiboUI owner, String url){
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
    	ImageViewerBuilder builder = 
				ImageViewerUI_.builder(owner.getActivity());
    	
		ArrayList<String> urls = new ArrayList<String>();
		urls.add(url);
		builder.withGuids(urls);
		builder.launch();
	}
}
