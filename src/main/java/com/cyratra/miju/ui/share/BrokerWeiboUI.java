/*
 * Shows the bound Weibo user's profile and timeline for the current account. After injection, the
 * confirm dialog and two-button sheet are created with this activity as their listener. After the
 * views are bound, a BrokerWeiboUserInfoTask starts when an account exists and a
 * BrokerWeiboTimelineTask starts either way, each only if no earlier one is still running. Results
 * are appended to models through appendModels; refreshAdapter builds the adapter and attaches the
 * footer on the first non-empty page, and loadNextPage requests 11 models keyed on the last shown
 * model's id.
 */
package com.cyratra.miju.ui.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.Status;
import com.cyratra.miju.api.result.WeiBoStatusesResult;
import com.cyratra.miju.api.result.WeiBoUserResult;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.model.WeiBoModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.RestClientProxy;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.ConfirmDialog;
import com.cyratra.miju.ui.common.ConfirmListener;
import com.cyratra.miju.ui.common.TwoButtonSheet;
import com.cyratra.miju.ui.common.TwoButtonSheetCallback;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.broker_weibo)
public class BrokerWeiboUI extends BaseActivity implements ConfirmListener,
		TwoButtonSheetCallback {

	@Bean
	AccountService accountService;

	@Bean
	RestClientProxy weiboService;

	@ViewById
	ImageView avatarView;
	@ViewById
	TextView nickView;
	@ViewById
	TextView descView;
	@ViewById
	TextView followView;
	@ViewById
	TextView fansView;
	@ViewById
	TextView weiboCountView;
	@ViewById
	TextView statusCountView;
	@ViewById
	ListView listView;

	private View footerView;
	Button loadMoreButton;

	ConfirmDialog refreshHelper;

	TwoButtonSheet loadMoreHelper;

	@AfterInject
	void initHelpers() {

		refreshHelper = new ConfirmDialog(this);
		refreshHelper.setListener(this);

		loadMoreHelper = new TwoButtonSheet(this);
		loadMoreHelper.setCallback(this);

	}

	String weiboUid;
	String accessToken;
	Account account;
	User user;

	@AfterViews
	void initViews() {
		// A null account leaves weiboUid, accessToken and user unset, so the profile task is
		// skipped and onOpenWeiboClick does nothing.
		account = accountService.getCurrentAccount();
		if (account != null) {
			user = account.getUser();
			weiboUid = user.getSinaWeiboUid();
			accessToken = user.getSinaWeiboAccessToken();

			// isTaskIdle (true when no task of this kind is running) guards against starting a second task while one is still running.
			if (CommonUtils.isTaskIdle(statusesTask)) {
				statusesTask = new BrokerWeiboUserInfoTask(this);
				statusesTask.execute();
			}
		}

		// Inflated here but attached to the list only in refreshAdapter, so appendModels can hide
		// it even before the adapter exists.
		footerView = getLayoutInflater().inflate(
				R.layout.weibo_broker_footer_view, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.LoadMoreButton);
		loadMoreButton.setOnClickListener(new BrokerWeiboLoadMoreClickListener(
				this));

		if (CommonUtils.isTaskIdle(userTask)) {
			userTask = new BrokerWeiboTimelineTask(this);
			userTask.execute();
		}
	}

	List<WeiBoModel> pendingModels;
	List<WeiBoModel> latestModels;
	BrokerWeiboAdapter adapter;

	BrokerWeiboTimelineTask userTask;
	BrokerWeiboUserInfoTask statusesTask;
	WeiBoUserResult userResult;
	String cursor = "";
	long sinceId = 0l;
	WeiBoStatusesResult statusesResult = null;

	Handler handler = new Handler();

	/**
	 * Grows only by appending; refreshAdapter builds the adapter from it once it holds at least
	 * one item.
	 */
	List<WeiBoModel> models = new ArrayList<WeiBoModel>();
	List<Status> statusList = new ArrayList<Status>();

	/**
	 * The first item of every result is dropped before appending. A page of fewer than 10 items is
	 * treated as the last one, so the load-more footer is hidden; for example, 7 results leave 6
	 * new items and no footer. An empty page adds nothing and hides the footer.
	 */
	void appendModels(List<WeiBoModel> result) {
		if (result.size() < 10) {
			if (!result.isEmpty())
				result.remove(0);
			models.addAll(result);
			refreshAdapter();

			footerView.setVisibility(View.GONE);
		} else {
			// A page of 10 or more keeps the footer visible; for example, 11 results append 10
			// items.
			result.remove(0);
			models.addAll(result);
			refreshAdapter();

		}
	}
	/**
	 * Needs the adapter and at least one shown item, since it reads models at the adapter count
	 * minus one; both hold once a non-empty page has been appended. It asks for 11 because
	 * appendModels drops the first item of each result, leaving up to 10 new ones.
	 */
	List<WeiBoModel> loadNextPage() {
		int count = adapter.getCount();
		WeiBoModel last = models.get(count - 1);
		long sinceId = last.id;
		return accountService.getWeiBoModels(accessToken,weiboUid, 11,sinceId);
	}

	void refreshAdapter() {
		if (adapter == null) {
			if (models.size() > 0) {
				adapter = new BrokerWeiboAdapter(this, this, models);
				// The footer is added before setAdapter, which older ListView versions require,
				// and only once, because later calls take the notify branch.
				listView.addFooterView(footerView);
				listView.setAdapter(adapter);
			}
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Click
	public void onBackClick() {
		finish();
	}

	/**
	 * The dialog and sheet callbacks do nothing; the helpers only need this activity as their
	 * listener.
	 */
	@Override
	public void onConfirm() {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onOption1() {
	}

	@Override
	public void onOption2() {
	}

	@Click
	public void onOpenWeiboClick() {
		StringBuilder sb = new StringBuilder();
		// The uid is re-read from the account rather than taken from the weiboUid field, and with
		// no account no browser is opened.
		if (account != null) {
			user = account.getUser();
			String weiboUid = user.getSinaWeiboUid();
			sb.append("http://m.weibo.cn/u/").append(weiboUid)
					.append("?gsid");
			String url = sb.toString();

			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		}
		
	}
}
