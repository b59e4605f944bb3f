/*
 * Paged list of current client calls. initViews loads page 0 behind a progress dialog, adds a
 * refresh item that resets to page 0, and loads the next page when scrolling stops at the last
 * row. loadCallList fetches one page in the background and hands it to showCallList, which
 * replaces or extends callList, pushes it into the adapter and toggles the empty text. showError
 * only dismisses the dialog and shows a toast. Tapping a row opens the response screen for that
 * call.
 */
package com.cyratra.miju.plugin.call.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientCallListData;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.plugin.call.model.CallRequestModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientCallService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.CallRecordAdapter;
import com.cyratra.miju.ui.common.TitleBar;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_call_list)
public class ClientCallListUI extends BaseActivity {

	@Bean
	TitleBar titleBar;

	@Bean
	ClientCallService callService;

	@Bean
	AccountService commonService;

	@Bean
	CallRecordAdapter adapter;

	@ViewById
	TextView emptyText;

	@ViewById
	ListView listView;

	/**
	 * Set to the latest activity each time initViews runs; nothing here clears it.
	 */
	public static ClientCallListUI instance = null;

	ProgressDialog progressDialog;
	ArrayList<CallRequestModel> callList;
	/**
	 * Zero-based page index; with pageSize 20, page 2 requests offset 40.
	 */
	int page = 0;
	int pageSize = 20;

	@AfterViews
	void initViews() {
		instance = this;
		titleBar.setTitle("当前呼叫");
		titleBar.addTextItem("刷新", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refresh reloads from offset 0, and showCallList replaces the whole list when
				// page is 0.
				page = 0;
				progressDialog = CommonUtils.showProgressDialog(getActivity(),
						"正在努力为你加载数据...");
				loadCallList();
			}
		});
		progressDialog = CommonUtils.showProgressDialog(getActivity(),
				"正在努力为你加载数据...");
		loadCallList();
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					view.requestFocus();
					int count = view.getLastVisiblePosition();
					// Requests the next page only when the last row is visible as scrolling stops
					// and the pages loaded so far are full; the page number goes up even if that
					// load fails.
					if (count == view.getCount() - 1 && callList != null
							&& callList.size() == (page + 1) * pageSize) {
						page++;
						loadCallList();
					}
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

	/**
	 * 跳转到呼叫响应页面
	 * 
	 * @param position
	 */
	@ItemClick(R.id.listView)
	void onItemClick(int position) {
		try {
			// Any exception here is only printed, so the tap does nothing.
			CallRequestModel req = adapter.getItem(position);
			BrokerResponseCallUI_.builder(getActivity()).withModel(req)
					.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	void showCallList(ClientCallListData d) {
		// The dialog is dismissed even when d or its list is null; in that case the old list and
		// adapter stay as they are.
		CommonUtils.dismissDialog(progressDialog);
		if (d != null && d.callList != null) {
			// Replaces the list when it is empty or shorter than a page, and on every page-0
			// reload. It appends only when the size equals page × pageSize, for example 40
			// items on page 2, which guards against duplicate appends.
			if (callList == null || callList.size() == 0
					|| callList.size() < pageSize || page == 0) {
				callList = d.callList;
			} else {
				if (callList.size() == page * pageSize) {
					callList.addAll(d.callList);
				}
			}
			adapter.setItems(callList);
			// The adapter is attached on the first non-null result only; later loads just notify
			// it.
			if (listView.getAdapter() != adapter) {
				listView.setAdapter(adapter);
			}
			adapter.notifyDataSetChanged();
		}
		// Runs for every result, so a null response with no earlier data still shows the empty
		// text.
		if (callList == null || callList.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.GONE);
		}
	}

	@UiThread
	void showError(String msg) {
		// Unlike the response screen, the list stays open on error.
		CommonUtils.dismissDialog(progressDialog);
		showToast(msg);
	}

	/**
	 * As on the response screen, null, an empty string and "-1" mean no districts.
	 */
	public String formatDistrictNames(String propertyDistrictIds) {
		String districtNames = "";
		if (propertyDistrictIds == null || propertyDistrictIds.equals("")
				|| propertyDistrictIds.equals("-1")) {
			return districtNames;
		}
		// Only the first id that resolves to both a district and a cityzone is shown, and a
		// trailing ... marks several ids: "12,15" with 12 resolving gives zone-district....
		String[] districts = propertyDistrictIds.split(",");
		for (int i = 0; i < districts.length; i++) {
			District d = commonService.getDistrict(Long
					.parseLong(districts[i]));
			Cityzone c = d != null ? commonService.getCityzone(d
					.getCityzoneId()) : null;
			if (d != null && c != null) {
				districtNames = c.getName() + "-"
						+ d.getName();
				break;
			}
		}
		if (districts.length > 1) {
			districtNames += "...";
		}
		return districtNames;
	}

	@Background
	void loadCallList() {
		try {
			// The offset is page × pageSize and the count is pageSize, so page 1 asks for items 20
			// to 39; -1 is passed through unchanged.
			ClientCallListData d = callService.getClientCallList(-1, page
					* pageSize, pageSize);
			showCallList(d);
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	@Override
	public void onBackPressed() {
		// The transition override follows super so it applies to the closing animation.
		super.onBackPressed();
		this.overridePendingTransition(R.anim.stay, R.anim.up_to_down);
	}
}
