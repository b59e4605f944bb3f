/*
 * Loads the Weibo profile of owner.weiboUid with owner.accessToken in the background and fills the
 * BrokerWeiboUI header with it. The result is kept in owner.userResult. onPostExecute writes the
 * name, counts, location and description into the owner's views and loads avatar_large into
 * avatarView with rounded corners. On failure it toasts the exception's message, or a fixed
 * fallback text when there is no non-empty message.
 */
package com.cyratra.miju.ui.share;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

class BrokerWeiboUserInfoTask extends AsyncTask<Void, Void, Boolean> {
	Exception error;
	final BrokerWeiboUI owner;

	BrokerWeiboUserInfoTask(BrokerWeiboUI owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(Void... p) {
		try {
			owner.userResult = owner.weiboService.getWeiBoUser(owner.accessToken, owner.weiboUid);
			// getWeiBoUser answers null when the request failed.
			return owner.userResult != null;
		} catch (Exception e) {
			error = e;
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		if (success) {
			owner.nickView.setText(owner.userResult.name);
			// Each value goes to the header view named for it; the location goes to StatusesCount.
			String fansnum = String.valueOf(owner.userResult.friends_count );
			owner.followView.setText(fansnum);
			String blognum = String.valueOf(owner.userResult.followers_count);
			owner.fansView.setText(blognum);
			String followernum = String.valueOf(owner.userResult.statuses_count );
			owner.weiboCountView.setText(followernum);
			owner.statusCountView.setText(owner.userResult.location);
			owner.descView.setText(owner.userResult.description);
			String headUrl = owner.userResult.avatar_large;
			
				ImageLoader imageLoader = ImageLoader.getInstance();
		    	DisplayImageOptions options = new DisplayImageOptions.Builder()
									.displayer(new RoundedBitmapDisplayer(4))
									.build();

			imageLoader.displayImage(headUrl, owner.avatarView, options);
		}
		else
			if (error != null && error.getMessage() != null && !error.getMessage().equals(""))
				owner.showToast(error.getMessage());
			else
				owner.showToast("加载失败，请稍后再试！");
	}
}
