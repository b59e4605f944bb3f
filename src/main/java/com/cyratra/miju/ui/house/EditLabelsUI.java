/*
 * Lets a broker choose tags for one house. initView loads the user's tags from the house service,
 * puts a local 急推 tag first, ticks the tags named in the house's tags string, and adds a confirm
 * item to the top bar. Confirming writes the checked names into brokerHouse.houseInfo.tags, and
 * saveTags syncs them in the background. Both onSaveResult and onBackPressed request a sync and
 * may open the house homepage when sourceType is non-zero. New tags come back through onTagResult
 * under request code 0.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.HouseTagAdapter;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.ui_house_edit_tags)
public class EditLabelsUI extends BaseActivity {
	@Bean
	BrokerHouseService houseService;
	@Bean
	SyncManager syncService;
	@Bean
	HouseTagAdapter tagAdapter;
	@ViewById
	GridView tagGrid;
	@Extra
	BrokerHouse brokerHouse;
	ProgressDialog progressDialog;
	/**
	 * Read from the "type" extra. A value of 0 means neither saving nor going back opens
	 * MyHouseHomepageUI afterwards.
	 */
	@Extra
	int sourceType = 0;
	@Bean
	TopBar titleBar;
	@Bean
	AccountService userSession;
	User currentUser;
	/**
	 * Preferences object created in initView. requestSync reads the auto-sync setting from it, so
	 * initView must run first.
	 */
	MijuPreferences syncManager;
	String userToken;

	private void requestSync() {
		// 刷新DB数据
		boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(MBApplication
				.getInstance().getApplicationContext(), true);
		// A sync broadcast is sent in two cases: the setting is off while the network is up and on
		// Wi-Fi, or the setting is on with any available network. progressEnabled is set before
		// each broadcast. HomeFragment.instance is refreshed in every case, so it must be set
		// whenever this runs.
		if (!syncManager.isAutoSyncInWifiEnable().get() && isNetworkConnected
				&& CommonUtils.isWifiConnected(getActivity())) {
			syncService.progressEnabled = true;
			getActivity().sendBroadcast(
					new Intent(
							"com.cyratra.miju.action_req_sync_working"));
		} else if (isNetworkConnected
				&& syncManager.isAutoSyncInWifiEnable().get()) {
			syncService.progressEnabled = true;
			getActivity().sendBroadcast(
					new Intent(
							"com.cyratra.miju.action_req_sync_working"));
		}
		
		// 刷新HomeFragment
		HomeFragment.instance.refreshData();
	}
	
	@AfterViews
	void initView() {
		syncManager = new MijuPreferences(getActivity());
		currentUser = userSession.getCurrentUser();
		userToken = userSession.buildToken();

		// Prepare tags
		long userId = currentUser.id;
		List<HouseTag> houseTags = houseService.getHouseTags(userId);
		HouseTag emergentTag = null;
		// The service's first tag is swapped for a local 急推 tag with id -1 and moved to the end,
		// so [A, B, C] becomes [急推, B, C, A]. A null or empty result becomes just [急推].
		if(houseTags == null || houseTags.size() <= 0) {
			houseTags = new ArrayList<HouseTag>();
		} else {
			emergentTag = houseTags.get(0);
		}
		HouseTag emergentTag2 = new HouseTag();
		emergentTag2.id = -1;
		emergentTag2.name = "急推";
		if(houseTags.size() > 0) {
			houseTags.set(0, emergentTag2);
		} else {
			houseTags.add(emergentTag2);
		}
		if(emergentTag != null) {
			houseTags.add(emergentTag);
		}
		
		// Prepare listeners for TagAdapter
		tagAdapter.itemView.addCallback = new EditLabelsAddTagCallback(this);
		tagAdapter.itemView.labelCallback = new EditLabelsScrollCallback(this);
		// Prepare views
		tagAdapter.setItems(houseTags);
		tagGrid.setAdapter(tagAdapter);

		// Check selected tags and tick them
		House houseInfo = brokerHouse.houseInfo;
		String tags = houseInfo.tags;
		List<String> tagNames = null;
		// A comma takes priority as the separator, then 、. A single non-empty name becomes a
		// one-item list, and a null or empty string ticks nothing. For example "A,B" and "A、B"
		// both give [A, B].
		if(tags != null && tags.indexOf(",") != -1) {
			tagNames = StringUtils2.splitToList(tags,",");
		} else if(tags != null && tags.indexOf("、") != -1) {
			tagNames = StringUtils2.splitToList(tags,"、");
		} else if(tags != null && !tags.equals("")) {
			tagNames = new ArrayList<String>();
			tagNames.add(tags);
		}
		if(tagNames != null) {
			List<HouseTag> checkedTags = houseService.getHouseTagsByNames(userId, tagNames);
			// The local 急推 tag is ticked whenever that text appears anywhere in the string,
			// alongside the tags the service matched by name.
			if(tags != null && tags.indexOf("急推") != -1) {
				checkedTags.add(emergentTag2);
			}
			tagAdapter.checkTags(checkedTags);
		}
		
		Property property = houseInfo.property;
		// houseInfo.property must be non-null; its name becomes the page title.
		titleBar.setTitle(property.name);
		titleBar.addTextItem("\u786e\u5b9a", new EditLabelsClickListener(this));// 确定
	}

	@OnActivityResult(0)
	void onTagResult(int resultCode, Intent data) {
		// On OK the returned houseTag is appended and the grid redrawn; other results are ignored.
		if(resultCode == Activity.RESULT_OK){
			HouseTag tag = (HouseTag)data.getExtras().get("houseTag");
			tagAdapter.addItem(tag);
			tagAdapter.notifyDataSetChanged();
		}
	}
	
	protected void onOkClick(View view) {
		onMessage("To ok.");
		String tagsStr = tagAdapter.getCheckedNames();
		// Saving needs at least one checked tag. The names are written into brokerHouse before
		// saveTags runs, because syncHouseTags is given that same object.
		if(tagsStr == null || tagsStr.equals("")) {
			showToast("请至少选择一个标签");
			return;
		}
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在更新房源标签");
		brokerHouse.houseInfo.tags = tagsStr;
		saveTags();
	}
	
	@UiThread
	void onSaveResult(boolean success) {
		// The progress dialog is dismissed on both outcomes. On failure the screen stays open; on
		// success a sync is requested and the screen finishes.
		CommonUtils.dismissDialog(progressDialog);
		if(success) {
			showToast("更新房源标签成功");
			if(sourceType != 0) {
				MyHouseHomepageUI_.
					builder(getActivity()).
					setBrokerHouseId(brokerHouse.id).
					start();
			}
			requestSync();
    		finish();
		} else {
			showToast("设置失败");
		}
	}

	/**
	 * Runs on a background thread. Any exception leaves success false, and the finally block
	 * always reports to onSaveResult.
	 */
	@Background
	public void saveTags() {
		boolean success = false;
		try {
			success = houseService.syncHouseTags(currentUser.id, brokerHouse);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			onSaveResult(success);
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first. A sync is then requested and, for a non-zero sourceType,
		// the homepage is opened, even when nothing was saved.
		super.onBackPressed();
		requestSync();
		if(sourceType != 0) {
			MyHouseHomepageUI_.
			builder(getActivity()).
			setBrokerHouseId(brokerHouse.id).
			start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
