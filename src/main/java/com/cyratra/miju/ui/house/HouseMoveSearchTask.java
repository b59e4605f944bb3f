/*
 * Fetches a remote page off the main thread to read a house count, then updates the move screen
 * with it. onPreExecute shows a progress dialog, and doInBackground fetches the page with jsoup
 * and extracts the count. onPostExecute stores the count on the owner, writes it to the sale or
 * rent counter chosen by saleRentType, sets the summary text and closes the dialog. The document
 * field carries the fetch outcome from the background step to the result step.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.util.CommonUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

class HouseMoveSearchTask extends AsyncTask<String, String, String> {
	ProgressDialog progressDialog;
	/**
	 * Written on the background thread and read in showResult, where null means the fetch failed.
	 */
	private Document document;
	final HouseMoveStartUI owner;
	private Context activity;

	public HouseMoveSearchTask(HouseMoveStartUI owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	protected String fetchPageCount(String... urls) {
		String result = null;
		String str = urls[0];
		try {
			// The first argument is resolved through ServerAddress, with a 60-second timeout and a
			// fixed set of request headers.
			Document localDocument = Jsoup.connect(com.cyratra.miju.app.ServerAddress.resolve(str)).timeout(60000)
					.header("User-Agent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/28.0.1500.95 Safari/537.36")
					.header("Accept-Encoding", "gzip,deflate,sdch")
					.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
					.header("Cache-Control", "max-age=0")
					.header("Cookie", "YOUR_COOKIE_HERE")
					.header("Accept-Language", "zh-CN,zh;q=0.8").get();
			document = localDocument;
			// A page without the count element returns null, which showResult treats the same as
			// 0. Only the first count element's digits are kept, so separators are dropped.
			if (document.select(".pages strong.orange").size() > 0) {
				// For example, an element text of 1,234 yields the string 1234.
				result = document.select(".pages strong.orange").first().text().replaceAll("\\D", "");
			}
		} catch (Exception e) {
			AppLogger.logError(HouseMoveStartUI.className, e.getMessage());
			// Any fetch failure, including a timeout, leaves document null; showResult then keeps
			// the stored count.
		}
		return result;
	}

	protected void showResult(String result) {
		Log.i(HouseMoveStartUI.className, "处理完毕");
		// A failed fetch closes the dialog and shows a retry toast without touching houseCount,
		// the counters or the summary.
		if (document == null) {
			CommonUtils.dismissDialog(progressDialog);
			owner.showToast("网络不给力，请稍后重试.");
			return;
		}
		// Digit strings beyond int range make parseInt throw here.
		if (result != null && !result.equals("")) {
			owner.houseCount = Integer.parseInt(result);
		} else {
			owner.houseCount = 0;
			result = "0";
		}
		int count = owner.houseCount;
		// A zero count triggers loadHouses(true, true) before the counter and text are written.
		if (count == 0) {
			owner.loadHouses(true, true);
		}
		// Any trade type other than SALE, including null, goes to the rent counter and text.
		if (TradeType.SALE == owner.saleRentType) {
			owner.counters.soufangSaleCount().put(owner.houseCount);
			owner.summaryText.setText((new StringBuilder("匹配到你的搜房账号有"))
					.append(result).append("套二手房，是否一键搬家？").toString());
		} else {
			owner.counters.soufangRentCount().put(owner.houseCount);
			owner.summaryText.setText((new StringBuilder("匹配到你的搜房账号有"))
					.append(result).append("套出租房，是否一键搬家？").toString());
		}
		CommonUtils.dismissDialog(progressDialog);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchPageCount(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the fetch starts; showResult dismisses this dialog on both
		// of its paths.
		progressDialog = CommonUtils.showProgressDialog(activity,
				(new StringBuilder("正在匹配你的账号信息")).toString());
	}

}
