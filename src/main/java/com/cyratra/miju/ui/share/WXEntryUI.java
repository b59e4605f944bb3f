/*
 * Shares a text extra to WeChat and also acts as the screen WeChat calls back into. onCreate
 * creates the API and hands it the launching intent. initWX then registers the app, checks that
 * WeChat is installed and supports the API, and sends the text to a chat before closing. Requests
 * and responses from WeChat arrive through onReq and onResp, and onNewIntent replaces the current
 * intent before handing it over.
 */
package com.cyratra.miju.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.ConstantsAPI;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.wx_entry)
public class WXEntryUI extends BaseActivity implements IWXAPIEventHandler {
	/**
	 * Created in onCreate; initWX calls it first, so the view setup that runs initWX must come
	 * after super.onCreate.
	 */
	private IWXAPI wxApi;
	
	@Extra
	String extraText;

	/**
	 * For example, type text at time 5000 gives text5000, and a null type gives the timestamp
	 * alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	private void finishWithResult() {
		finish();
	}
	
	@Click
	void onBackClick(){
		onBackPressed();
	}

	/**
	 * Either failed check shows its toast and closes the screen without sharing.
	 */
	@AfterViews
	void initWX() {
		// ㈠ 将你的app 注册到微信
		wxApi.registerApp("YOUR_WX_APP_ID");

		if (!wxApi.isWXAppInstalled()) {
			Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
		    finish();  
		    return;
	    }
		
		if(!wxApi.isWXAppSupportAPI()){
			Toast.makeText(this, "您安装的微信版本不支持微信开放平台", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		shareText();
	}
	
	void shareText(){
		
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		
		// ㈡ 初始化一个WXTextObject 對象
		WXTextObject textObj = new WXTextObject();
		// Holds the houseInfo extra read in readExtras; without that extra it stays null.
		textObj.text = extraText;

		// ㈢ 用WXTextObject 對象初始化一个WXMediaMessage 對象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = extraText;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		req.scene = 0; // send to a chat session
		
		api.sendReq(req);
		
		// The screen closes right after sendReq, without waiting for WeChat's response.
		finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		
		// Replaced first so later getIntent calls, and the extras re-read on setIntent, match the
		// new intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(final BaseReq req) {
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			finishWithResult();
			break;

		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			// This case guarantees the request type for the cast, but showWXMessage further
			// expects a WXAppExtendObject payload.
			showWXMessage((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(final BaseResp resp) {
		// Every error code takes the default branch and shows a long toast with the numeric code.
		switch (resp.errCode) {
		default:
			Toast.makeText(this, "微信返回：" + resp.errCode, Toast.LENGTH_LONG).show();
			break;
		}
	}

	private void showWXMessage(final ShowMessageFromWX.Req showReq) {

		final WXMediaMessage wxMsg = showReq.message;

		StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
		// Both casts throw ClassCastException if the message carries another media type.
		msg.append("description: ").append(wxMsg.description).append("\n")
				.append("extInfo: ").append(((WXAppExtendObject)wxMsg.mediaObject).extInfo).append("\n")
				.append("filePath: ").append(((WXAppExtendObject)wxMsg.mediaObject).filePath);

		finish();
	}
}
