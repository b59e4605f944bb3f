/*
 * Hosts five client-list fragments as pages of a swipeable pager, with a tab switcher and a
 * spinner kept on the same selected index. initViews builds the five tabs in a fixed order and
 * pairs each with a header count view. It then hands the set to ClientFramePagerAdapter, which
 * rewrites the header count on every page change. Add and sort clicks go to whichever tab is
 * selected, and onResume reloads the followed-clients badge and the header count. Most handlers
 * depend on initViews having run first, because the tab fields and the switcher stay null until
 * then.
 */
package com.cyratra.miju.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.client2.AllClientsFragment;
import com.cyratra.miju.ui.client2.BaseClientListFragment;
import com.cyratra.miju.ui.client2.BaseClientListFragment2;
import com.cyratra.miju.ui.client2.BrokerClientListFragment;
import com.cyratra.miju.ui.client2.NewClientFragment;
import com.cyratra.miju.ui.client2.ReturnedClientFragment;
import com.cyratra.miju.ui.client2.ReturnedClientPageFragment;
import com.cyratra.miju.ui.client2.SecondaryClientListFragment;
import com.cyratra.miju.ui.client2.SecondaryClientListFragmentView;
import com.cyratra.miju.ui.client2.SignedClientFragment;
import com.cyratra.miju.ui.client2.SignedClientPageFragment;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.SpinnerDropdownButton;
import com.cyratra.miju.ui.common.TabItem;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_frame_client)
public class ClientFrameFragment extends BaseSlidingFragment {

    /**
     * Index of the first tab in the switcher, matching the order in which tabs are passed to
     * TabSwitcher in initViews.
     */
    public static final Integer FIRST_TAB_INDEX = 0;
    /**
     * Most recent instance whose views were set up; it is assigned in initViews and stays null
     * until one has run.
     */
    public static ClientFrameFragment instance;
    @ViewById
    SpinnerDropdownButton tabSpinner;
    @ViewById
    TextView tabCountOne;
    @ViewById
    TextView countText;
    @ViewById
    TextView tabCountTwo;
    @ViewById
    TextView tabCountThree;
    // 经纪人
    @ViewById
    TextView tabCountFour;
    // 签单客户
    @ViewById
    TextView tabCountFive;

    @ViewById
    TextView badgeView;
    @ViewById
    ImageButton menuButton;
    /**
     * Bound by an explicit numeric resource id instead of by the field name.
     */
    @ViewById(2131099903)
    CustomSlideViewPager viewPager;

    @ViewById
    LinearLayout bottomBar;

    // 登录帐号
    @Bean
    AccountService accountService;
    @Bean
    ClientService statisticsService;

    /**
     * Pager adapter created in initViews; onSelectPage does nothing while it is still null.
     */
    private TabPagerAdapter pagerListener;

    /**
     * Tab switcher whose indexes 0 to 4 follow firstTab to fifthTab; the add, sort and count logic
     * all find the selected tab through it.
     */
    private TabSwitcher tabAdapter;

    // 所有客户列表
    NewClientFragment firstTab = null;
    // 已退租客户列表
    ReturnedClientFragment secondTab = null;
    // 二级联系人列表
    SecondaryClientListFragment thirdTab = null;
    // 经纪人
    BaseClientListFragment2 fourthTab = null;
    SignedClientFragment fifthTab = null;


    /**
     * 控制底部栏显示
     */
    public void setFilterVisibility(int visibility) {
        // Only VISIBLE and GONE are applied, and only when the bar is not already in that state.
        // Any other value such as INVISIBLE, or a bar not yet bound, leaves it unchanged.
        if (bottomBar != null && visibility == View.VISIBLE && bottomBar.getVisibility() != visibility) {
            bottomBar.setVisibility(visibility);
        } else if (bottomBar != null && visibility == View.GONE && bottomBar.getVisibility() != visibility) {
            bottomBar.setVisibility(visibility);
        }
    }

    /**
     * AndroidAnnotations moves the call onto the UI thread, so callers on other threads can use
     * it. Example: 3 shows "3", while 0 or less clears the text and hides the badge but keeps its
     * layout space.
     */
    @UiThread
    public void setBadgeCount(long count) {
        if (count > 0) {
            badgeView.setText(Long.toString(count));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setText("");
            badgeView.setVisibility(View.INVISIBLE);
        }
    }

