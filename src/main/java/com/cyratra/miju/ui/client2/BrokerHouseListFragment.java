/*
 * Shows the current user's broker houses as a photo grid, a summary list or a detailed list, each
 * wrapped in its own pull-to-refresh view. Pulling the header resets to the first page. Pulling
 * the footer advances the page. Both end in loadHouses, which fetches a page on a background
 * thread and hands off to refreshList on the UI thread. refreshList shows only the refresh view
 * for the current mode, rebinds the shared houses list to that mode's adapter and scrolls near the
 * newest page. Deletion runs deleteHouse in the background and reports back through
 * onDeleteResult.
 */
package com.cyratra.miju.ui.client2;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.DisplayMode;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.HouseFrameFragment;
import com.cyratra.miju.ui.common.BrokerHouseAdapter;
import com.cyratra.miju.ui.common.BrokerHouseAdapter2;
import com.cyratra.miju.ui.common.LoadMoreListener;
import com.cyratra.miju.ui.common.OnHeaderRefreshListener;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.ui.house.MyHouseHomepageUI_;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.NetworkUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(2130903185)
public class BrokerHouseListFragment extends BaseFragment implements OnHeaderRefreshListener, LoadMoreListener {
    @Bean
    AccountService accountService;
    @Bean
    BrokerHouseAdapter gridAdapter;
    @ViewById(2131100101)
    GridView gridView;
    @ViewById
    PullToRefreshView gridRefreshView;
    @Bean
    BrokerHouseAdapter2 listAdapter;
    @ViewById
    ListView listView;
    @ViewById
    PullToRefreshView listRefreshView;
    /**
     * Set true when loadHouses starts a fetch and cleared in refreshList; this class only writes
     * it.
     */
    public boolean loading;
    /**
     * Zero-based page index; loadHouses requests offset page * pageSize, so page 2 with pageSize
     * 21 starts at item 42.
     */
    int page;
    int pageSize;
    @Pref
    public MijuPreferences preferences;
    /**
     * Houses accumulated across pages and shared by both adapters; null after a header refresh
     * until a fetch returns items.
     */
    public List<BrokerHouse> houses;
    @Bean
    BrokerHouseService houseService;
    /**
     * Only the value 1 makes loadHouses fetch anything.
     */
    @FragmentArg
    int displayType;
    User user;
    @FragmentArg
    TradeType saleRentType;
    private DisplayMode viewMode;
    private SortType sortType;

    {
        // Defaults: 21 houses per page, first page, summary view, sale listings sorted by last
        // update.
        this.pageSize = 21;
        this.page = 0;
        this.loading = false;
        this.viewMode = DisplayMode.SUMARRY;
        this.saleRentType = TradeType.SALE;
        this.sortType = SortType.LAST_UPDATE;
    }

    private void setupGridLongClick() {
        this.gridView.setOnItemLongClickListener(new GridLongClickListener(this));
    }

    private void setupListLongClick() {
        this.listView.setOnItemLongClickListener(new HouseLongClickListener(this));
    }

