/*
 * Drives the home screen: a profile header, sale and rent house counts, delegated and featured
 * house summaries, badges, a sync panel, and a group of eleven tab frames that swap the main
 * content. Data comes from the injected service beans on each refreshData call, which runs once
 * views are ready and again when a sync finishes. Tab taps reach onTabSelected on a background
 * thread, which does per-tab work and then hands off to selectFrameItem on the UI thread;
 * selectFrame drives the same path from code with a pending sub-page index. A manual sync sets
 * progress thresholds in showSyncProgress, and updateSyncProgress maps each progress value to a
 * phase label until it reaches the end.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.DataQHData;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.message.NotificationCenter;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.prefs.AppConstants;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.plugin.call.ui.ClientCallListUI_;
import com.cyratra.miju.plugin.openhouse.ui.InOpenHouseUI_;
import com.cyratra.miju.plugin.openhouse.ui.InOpenUI_;
import com.cyratra.miju.plugin.question.ui.ClientQuestionListUI_;
import com.cyratra.miju.ui.common.FragmentTabGroup;
import com.cyratra.miju.ui.common.TabSelectListener;
import com.cyratra.miju.ui.common.TwoButtonDialog;
import com.cyratra.miju.ui.common.ViewEntry;
import com.cyratra.miju.ui.house.DelegateHouseUI_;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.cyratra.miju.ui.house.HouseMoveUI_;
import com.cyratra.miju.ui.task.SyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frameview_home)
public class HomeFragment extends Fragment implements TabSelectListener {
    /**
     * Static handle to the most recently created fragment, assigned in onCreate.
     */
    public static HomeFragment instance;
    @Bean
    BrokerHouseService houseRepository;
    @Bean
    ThreadService brokerRepository;
    @Bean
    ClientService pendingCounter;
    /**
     * user and account are re-read from the session by refreshData and refreshProfile; account can
     * be null, which openHouseForType treats as still loading and the header treats as
     * unauthenticated.
     */
    User user;
    Account account;
    @ViewById
    TextView saleCountText;
    @ViewById
    TextView rentCountText;
    @ViewById
    LinearLayout syncPanel;
    @ViewById
    ProgressBar syncProgress;
    @ViewById
    TextView syncStatusText;
    @ViewById
    TextView syncInfoText;
    @ViewById
    TextView saleHouseText;
    @ViewById
    TextView rentNewBadge;
    @ViewById
    TextView saleNewBadge;
    @ViewById
    TextView rentHouseText;
    @ViewById
    LinearLayout statusPanel;
    com.cyratra.miju.domain.Thread rentThread;
    com.cyratra.miju.domain.Thread saleThread;
    /**
     * Badge counts derived in refreshData from the delegate preferences minus the user id;
     * saleNewCount comes from delegateRentCount and rentNewCount from delegateSaleCount.
     */
    int saleNewCount;
    int rentNewCount;
    ProgressDialog progressDialog = null;
    User currentUser = null;
    /**
     * onTabSelected reads moveStarted to decide whether to open the house move screen; refreshData
     * sets both flags once the user has at least one house of that type.
     */
    DataQHData saleCounter = new DataQHData();
    DataQHData rentCounter = new DataQHData();
    /**
     * False from showSyncProgress until updateSyncProgress reaches imageEnd.
     */
    public boolean syncDone = true;
    SaleFrameFragment saleTab = null;
    HouseListFragment rentTab = null;
    /**
     * Thresholds set by showSyncProgress that split the progress bar into fetch, save, text upload
     * and image upload phases for updateSyncProgress.
     */
    int fetchEnd = 0;
    int saveEnd = 0;
    int textEnd = 0;
    int imageEnd = 0;
    MijuPreferences appPrefs;
    @Bean
    public ContactsUploadService settingsStore;
    private View currentView;
    private FragmentTabGroup frameGroup;
    private HomeFrameSyncReceiver syncReceiver;
    private HomeFrameUpdateReceiver notifyReceiver;
    /**
     * Sub-page to open on the next tab change; -1 means none, and selectFrameItem resets it to -1
     * after use.
     */
    private int pendingFrameIndex = -1;
    boolean loaded = false;
    /**
     * Host activity, cast in onAttach; used to swap content frames and to re-enable touch after a
     * sync.
     */
    MainUI mainUi;
    @ViewById
    LinearLayout messageFrame;
    @ViewById
    LinearLayout workFrame;
    @ViewById
    LinearLayout clientFrame;
    @ViewById
    TextView saleHouseInfo;
    @ViewById
    TextView rentHouseInfo;
    @ViewById
    TextView nameText;
    @ViewById
    ImageView avatarImage;
    @ViewById
    TextView badgeText;
    @ViewById
    TextView counterText;
    @Bean
    AccountService session;
    @Bean
    SyncManager syncRepository;
    @ViewById
    LinearLayout saleFrame;
    @ViewById
    LinearLayout rentFrame;
    @ViewById
    LinearLayout saleInfoFrame;
    @ViewById
    LinearLayout rentInfoFrame;
    @ViewById
    LinearLayout clientQuestionFrame;
    @ViewById
    LinearLayout saleListFrame;
    @ViewById
    LinearLayout rentListFrame;
    @ViewById
    LinearLayout clientCallFrame;
    @ViewById
    public TextView profileText;
    @ViewById
    ImageView authIcon;
    @ViewById
    TextView authStatusText;

    public HomeFragment() {
    }

    /**
     * Queries connectivity and shows a toast when offline, so each caller can simply return on
     * false.
     */
    private boolean checkNetwork() {
        boolean available = NetworkUtils.isNetworkAvailable(MBApplication
                .getInstance().getApplicationContext(), false);
        if (!available)
            showToast("网络不可用，请检查网络设置！");
        return available;
    }

    final void logSyncStart() {
        Log.i("HomeFrame", "开始同步");
    }

    /**
     * Builds a two-line summary; area and sale price are truncated to int, rent price is not.
     * Example: name A, 3 bedrooms, 2 living rooms, area 89.6 and sale price 150.5 give
     * "A\n3房2厅，89平米，150万". A zero area or price drops that part, but the comma after 厅 stays.
     */
    private String describeHouse(BrokerHouse brokerHouse) {
        String cmName = brokerHouse.houseInfo.property.name;
        int room = brokerHouse.houseInfo.bedroom;
        int hall = brokerHouse.houseInfo.liveroom;
        int area = (int) brokerHouse.houseInfo.constructionArea;
        String price = "";
        if (brokerHouse.houseInfo.isRent) {
            if (brokerHouse.houseInfo.rentTotalPrice > 0) {
                price = "，" + brokerHouse.houseInfo.rentTotalPrice + "元/月";
            }
        } else {
            if (brokerHouse.houseInfo.saleTotalPrice > 0) {
                price = "，" + (int) brokerHouse.houseInfo.saleTotalPrice + "万";
            }
        }
        String sArea = "";
        if (area > 0) {
            sArea = area + "平米";
        }
        return cmName + "\n" + room + "房" + hall + "厅，" + sArea
                + price;
    }

    /**
     * Needs account to be loaded. With apply status 1 it opens the user's first open house of the
     * type when that house exists and is open, otherwise the open-house setup screen; any other
     * status shows the credit prompt instead.
     */
    private void openHouseForType(TradeType type) {
        if (account == null) {
            showToast("数据加载中，请稍后再试！");
            return;
        }
        if (account.getApplyStatus() == 1) {
            BrokerHouse house = null;
            List<BrokerHouse> houses = houseRepository.getOpenHousesByType(currentUser.id, type);
            if (houses == null || houses.size() == 0) {
                houses = new ArrayList<BrokerHouse>();
            } else {
                house = houses.get(0);
            }
            if (house == null || house.id <= 0) {
                InOpenUI_.createBuilder(getActivity()).saleRentType(type).start();
            } else if (house.isOpen) {
                InOpenHouseUI_.createBuilder(getActivity()).withHouse(house).withSelect(true).start();
            } else {
                InOpenUI_.createBuilder(getActivity()).saleRentType(type).start();
            }
            // The slide transition follows whichever screen was started above.
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            final TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
            // The listener reads this fragment's account and user only when confirm is pressed.
            dialog.setListener(new CreditDialogListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Builds the eleven frame entries, and their order fixes the indices used elsewhere: index 0
     * is the initial tab in onViewsReady, and index 2 must stay the work frame because
     * onTabSelected casts getFragment(2) to FindFragmentWrapper and selectFrame(2, n) targets it.
     */
    private void setupFrames() {
        ViewEntry msgEntry = new ViewEntry(messageFrame, MessageFragmentImpl.builder().build());
        ViewEntry clientEntry = new ViewEntry(clientFrame, ClientFrame_.builder().build());
        ViewEntry workFrameEntry = new ViewEntry(workFrame, FindFragmentWrapper.builder().build());

        saleTab = SaleFrameFragmentImpl.builder().build();

        ViewEntry saleEntry = new ViewEntry(saleFrame, saleTab, 0);
        RedBookBackListener f = RedBookStatusUIBuilder.builder().build();
        PropertySelect2UIBuilder f2 = PropertyTypeClickListener.builder().build();
        SaleQueryReqFragment f3 = PropertySearchWatcher.builder().build();
        ViewEntry saleInfoEntry = new ViewEntry(saleInfoFrame, f3);
        ViewEntry rentInfoEntry = new ViewEntry(rentInfoFrame, f);
        ViewEntry clientQuestionEntry = new ViewEntry(clientQuestionFrame, f2);
        rentTab = NewHouseListFragment.newBuilder().build();

        ViewEntry rentEntry = new ViewEntry(rentFrame, rentTab, 0);
        RentedHouseFragment f4 = RentedHouseListFragment.newBuilder().build();
        PhotoHandler f5 = PhotoHandlerFragment.builder().build();
        RentOrderFragment f6 = RentOrderListFragment.newBuilder().build();
        ViewEntry saleListEntry = new ViewEntry(saleListFrame, f4);
        ViewEntry rentListEntry = new ViewEntry(rentListFrame, f5);
        ViewEntry clientCallEntry = new ViewEntry(clientCallFrame, f6);

        frameGroup = new FragmentTabGroup(true, msgEntry, clientEntry, workFrameEntry,
                saleEntry, rentInfoEntry, clientQuestionEntry, saleInfoEntry, rentEntry,
                rentListEntry, clientCallEntry, saleListEntry);

        // Routes tab taps to onTabSelected.
        frameGroup.setOnSelectListener(this);
    }

    // Updates the message badge with the current user's thread count
    private void loadCounts() {
        // Uses the sync manager's current user rather than the cached currentUser field.
        setBadgeCount(brokerRepository.countUnreadThreads(syncRepository.getCurrentUser().getId()));
    }

    final void refreshUi() {
        refreshData();
    }

    /**
     * Refreshes the message badge when the message-updated broadcast arrives.
     */
    void handlerLoadingMsg() {
        loadCounts();
    }

    /**
     * Runs once beans are injected and before views bind: session gets the same SyncManager, and
     * currentUser is cached for openHouseForType and refreshHouseTexts.
     */
    @AfterInject
    void initRepositories() {
        session.repository = syncRepository;
        currentUser = syncRepository.getCurrentUser();
    }

    /**
     * Counts 1 to 99 show with a plus, so 5 becomes "+5"; 100 and above show "99+"; zero or
     * negative clears the text and hides the badge while keeping its layout space.
     */
    public void setBadgeCount(int count) {
        if (count > 0) {
            String value = "99+";
            if (count < 100) {
                value = Integer.toString(count);
            }
            if (!value.equals("99+"))
                value = "+" + value;
            badgeText.setText(value);
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setText("");
            badgeText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the sub-page first so the following onTabSelected call hands it to selectFrameItem;
     * selectFrame(2, 3), for example, opens page 3 of the work frame.
     */
    public void selectFrame(int homeFrameIndex, int frameIndex) {
        pendingFrameIndex = frameIndex;
        frameGroup.select(frameGroup.getTab(homeFrameIndex).getView());
        onTabSelected(frameGroup.getTab(homeFrameIndex).getView());
    }

    /**
     * Thresholds use the same units as totalCount in syncHouses. Example: 2 dirty houses, a usn
     * gap of 50 and 3 dirty pictures give max 100, fetchEnd 40, saveEnd 50, textEnd 70 and
     * imageEnd 100.
     */
    @UiThread
    void showSyncProgress(int houseCount, int dirtyHouseCount, int max) {
        syncDone = false;
        syncPanel.setVisibility(View.VISIBLE);
        syncInfoText.setVisibility(View.GONE);
        // The first 80 percent of the usn gap counts as fetching and the rest as saving.
        fetchEnd = (int) (dirtyHouseCount * 0.8);
        saveEnd = (int) dirtyHouseCount;
        textEnd = houseCount * 10 + dirtyHouseCount;
        imageEnd = max;
        syncProgress.setMax(max);
        syncProgress.setProgress(0);
    }

    /**
     * Counts new clients off the UI thread and posts both numbers to showCounts; a failure is only
     * printed and leaves the counter as it was.
     */
    @Background
    void loadPendingCounts(long rentCount) {
        try {
            showCounts(rentCount, pendingCounter.countNewClients());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A positive xinkeCount wins and shows orange with a plus; otherwise a positive weichuzuCount
     * shows green without one; otherwise the counter is hidden.
     */
    @UiThread
    public void showCounts(long weichuzuCount, long xinkeCount) {
        if (xinkeCount > 0) {
            counterText.setTextColor(getActivity().getResources().getColor(R.color.button_orange));
            counterText.setText("+" + Long.toString(xinkeCount));
            counterText.setVisibility(View.VISIBLE);
        } else if (weichuzuCount > 0) {
            counterText.setTextColor(getActivity().getResources().getColor(R.color.button_green));
            counterText.setText(Long.toString(weichuzuCount));
            counterText.setVisibility(View.VISIBLE);
        } else {
            counterText.setText("");
            counterText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @Background
    public void onTabSelected(View tabView) {
        AppLogger.logDebug("HomeFrame", "***IMPORTANT*** main fragment change. selected view:"
                + tabView.getId()
                + " VS old selected view:" + currentView.getId());
        if (workFrame.getId() == tabView.getId()) {
            // Without network the app never switches to the work tab, because selectFrameItem is
            // skipped.
            if (!checkNetwork()) {
                return;
            }
            // Forcing at least 0 makes selectFrameItem change frame and open page 0 even when the
            // work tab is already current.
            if (pendingFrameIndex <= 0)
                pendingFrameIndex = 0;
            FindFragmentWrapper wrapper = (FindFragmentWrapper) frameGroup
                    .getFragment(2);
            wrapper.refreshFragments();
        }
        if (messageFrame.getId() == tabView.getId()) {
            // Opening messages clears all posted notifications; the manager may be null.
            NotificationManager manager = NotificationCenter.manager();
            if (manager != null)
                manager.cancelAll();
        }
        if (saleFrame.getId() == tabView.getId()) {
            // Until refreshData sees at least one sale house, opening this tab also starts the
            // house move screen.
            if (!saleCounter.moveStarted) {
                HouseMoveUI_.intentBuilder(getActivity()).setSaleRentType(TradeType.SALE).start();
            }
            saleTab.resumeList();
        }
        if (rentFrame.getId() == tabView.getId()) {
            if (!rentCounter.moveStarted) {
                HouseMoveUI_.intentBuilder(getActivity()).setSaleRentType(TradeType.RENT).start();
            }
            rentTab.resumeList();
        }
        AppLogger.logDebug("HomeFrame", "***IMPORTANT*** main fragment change. selected FrameItem:"
                + frameGroup.getTabForView(tabView).getEntry().getId());

        // Applies the frame change and consumes pendingFrameIndex.
        selectFrameItem(tabView);
    }

    /**
     * Maps a progress value to a phase: below fetchEnd is fetching, below saveEnd saving, below
     * textEnd text upload, and below imageEnd image upload. Only a value exactly equal to imageEnd
     * finishes the sync; larger values move the bar but leave the label.
     */
    @UiThread
    void updateSyncProgress(Integer result) {

        syncProgress.setProgress(result);
        if (result < fetchEnd) {
            syncStatusText.setText("正在从服务器获取数据");
        } else if (result < saveEnd) {
            syncStatusText.setText("正在保存服务器返回的数据");
        } else if (result < textEnd) {
            syncStatusText.setText("正在上传房源文本信息");
        } else if (result < imageEnd) {
            syncStatusText.setText("正在上传房源图片");
        } else if (result == imageEnd) {
            syncStatusText.setText("同步完毕");
            syncDone = true;
            user = session.getCurrentUser();
            // A failed sync ends the same way, only with a failure label, and onSyncStateChanged
            // then hides the panel.
            if (!user.isSync) {
                syncStatusText.setText("同步失败");
            }
            onSyncStateChanged(syncDone);
        }
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Acts only on true, which updateSyncProgress passes once syncDone is set: it re-enables touch
     * on the host, hides both sync views and reloads the screen, where refreshData decides whether
     * syncInfoText reappears.
     */
    public void onSyncStateChanged(boolean isSyncing) {
        if (isSyncing) {
            mainUi.touchEnabled = true;
            syncPanel.setVisibility(View.GONE);
            syncInfoText.setVisibility(View.GONE);
            refreshUi();
        }
    }

    /**
     * Relies on onAttach for mainUi and on onCreate for appPrefs. setupFrames must run before
     * currentView and the initial frame are taken from tab 0, and currentView must be set before
     * any tab tap. Each receiver is created once but registered on every call; onDestroy
     * unregisters both.
     */
    @AfterViews
    public void onViewsReady() {

        if (SyncModel.SYNC_RUNNING) {
            syncInfoText.setVisibility(View.VISIBLE);
        }
        AppLogger.trace("HomeFrame", "homeframe afterViews");

        appPrefs.isOrderTypeName().put(true);
        user = session.getCurrentUser();

        setupFrames();
        currentView = frameGroup.getTab(0).getView();

        mainUi.changeFrameOnUi(frameGroup.getTab(0).getEntry());
        refreshData();


        IntentFilter syncFilter = new IntentFilter();
        syncFilter.addAction("com.cyratra.miju.message.NOTIFICATION_UPDATED");
        syncFilter.setPriority(AppConstants.defaultMode);
        if (notifyReceiver == null) {
            notifyReceiver = new HomeFrameUpdateReceiver(this);
        }
        getActivity().registerReceiver(notifyReceiver, syncFilter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyratra.miju.action_sync_working_start");
        intentFilter.addAction("com.cyratra.miju.action_sync_working_end");
        intentFilter.addAction("com.cyratra.miju.action.update.openhouse");
        intentFilter.addAction("com.cyratra.miju.action_sync_working_progress");
        intentFilter.addAction("com.cyratra.miju.action_update_mainui");
        intentFilter.addAction("network_state");
        intentFilter.addAction("no_network");
        if (syncReceiver == null) {
            syncReceiver = new HomeFrameSyncReceiver(this);
        }
        getActivity().registerReceiver(syncReceiver, intentFilter);


        // Stores the user id followed by "true", so id 42 gives "42true".
        appPrefs.stringAddressBook().put(user.id + "true");
    }

    /**
     * Re-tapping the current tab with no pending page only shows the content. Otherwise the frame
     * is swapped, and the entry opens the pending page if one was set or else its own position;
     * the pending index is then cleared.
     */
    @UiThread
    void selectFrameItem(View tabView) {
        if (pendingFrameIndex == -1 && currentView.getId() == tabView.getId()) {
            mainUi.showContent();
        } else {
            ViewEntry holder = frameGroup.getTabForView(tabView);
            mainUi.changeFrameOnUi(holder.getEntry());
            if (pendingFrameIndex > -1) {
                holder.getEntry().onSelectPage(pendingFrameIndex);
                pendingFrameIndex = -1;
            } else {
                holder.getEntry().onSelectPage(holder.getPosition());
                pendingFrameIndex = -1;
            }

        }
        // Recorded after the swap so the next call compares against this tab.
        currentView = tabView;
    }

    /**
     * Reloads the whole screen from the session and repositories in one pass.
     */
    @UiThread
    public void refreshData() {
        user = session.getCurrentUser();
        account = session.getCurrentAccount();
        long dirtyCount = syncRepository.countDirtyBrokerHouses();
        syncPanel.setVisibility(View.GONE);
        // Pending uploads take precedence over the last-sync time. That time is a millisecond
        // timestamp, shown down to the minute with a success or failure label.
        if (dirtyCount > 0) {
            syncInfoText.setVisibility(View.VISIBLE);
            syncInfoText.setText("你有" + dirtyCount + "套房源需要同步");
        } else if (user.monomialSysAfterTime > 0) {
            syncInfoText.setVisibility(View.VISIBLE);
            Date date = new Date();
            date.setTime(user.monomialSysAfterTime);
            String sDate = DateUtils.formatDate(date, "MM 月 dd 日 HH:mm");
            if (user.isSync) {
                syncInfoText.setText("上次同步成功：" + sDate);
            } else {
                syncInfoText.setText("上次同步失败：" + sDate);
            }
        } else {
            syncInfoText.setVisibility(View.GONE);
        }

        if (account == null || account.getApplyStatus() != 1) {
            authIcon.setVisibility(View.GONE);
            authStatusText.setText("未认证");
        } else {
            authIcon.setVisibility(View.VISIBLE);
            authStatusText.setText("");
        }
        nameText.setText(user.getName());
        ImageHelper.displayImageWithRadius(user.getPicture(), 60, 60, avatarImage, R.drawable.aio_image_default, 4);

        long sc = houseRepository.countHouses(user.id, TradeType.SALE);
        saleCountText.setText(String.valueOf(sc));
        // This method only sets the move flags and never clears them.
        if (sc > 0) {
            saleCounter.moveEnded = true;
            saleCounter.moveStarted = true;
        }
        long rc = houseRepository.countHouses(user.id, TradeType.RENT);
        rentCountText.setText(String.valueOf(rc));
        if (rc > 0) {
            rentCounter.moveEnded = true;
            rentCounter.moveStarted = true;
        }
        // Followed clients are counted here on the UI thread; new clients are counted in the
        // background by loadPendingCounts.
        loadPendingCounts(pendingCounter.countFollowedClients());

        // Only the first delegated house of each kind is summarized; an empty or null list leaves
        // the previous text.
        List<BrokerHouse> saleHouseList = houseRepository.getDelegatedHouses(user.id, 1);
        if (saleHouseList != null) {
            if (saleHouseList.size() > 0) {
                String description = describeHouse(saleHouseList.get(0));
                saleHouseText.setText(description);
            }
        }
        // Example: a stored value of 45 and user id 42 give 3, shown as "+3". The badge is only
        // made visible here; editRentHouse hides it and writes -1 to the preference.
        rentNewCount = (int) (appPrefs.delegateSaleCount().get() - user.id);
        if (rentNewCount > 0) {
            rentNewBadge.setVisibility(View.VISIBLE);
            rentNewBadge.setText("+" + String.valueOf(rentNewCount));
        }

        List<BrokerHouse> rentHouseList = houseRepository.getDelegatedHouses(user.id, 2);
        if (rentHouseList != null) {
            if (rentHouseList.size() > 0) {
                String description = describeHouse(rentHouseList.get(0));
                rentHouseText.setText(description);
            }
        }
        // Same derivation from delegateRentCount; editSaleHouse hides this badge and resets the
        // preference to -1.
        saleNewCount = (int) (appPrefs.delegateRentCount().get() - user.id);
        if (saleNewCount > 0) {
            saleNewBadge.setVisibility(View.VISIBLE);
            saleNewBadge.setText("+" + String.valueOf(saleNewCount));
        }
        loadCounts();
        refreshHouseTexts();
    }

    /**
     * Works on sale houses first, then rent. It shows the first open house's summary when its id
     * is positive and isOpen is set; any other case shows the prompt. It uses currentUser, cached
     * at injection, rather than user.
     */
    public void refreshHouseTexts() {
        BrokerHouse house = null;
        List<BrokerHouse> houses = houseRepository.getOpenHousesByType(currentUser.getId(), TradeType.SALE);
        if (houses == null || houses.size() == 0) {
            houses = new ArrayList<BrokerHouse>();
        } else {
            house = houses.get(0);
        }
        if (house == null || house.id <= 0) {
            saleHouseInfo.setText("开启你的精选房源，让客户摇到它!");
        } else if (house.isOpen) {
            String description = describeHouse(house);
            saleHouseInfo.setText(description);
        } else {
            saleHouseInfo.setText("开启你的精选房源，让客户摇到它!");
        }
        house = null;
        houses = houseRepository.getOpenHousesByType(currentUser.getId(), TradeType.RENT);

        if (houses == null || houses.size() == 0) {
            houses = new ArrayList<BrokerHouse>();
        } else {
            house = houses.get(0);
        }
        if (house == null || house.id <= 0) {
            rentHouseInfo.setText("开启你的精选房源，让客户摇到它!");
        } else if (house.isOpen) {
            String description = describeHouse(house);
            rentHouseInfo.setText(description);
        } else {
            rentHouseInfo.setText("开启你的精选房源，让客户摇到它!");
        }
    }


    @Click(R.id.btnSettings)
    void openSettings() {
        SettingUI_.intentBuilder(getActivity()).start();
    }

    @Click
    void addRentHouse() {
        HouseEditUI_.createIntentBuilder(getActivity())
                .withSaleRentType(TradeType.RENT)
                .withState(HouseEditState.ADD)
                .start();

    }

    /**
     * Clears the badge and writes -1, so the next refresh derives a non-positive count for any
     * non-negative user id.
     */
    @Click
    void editRentHouse() {
        if (!checkNetwork()) {
            return;
        }
        rentNewBadge.setVisibility(View.GONE);
        appPrefs.delegateSaleCount().put(-1);
        DelegateHouseUI_.builder(mainUi).setThread(rentThread).setType(6).start();
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Click
    void editSaleHouse() {
        if (!checkNetwork()) {
            return;
        }
        saleNewBadge.setVisibility(View.GONE);
        appPrefs.delegateRentCount().put(-1);
        DelegateHouseUI_.builder(mainUi).setThread(saleThread).setType(7).start();
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Click
    void addSaleHouse() {
        HouseEditUI_.createIntentBuilder(getActivity())
                .withSaleRentType(TradeType.SALE)
                .withState(HouseEditState.ADD)
                .start();
    }

    @Click
    void openSaleList() {
        if (!checkNetwork()) {
            return;
        }
        openHouseForType(TradeType.SALE);

    }

    @Click
    void openRentList() {
        if (!checkNetwork()) {
            return;
        }
        openHouseForType(TradeType.RENT);
    }

    /**
     * Re-reads only the header (auth state, name and avatar) the same way refreshData does.
     */
    @UiThread
    void refreshProfile() {
        user = session.getCurrentUser();
        account = session.getCurrentAccount();
        if (account == null || account.getApplyStatus() != 1) {
            authIcon.setVisibility(View.GONE);
            authStatusText.setText("未认证");
        } else {
            authIcon.setVisibility(View.VISIBLE);
            authStatusText.setText("");
        }
        nameText.setText(user.getName());
        ImageHelper.displayImageWithRadius(user.getPicture(), 60, 60, avatarImage, R.drawable.aio_image_default, 4);
    }

    @Click
    void openClientQuestions() {
        if (!checkNetwork()) {
            return;
        }
        ClientQuestionListUI_.intent(getActivity()).start();
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Click
    void openClientCalls() {
        if (!checkNetwork()) {
            return;
        }
        ClientCallListUI_.builder(getActivity()).start();
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Click
    void openBrokerProfile() {
        BrokerProfileUI_.builder(getActivity()).start();
    }

    /**
     * The host activity must be MainUI, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mainUi = (MainUI) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.logDebug("HOMEFRAME onCreate", this.getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        instance = this;
        appPrefs = MBApplication.getInstance().prefs;
    }



    /**
     * Unregisters the two receivers registered in onViewsReady.
     */
    @Override
    public void onDestroy() {
        AppLogger.logDebug("HOMEFRAME onDestroy", this.getClass().getSimpleName());
        getActivity().unregisterReceiver(notifyReceiver);
        getActivity().unregisterReceiver(syncReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AppLogger.logDebug("HOMEFRAME onPause", this.getClass().getSimpleName());
        super.onPause();
        boolean isRunning = SyncModel.SYNC_RUNNING;
    }

    @Override
    public void onResume() {
        AppLogger.logDebug("HOMEFRAME onResume", this.getClass().getSimpleName());
        super.onResume();
        if (getActivity() == null)
            AppLogger.logError("HomeFrame", "getActivity() return null.");
        boolean isRunning = SyncModel.SYNC_RUNNING;
    }

    @Click
    void openBrokerProfileAlt() {
        BrokerProfileUI_.builder(getActivity()).start();
    }

    /**
     * Each startSyncPhase handler needs network and opens the work frame (index 2) at sub-page 4,
     * 3, 2 or 1.
     */
    @Click
    void startSyncPhase4() {
        if (!checkNetwork()) {
            return;
        }
        selectFrame(2, 4);
    }

    @Click
    void startSyncPhase3() {
        if (!checkNetwork()) {
            return;
        }
        selectFrame(2, 3);
    }

    @Click
    void startSyncPhase2() {
        if (!checkNetwork()) {
            return;
        }
        selectFrame(2, 2);
    }

    @Click
    void startSyncPhase1() {
        if (!checkNetwork()) {
            return;
        }
        selectFrame(2, 1);
    }

    /**
     * SyncModel.SYNC_RUNNING stops a second sync from starting while one is running.
     */
    @Click
    void onSyncClicked() {
        if (!checkNetwork()) {
            return;
        }
        if (SyncModel.SYNC_RUNNING) {
            showToast("正在加载数据，请稍候重试!");
        } else {
            syncHouses();
        }
    }

    /**
     * Runs on a background thread. A max usn of 0 is treated as a server error. The progress total
     * weighs each dirty house and picture as 10 units and each missing usn as 1, so 2 houses, a
     * usn gap of 50 and 3 pictures give 100. A total of 0 means there is nothing to sync.
     * Exceptions are printed and the sync is abandoned.
     */
    @Background
    void syncHouses() {
        try {
            int maxUsn = syncRepository.getMaxUsn();
            if (maxUsn == 0) {
                showToast("服务器异常，请稍候重试!");
                return;
            }
            int usn = syncRepository.getUsn2();
            int houseCount = (int) syncRepository.countDirtyBrokerHouses();
            int picCount = (int) syncRepository.countDirtyPics();
            int dirtyHouseCount = maxUsn - usn;
            int totalCount = houseCount * 10 + dirtyHouseCount + picCount * 10;
            if (totalCount == 0) {
                showUpToDate();
                return;
            }
            showSyncProgress(houseCount, dirtyHouseCount, totalCount);
            SyncTask task = new SyncTask(getActivity(), syncRepository);
            task.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shown when syncHouses finds nothing to fetch or upload.
     */
    @UiThread
    void showUpToDate() {
        syncInfoText.setText("已是最新数据，休息一会儿吧");
        syncInfoText.setVisibility(View.VISIBLE);
    }


}