    @AfterViews
    public void initViews() {
        instance = this;

        // Before the tabs load, the header shows the user's delegating-user count from stored
        // statistics; with no account or no statistics it keeps whatever text the layout gave it.
        final Account account = accountService.getCurrentAccount();
        if (account != null) {
            UserStatistics statistics = statisticsService.findUserStatistics(account.getUser().getId());
            if (statistics != null) {
                countText.setText("" + statistics.getDelegatingUserCount());
            }
        }

        // Each TabItem ties a header count view to its list fragment.
        firstTab = AllClientsFragment.builder().build();
        TabItem tabTag1 = new TabItem(tabCountOne, firstTab);

        secondTab = ReturnedClientPageFragment.builder().build();
        TabItem tabTag2 = new TabItem(tabCountTwo, secondTab);

        thirdTab = SecondaryClientListFragmentView.createBuilder().build();
        TabItem tabTag3 = new TabItem(tabCountThree, thirdTab);

        fourthTab = BrokerClientListFragment.createBuilder().build();
        TabItem tabTag4 = new TabItem(tabCountFour, fourthTab);

        fifthTab = SignedClientPageFragment.builder().build();
        TabItem tabTag5 = new TabItem(tabCountFive, fifthTab);

        // The argument order fixes each tab's index: firstTab is 0 and fifthTab is 4, matching the
        // branches in refreshCount, onAddClicked and the pager adapter. Because this is set after
        // all five tabs are built, a non-null tabAdapter means every tab exists.
        tabAdapter = new TabSwitcher(tabTag1, tabTag2, tabTag3, tabTag4, tabTag5);
        // The adapter keeps a reference to this fragment so it can read the tab lists and write
        // countText when pages change.
        pagerListener = new ClientFramePagerAdapter(this, getFragmentName(), getChildFragmentManager(),
                viewPager, tabAdapter, slidingActivity, true);

        // The spinner shares the same TabSwitcher, so both controls work from one selected index.
        tabSpinner.setTabAdapter(tabAdapter);
    }

    @Override
    void onSelectPage(int index) {
        // Skipped until initViews has created the adapter. After the adapter handles the page, the
        // spinner and the switcher are moved to the same index so all three agree.
        if (pagerListener != null) {
            pagerListener.onPageSelected(index);

            tabSpinner.selectTab(index);
            tabAdapter.selectTab(index);
        }
    }

    public void refreshCount() {
        // Nothing is updated until the switcher, the count view and the first tab's client list
        // all exist. Since tabAdapter is set only after all tabs are built, the later branches
        // check only their lists.
        if (tabAdapter == null || countText == null || firstTab == null || firstTab.clients == null) {
            return;
        }

        int index = tabAdapter.getSelectedIndex();
        // Shows the size of the selected tab's client list; for example, index 2 with 12 entries
        // gives "12". An index whose list is still null keeps the previous text.
        if (index == 0) {
            countText.setText("" + firstTab.clients.size());
        } else if (index == 1 && secondTab.clients != null) {
            countText.setText("" + secondTab.clients.size());
        } else if (index == 2 && thirdTab.clients != null) {
            countText.setText("" + thirdTab.clients.size());
        } else if (index == 3 && fourthTab.clients != null) {
            countText.setText("" + fourthTab.clients.size());
        } else if (index == 4 && fifthTab.clients != null) {
            countText.setText("" + fifthTab.clients.size());
        }
    }

    /**
     * Click handler bound by AndroidAnnotations; it forwards to onAddClick of the selected tab and
     * does nothing for an index outside 0 to 4 or for a tab not yet built.
     */
    @Click
    void onAddClicked() {
        int index = tabAdapter.getSelectedIndex();
        if (index == 0 && firstTab != null) {
            firstTab.onAddClick();
        } else if (index == 1 && secondTab != null) {
            secondTab.onAddClick();
        } else if (index == 2 && thirdTab != null) {
            thirdTab.onAddClick();
        } else if (index == 3 && fourthTab != null) {
            fourthTab.onAddClick();
        } else if (index == 4 && fifthTab != null) {
            fifthTab.onAddClick();
        }
    }

    /**
     * Expects the selected tab's fragment to be a BaseClientListFragment; any other type makes the
     * cast throw ClassCastException.
     */
    @Click
    void onSortClick() {
        ((BaseClientListFragment) tabAdapter.getTab(tabAdapter.getSelectedIndex()).getFragment()).showFilterDialog();
    }

    @Click
    void onMenuClicked() {
        // The sliding menu opens or closes only when the host activity is a
        // SlidingFragmentActivity; otherwise the click is ignored.
        final FragmentActivity activity = getActivity();
        if (activity instanceof SlidingFragmentActivity) {
            ((SlidingFragmentActivity) activity).toggle();
        }

    }

    @Override
    public void onResume() {
        // Each time the screen returns, the badge is reloaded from the followed-clients count and
        // the header count is recomputed from the current tab's list.
        super.onResume();
        setBadgeCount(statisticsService.countFollowedClients());
        refreshCount();
    }

    @Override
    public String getFragmentName() {
        // Passed to the pager adapter in initViews as this fragment's name.
        return "ClientFrame";
    }
}