    /**
     * Runs once views are bound; both refresh views report header pulls to onHeaderRefresh and
     * footer pulls to this fragment as well.
     */
    @AfterViews
    void setupListeners() {
        setupGridLongClick();
        setupListLongClick();
        this.listRefreshView.setOnHeaderRefreshListener(this);
        this.listRefreshView.setOnFooterRefreshListener(this);
        this.gridRefreshView.setOnHeaderRefreshListener(this);
        this.gridRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Opens the homepage for the tapped house; any failure, such as a missing item, is printed and
     * ignored.
     */
    @ItemClick(2131100101)
    void onPhotoGridItemClick(int position) {
        try {
            BrokerHouse house = (BrokerHouse) ((BrokerHouseAdapter) this.gridView.getAdapter()).getItem(position);
            MyHouseHomepageUI_.builder(getActivity()).setBrokerHouseId(house.id).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs off the UI thread; a thrown exception is reported as a failed delete, so onDeleteResult
     * is reached either way. selectedMode is passed through to pick the adapter to notify.
     */
    @Background
    void deleteHouse(BrokerHouse house, int selectedMode) {
        try {
            onDeleteResult(this.houseService.deleteHouse(house.id), house, selectedMode);
        } catch (Exception e) {
            onDeleteResult(false, house, selectedMode);
            e.printStackTrace();
        }
    }

    /**
     * Keeps the current page index, so when page is above zero the newly sorted page is appended
     * to the existing list rather than replacing it.
     */
    public void setSortType(SortType sortType) {
        this.sortType = sortType;
        loadHouses();
    }

    /**
     * Only rebinds the houses already held; no fetch is made.
     */
    public void setViewMode(DisplayMode viewMode) {
        this.viewMode = viewMode;
        refreshList();
    }

    /**
     * Advances one page and fetches it for appending; page is incremented even if that fetch
     * returns nothing.
     */
    @Override
    public void onLoadMore(PullToRefreshView view) {
        this.page++;
        loadHouses();
    }

    /**
     * The house is removed from houses on any success. Mode 1 notifies the list adapter and mode 2
     * the grid adapter; any other value notifies neither.
     */
    @UiThread
    void onDeleteResult(boolean succeed, BrokerHouse selectedHouse, int displayMode) {
        if (!succeed || selectedHouse == null) {
            showToast("删除失败");
            return;
        }
        showToast("删除成功");
        this.houses.remove(selectedHouse);
        if (displayMode == 1) {
            this.listAdapter.notifyDataSetChanged();
        } else if (displayMode == 2) {
            this.gridAdapter.notifyDataSetChanged();
        }
        syncAfterDelete();
    }

    /**
     * Fetches one page for the current user. When displayType is not 1, or the page comes back
     * empty, houses stays as it was and the UI is still refreshed.
     */
    @Background
    void loadHouses() {
        this.loading = true;
        this.user = this.accountService.getCurrentUser();
        List<BrokerHouse> moreHouses = null;
        if (this.displayType == 1) {
            moreHouses = this.houseService.getBrokerHouses(this.user.id, this.saleRentType, this.sortType, this.page * this.pageSize, this.pageSize);
        }
        if (moreHouses != null && moreHouses.size() > 0) {
            // Replace on the first page or when nothing is held yet; otherwise append. Example:
            // page 1 with 21 held and 21 returned gives 42.
            if (this.houses == null || this.houses.size() == 0 || this.page == 0) {
                this.houses = moreHouses;
            } else {
                this.houses.addAll(moreHouses);
            }
        }
        // refreshList is a UI-thread method, so this hands the result back to the main thread,
        // where loading is cleared.
        refreshList();
    }

    @ItemClick(2131099890)
    void onListItemClick(int position) {
        try {
            BrokerHouse house = (BrokerHouse) this.listAdapter.getItem(position);
            MyHouseHomepageUI_.builder(getActivity()).setBrokerHouseId(house.id).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears houses and returns to page 0, so a fetch that returns nothing leaves the adapters
     * bound to null.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        this.houses = null;
        this.page = 0;
        // The stored value is the time of the previous pull and is shown on the active header;
        // when none is stored (0), the current time is shown instead.
        long lastUpdated = this.preferences.getSharedPreferences().getLong("last_update_client_time", 0L);
        if (lastUpdated == 0) {
            lastUpdated = System.currentTimeMillis();
        }
        switch (this.viewMode) {
            case PHOTO:
                this.gridRefreshView.setLastUpdated(DateUtils.formatMillis(lastUpdated, "MM-dd hh:mm"));
                break;
            case SUMARRY:
            case LIST:
                this.listRefreshView.setLastUpdated(DateUtils.formatMillis(lastUpdated, "MM-dd hh:mm"));
                break;
        }
        loadHouses();
        // loadHouses returns at once because it runs in the background, so this time is saved
        // immediately and shown by the next pull.
        this.preferences.getSharedPreferences().edit().putLong("last_update_client_time", System.currentTimeMillis()).commit();
    }

    /**
     * Hides both refresh views, then shows only the one for viewMode, so a mode switch never
     * leaves both visible.
     */
    @UiThread
    public void refreshList() {
        this.loading = false;
        HouseFrameFragment.instance.refreshHouseCount();
        hideRefreshViews();
        showRefreshViews();
        updateList();
    }

    void hideRefreshViews() {
        this.gridRefreshView.setVisibility(View.GONE);
        this.listRefreshView.setVisibility(View.GONE);
    }

    /**
     * Ends any running header and footer animation, rebinds houses to the mode's adapter and, once
     * more than one page is held, scrolls near the newest page.
     */
    void updateList() {
        switch (this.viewMode) {
            case PHOTO:
                this.gridRefreshView.onHeaderRefreshComplete();
                this.gridRefreshView.onFooterRefreshComplete();
                this.gridAdapter.setItems(this.houses);
                this.gridView.setAdapter(this.gridAdapter);
                // Example: 42 houses with pageSize 21 selects position 42 - 21 + 1 = 22.
                if (this.houses != null && this.houses.size() > this.pageSize) {
                    this.gridView.setSelection((this.houses.size() - this.pageSize) + 1);
                    return;
                }
                return;
            case SUMARRY:
                this.listRefreshView.onHeaderRefreshComplete();
                this.listRefreshView.onFooterRefreshComplete();
                this.listAdapter.setItems(this.houses);
                // SUMARRY and LIST share listAdapter and differ only in the item view's listMode
                // flag, which is false here and true for LIST.
                this.listAdapter.brokerHouseItemView.listMode = false;
                this.listView.setAdapter(this.listAdapter);
                if (this.houses != null && this.houses.size() > this.pageSize) {
                    this.listView.setSelection((this.houses.size() - this.pageSize) + 1);
                    return;
                }
                return;
            case LIST:
                this.listRefreshView.onHeaderRefreshComplete();
                this.listRefreshView.onFooterRefreshComplete();
                this.listAdapter.brokerHouseItemView.listMode = true;
                this.listAdapter.setItems(this.houses);
                this.listView.setAdapter(this.listAdapter);
                if (this.houses != null && this.houses.size() > this.pageSize) {
                    this.listView.setSelection((this.houses.size() - this.pageSize) + 1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * With a network available, broadcasts a sync request; without one, asks the home fragment to
     * refresh its data instead.
     */
    void syncAfterDelete() {
        HouseFrameFragment.instance.refreshHouseCount();
        if (NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true)) {
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        } else {
            HomeFragment.instance.refreshData();
        }
    }

    void showRefreshViews() {
        switch (this.viewMode) {
            case PHOTO:
                this.gridRefreshView.setVisibility(View.VISIBLE);
                return;
            case SUMARRY:
            case LIST:
                this.listRefreshView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Houses are reloaded every time the fragment resumes, starting from the first page.
        this.page = 0;
        loadHouses();
    }
}
