/*
 * Shows a house's text and photo and posts that text as a Sina Weibo status for the signed-in
 * user. The extra fields are filled before setupViews sizes and loads the photo; onShareClick
 * starts the post with this activity as the listener, and only onWeiboResponse, on success,
 * records the share and closes the screen.
 */
package com.cyratra.miju.ui.house;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.task.ItemTask;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.weibo.sdk.api.WeiboShareRequest;
import com.cyratra.miju.weibo.sdk.auth.AuthListener;
import com.cyratra.miju.weibo.sdk.auth.WeiboResponse;
import com.cyratra.miju.weibo.sdk.net.WeiboRequestListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_share_to_friends)
public class ShareHouseToFriendsUI extends BaseActivity implements
		WeiboRequestListener {

	@Extra
	String photo;

	@Extra
	String houseInfo;

	/**
	 * Stays empty when there is no photo.
	 */
	String imageUrl= "";

	@ViewById
	ImageView photoView;

	@ViewById
	TextView infoText;

	@Bean
	AccountService userBean;

	@Override
	public void onWeiboResponse(WeiboResponse paramWeiboResponse) {
		showToast("分享成功");
		recordShare(4);
		finish();
	}

	@AfterViews
    void setupViews() {
		infoText.setText(houseInfo);

        Display d = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Sizes from the display's pixel width: with 720 px the image box is 680 wide and 680*3/4
        // = 510 high, integer division dropping any remainder.
        final int WIDTH = dm.widthPixels;

       
        // A null or empty photo leaves the image view at its layout size and loads nothing.
        if(photo!=null && !photo.equals("")){
        	ViewGroup.LayoutParams pLayout = photoView.getLayoutParams();
        	pLayout.width = WIDTH - 40;
        	pLayout.height = pLayout.width*3/4;
        	photoView.setPadding(10,10,10,0); //额外的padding
        	imageUrl = ImageHelper.buildImageUrlSafe(photo, pLayout.width, pLayout.height);
        	ImageHelper.displayRoundedImage(this.photo, CommonUtils.dpToPx(pLayout.width), CommonUtils.dpToPx(pLayout.height), photoView, R.drawable.placeholder_image3);
        }
    }


	/**
	 * Static, so it is shared by every instance and replaced on each share attempt.
	 */
	public static AuthListener weiboAuth;
	
	@Override
	public void onWeiboError(String paramString) {
		showToast("分享失败");
	}

	/**
	 * Runs an ItemTask with the account bean and the given integer; onWeiboResponse passes 4.
	 */
	void recordShare(int paramInt) {
		new ItemTask(getActivity(), userBean).execute(new Integer[] { Integer.valueOf(paramInt) });
	}

	@Click(R.id.share)
	public void onShareClick(){

		// With no current user the click does nothing; a user without a stored token gets a toast
		// asking to bind Weibo first.
		User user = userBean.getCurrentUser();
		if(user != null){
			String accessToken = user.getSinaWeiboAccessToken();
			if(accessToken == null || accessToken.equals("")){
				showToast("请先绑定微博!");
			}
			else{
				weiboAuth = new AuthListener(accessToken, "YOUR_WEIBO_APP_KEY");
				new WeiboShareRequest(weiboAuth).postStatus(houseInfo, "", "", this);
				
				// The success toast, share record and finish happen in the Weibo callback.
			}
		}
	}
	
	
	/**
	 * Closes the screen without posting or recording anything.
	 */
	@Click
	 public void onCancelClick() {
	    finish();
	 }
}
