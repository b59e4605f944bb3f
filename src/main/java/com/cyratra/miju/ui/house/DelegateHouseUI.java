/*
 * Activity that lists delegated house requirements for sale or for rent, paged ten at a time, with
 * pull-to-refresh at the top and load-more at the bottom. loadData runs off the UI thread and asks
 * the house service for one page at offset pageIndex * pageSize. It passes the result to
 * showHouseList, or the failure message to showError; both run on the UI thread and adjust
 * houseList, the adapter and the paging state. pageIndex is shared: header refresh resets it to 0,
 * load more increments it, and a failure rolls the increment back. submitHouseRequest posts a save
 * request for a chosen item and remembers its trade type, which onSaleResult reads when the 1414
 * result arrives.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.api.result.DelegateHouseData;
import com.cyratra.miju.domain.HouseRequirement;
import com.cyratra.miju.enums.HouseSourceType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.LoadMoreListener;
import com.cyratra.miju.ui.common.OnHeaderRefreshListener;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.ui.common.TitleBar;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EActivity(2130903111)
public class DelegateHouseUI extends BaseActivity
        implements OnHeaderRefreshListener, LoadMoreListener
{
    @Bean
    BrokerHouseService houseService;
    @Bean
    AccountService accountService;
    @Bean
    TitleBar titleBar;
    @ViewById
    ListView listView;
    @ViewById
    PullToRefreshView refreshView;
    @ViewById
    protected TextView emptyView;

    /**
     * Static reference assigned in init, so it points at whichever instance last ran init.
     */
    public static DelegateHouseUI instance;
    // 6 lists houses delegated for sale, any other value those delegated for rent
    @Extra
    int requirementType = 6;
    @Extra
    com.cyratra.miju.domain.Thread thread;
    @Bean
    ThreadService threadService;

    /**
     * Zero-based page number; each request starts at offset pageIndex * pageSize.
     */
    int pageIndex = 0;
    int pageSize = 10;
    List<HouseRequirement> houseList = new ArrayList<HouseRequirement>();
    HouseRequirementAdapter adapter;
    SaveHouseTask requestTask;
    int totalCount;
    ProgressDialog progressDialog;
    /**
     * Written by submitHouseRequest and read by onSaleResult to choose which home frame to show.
     */
    TradeType currentHouseType = TradeType.SALE;
    SyncEndReceiver syncReceiver;

    @AfterViews
    public void init() {
        this.onMessage("afterViews");
        this.instance = this;

        if (refreshView != null) {
            refreshView.setOnHeaderRefreshListener(this);
            refreshView.setOnFooterRefreshListener(this);
        }

        titleBar.setTitle(getTitleText());

        // The dialog shown here is dismissed by showHouseList or showError, whichever the first
        // load ends in.
        progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在努力为您加载数据...");

        // The adapter is created before loading starts because showHouseList fills it.
        initAdapter();
        loadData();
    }

    @OnActivityResult(1414)
    void onSaleResult(int resultCode, Intent data) {
        // On success, switches the home screen to the frame for the trade type of the last
        // submitted item, then closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            if (this.currentHouseType == TradeType.SALE) {
                HomeFragment.instance.selectFrame(3, 0);
            } else {
                HomeFragment.instance.selectFrame(7, 0);
            }
            finish();
        }
    }

    @UiThread
    void showHouseList(DelegateHouseData data) {
        CommonUtils.dismissDialog(progressDialog);
        if (refreshView != null) {
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
        // A null result still clears the dialog and the refresh indicators above, but leaves the
        // list and paging state unchanged.
        if (data == null || data.houseList == null) {
            return;
        }

        totalCount = data.totalCount;
        // The first page, or an empty list, replaces the items. A later page is appended only when
        // the list holds exactly the pageIndex * pageSize items before it and fewer than
        // totalCount, e.g. 10 items on page 1 with size 10.
        if (pageIndex == 0 || houseList == null || houseList.size() == 0) {
            houseList = data.houseList;
        } else if (houseList.size() == pageIndex * pageSize){
            if (houseList.size() < data.totalCount){
                houseList.addAll(data.houseList);
            }
        }

        // Once the current page reaches the total, load more is switched off. For example, page 2
        // with size 10 and 25 items gives 30 >= 25.
        if ((pageIndex + 1) * pageSize >= totalCount) {
            refreshView.canLoadMore = false;
        }

        adapter.setItems(houseList);
        adapter.notifyDataSetChanged();
        // The empty view is shown whenever the adapter ends up with no items.
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void submitHouseRequest(HouseRequirement requirement) {
        // An item that is neither for sale nor for rent leaves currentHouseType at its previous
        // value.
        if (requirement.houseInfo.isSale) {
            this.currentHouseType = TradeType.SALE;
        } else if (requirement.houseInfo.isRent) {
            this.currentHouseType = TradeType.RENT;
        }
        MultiValueMap<String, String> valueMap = new LinkedMultiValueMap<String, String>();
        valueMap.add("token", accountService.buildToken());
        valueMap.add("type", String.valueOf(HouseSourceType.CUSTOMER_REQUIREMENT_HOUSE.value));
        valueMap.add("houseId", String.valueOf(requirement.id));
        // A new request starts only when the previous task is idle, so taps made while a save is
        // running send nothing.
        if (CommonUtils.isTaskIdle(requestTask)) {
            requestTask = new SaveHouseTask(this, getActivity());
            requestTask.execute(valueMap);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // The index is advanced before the check. When no more pages are allowed, only the footer
        // indicator is cleared.
        pageIndex ++;
        if (refreshView.canLoadMore) {
            loadData();
        }else{
            refreshView.onFooterRefreshComplete();
        }
    }

    @UiThread
    void showError(String error) {
        CommonUtils.dismissDialog(progressDialog);
        if (refreshView != null) {
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
        }
        // Undoes the increment made by onLoadMore so that the next load asks for the same page
        // again; page 0 stays at 0.
        if (pageIndex > 0) {
            pageIndex --;
        }
        this.showToast(error);
    }

    void  initAdapter() {
        adapter = new HouseRequirementAdapter(this, getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageIndex = 0;
        loadData();
    }

    @Background
    void loadData() {
        this.onMessage("Begin to get data.");
        try {
            // Requirement type 6 maps to list kind 1 and any other value to 2. For example, page 2
            // with size 10 requests 10 items starting at offset 20.
            DelegateHouseData data = houseService.getDelegateHouseList(
                    requirementType == 6 ? 1 : 2, pageIndex * pageSize, pageSize);
            showHouseList(data);
        } catch (Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    String getTitleText() {
        return requirementType == 6 ? "委托出售房源" : "委托出租房源";
    }

    @Click
    void onCloseClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(2130968582, 2130968583);
    }

    @Override
    protected void onDestroy() {
        // Cancels any save task still held before the screen is destroyed.
        CommonUtils.cancelTask(requestTask);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The receiver registered in onResume is unregistered here, so each registration is paired
        // with one pause.
        if (syncReceiver != null) unregisterReceiver(syncReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyratra.miju.action_sync_working_end");
        // The same receiver instance is reused across resumes and registered for the sync-end
        // action each time.
        if (syncReceiver == null){
            syncReceiver = new SyncEndReceiver(this);
        }
        this.registerReceiver(syncReceiver, filter);
    }
}
