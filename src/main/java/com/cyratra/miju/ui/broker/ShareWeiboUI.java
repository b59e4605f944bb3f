/*
 * Shares the broker's picture to a web share page shown in a WebView. setupView shows a progress
 * dialog and requests the picture off the UI thread for the current user's id. fetchWeiboPic
 * stores the reply in a field and always hands it to showPicResult. On a ret of 0, showPicResult
 * builds the share URL with the picture appended and loads it; otherwise it dismisses the dialog.
 * Errors are toasted through showToast4.
 */
package com.cyratra.miju.ui.broker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.webkit.WebView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.WeiBoPicResult;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_share_weibo)
public class ShareWeiboUI extends BaseActivity {

	@ViewById
	WebView webView;

	@Bean
	AccountService accountService;
	
	ProgressDialog progressDialog;
	
	AlertDialog dialog;
	
	@Click(R.id.actionbar_home)
	public void goBack() {
		onBackPressed();
	}
	
	/**
	 * Kept between calls: an exception leaves the previous value, which is null on the first run.
	 */
	WeiBoPicResult result;
	
	@Background
	void fetchWeiboPic(long businessCardId){
		try {
			result = accountService.getWeiBoPic(businessCardId);
		} catch (final Exception e) {
			// The toast is posted, then the finally block still passes result on, so a failed
			// first fetch reaches showPicResult as null.
			showToast4(e.getMessage());
		} finally{
			showPicResult(result);
		}
	}
	
	@UiThread
	void showPicResult(WeiBoPicResult result) {
		// Only a non-null result with ret 0 loads the page. Any other outcome only dismisses the
		// progress dialog, which this branch alone does.
		if(result!=null && result.getRet().intValue()==0){
			StringBuilder urlDate = new StringBuilder();
			urlDate.append(com.cyratra.miju.app.ServerAddress.resolve("http://service.weibo.com/share/share.php?"))
				   .append("appkey=YOUR_WEIBO_APP_KEY&")
				   .append("url=http%3A%2F%2Fdownload.example&")
				   .append("title=%E6%88%91%E6%98%AF%E7%BB%8F%E7%BA%AA%E4%BA%BA%20%E6%88%91%E5%9C%A8%E6%9F%90%E5%BA%94%E7%94%A8%20%E4%B8%8B%E8%BD%BD%E5%9C%B0%E5%9D%80%3A%20http%3A%2F%2Fdownload.example&")
				   .append("source=cnBeta.com&")
				   .append("sourceUrl=http%3A%2F%2Fwww.cnbeta.com&")
				   .append("content=gb2312&")
				   .append("pic=");
			// When data is not a String, the pic parameter is left empty.
			if(result.getData()!=null && result.getData() instanceof String){
				urlDate.append(result.getData());
			}
			// JavaScript is enabled before loadUrl so the share page can run its scripts.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.requestFocus();
			webView.loadUrl(urlDate.toString());
	        dialog = new AlertDialog.Builder(this).create();
			// The WebViewClient is installed after loadUrl and receives this activity.
			webView.setWebViewClient(new ShareWeiboWebViewClient(this));
		}else{
			CommonUtils.dismissDialog(progressDialog);
		}
	}
	
	
	@UiThread
	void showToast4(String msg){
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Runs once the views are bound; the dialog is shown before the fetch is queued.
	 */
	@AfterViews
	void setupView() {
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在分享到微博…");
		fetchWeiboPic(accountService.getCurrentAccount().getUser().id);
	}

}
