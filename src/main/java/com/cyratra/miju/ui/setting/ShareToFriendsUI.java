/*
 * Shows the current account's card (company, name, phone, avatar) with a fixed recommendation text
 * and shares a status to Weibo. After the views are bound, loadAccount fills them, or hides the
 * content and shows a toast when there is no account yet. shareToWeibo posts using the stored
 * Weibo token when there is one, and otherwise opens the Weibo share screen. Share outcomes come
 * back through the two WeiboRequestListener callbacks as toasts. Each tap changes toggleState and
 * selectToggle's selected flag together.
 */
package com.cyratra.miju.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.ShareWeiboUI_;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.StringUtils2;
import com.cyratra.miju.weibo.sdk.api.WeiboShareRequest;
import com.cyratra.miju.weibo.sdk.auth.AuthListener;
import com.cyratra.miju.weibo.sdk.auth.WeiboResponse;
import com.cyratra.miju.weibo.sdk.net.WeiboRequestListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.share_to_friends)
public class ShareToFriendsUI extends BaseActivity implements WeiboRequestListener {

    // 0 代表选中， 1 代表未选中
    int toggleState = 0;

    Account account;
    User user;

    @ViewById
    LinearLayout contentLayout;
    @ViewById
    TextView companyName;
    @ViewById
    TextView shareText;
    @ViewById
    TextView nameText;
    @ViewById
    TextView selectToggle;
    @ViewById
    TextView phoneText;
    @ViewById
    ImageView avatar;

    @Extra
    int requestCode;

    @Bean
    AccountService accountService;

    /**
     * Static, so one AuthListener is shared by all instances and replaced on each share made with
     * a token.
     */
    public static AuthListener weiboClient; // 微博客户端

    @AfterViews
    void loadAccount() {
        // Starts selected, matching the initial toggleState of 0.
        selectToggle.setSelected(true);
        account = accountService.getCurrentAccount();
        if (account != null) {
            companyName.setText(account.getCompanyName());
            nameText.setText(account.getUser().name);
            phoneText.setText(account.getUser().phone);

            shareText.setSingleLine(false);
            shareText.setText("推荐一款经纪人开单神器：蜜桔，上面有好多客户，不但可以直接洗客，还可以与客户实时沟通，不让任何一个可能的成交机会从你身边错过。用了蜜桔，从此告别广告，让客户为你喝彩，你也赶快来试试吧！");

            // With a picture, a 65 by 65 square image is loaded and drawn with corners rounded at
            // radius 10; without one, a drawable is chosen by gender.
            if (StringUtils2.isNotEmpty(account.getUser().getPicture())) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.displayer(new RoundedBitmapDisplayer(10));
                DisplayImageOptions displayOptions = builder.build();
                imageLoader.displayImage(ImageHelper.buildSquareImageUrl(account.getUser().getPicture(), 65, 65),
                        avatar, displayOptions);
            } else {
                // Gender 2 picks the male drawable and every other value the female one.
                if (account.getUser().getGender() == 2) {
                    avatar.setImageResource(R.drawable.male);
                } else {
                    avatar.setImageResource(R.drawable.female);
                }
            }

        } else {
            // With no account yet, the card is hidden and only the toast is shown.
            showToast("正在同步数据,请稍后...");
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Click(R.id.llattention)
    void onToggleClick(View view) {
        // Each tap flips both toggleState and the view's selected flag, so 0 stays paired with
        // selected and 1 with unselected.
        if (toggleState == 0) {
            selectToggle.setSelected(false);
            toggleState = 1;
        } else {
            selectToggle.setSelected(true);
            toggleState = 0;
        }
    }

    @Override
    public void onWeiboResponse(WeiboResponse weiboResponse) {
        // Called back by the share request on success; it only shows a toast.
        showToast("分享成功");
    }

    @Override
    public void onWeiboError(String errorMessage) {
        showToast("分享失败");
    }

    @Click(R.id.btnSavaPhone)
    public void shareToWeibo() {
        // Without an account, tapping share does nothing.
        if (account != null) {
            user = account.getUser();

            String uid = user.getSinaWeiboAccessToken();
            // A null or empty token sends the user to the Weibo share screen instead of posting.
            if (uid != null && !uid.equals("")) {
                // Asks the account service for the user's Weibo picture, keyed by user id, before
                // the client is built.
                accountService.getWeiBoPic(account.getUser().id);
                weiboClient = new AuthListener(uid, "YOUR_WEIBO_APP_KEY");
                // The share goes out with empty picture and link arguments; the callbacks on this
                // class tell how it went.
                new WeiboShareRequest(weiboClient)
                .postStatus("我是经纪人 我在蜜桔 下载地址: http://www.download.example", "", "", this);

            } else {
                ShareWeiboUI_.builder(this).launch();
            }
        }
    }

    @Click
    public void onCloseClick() {
        // Only when opened with request code 1001 does closing set result 1001; otherwise no
        // result is set before finishing.
        if (requestCode == 1001) {
            setResult(1001);
        }
        finish();
    }

}
