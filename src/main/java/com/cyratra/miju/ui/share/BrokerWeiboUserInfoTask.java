package com.cyratra.miju.ui.share;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Loads the user profile in the background and fills the header views on the UI thread.
 */
class BrokerWeiboUserInfoTask extends AsyncTask<Void, Void, Boolean> {
	Exception error;
	final BrokerWeiboUI owner;

	BrokerWeiboUserInfoTask(BrokerWeiboUI owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(Void... p) {
		try {
			// userResult is written on the worker thread and read only in onPostExecute, after the
			// background work has finished.
			owner.userResult = owner.weiboService.getUserInfo(owner.accessToken, owner.weiboUid);
			return true;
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
			// Each count is shown in the view at the same position as the code's own pairing; the
			// variable names do not match the fields they hold.
			String fansnum = String.valueOf(owner.userResult.friends_count );
			owner.descView.setText(fansnum);
			String blognum = String.valueOf(owner.userResult.followers_count);
			owner.followView.setText(blognum);
			String followernum = String.valueOf(owner.userResult.statuses_count );
			owner.fansView.setText(followernum);
			owner.weiboCountView.setText(owner.userResult.location);
			owner.statusCountView.setText(owner.userResult.description);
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
