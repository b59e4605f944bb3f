/*
 * Lists broker houses found by one of three query kinds for a trade type and sort order: a
 * requirement (CRITERIA), a keyword (TAG) or a property id (PROPERTY). Each onResume reads the
 * current user and calls loadHouses, which queries the service in the background. It then calls
 * refreshList on the UI thread to set the count, build the title and show either the grid or the
 * list with its adapter. deleteHouse and onDeleteResult follow the same background-then-UI path
 * and finish with notifySyncChanged. onBackPressed uses resultMode, keyword and propertyId to
 * decide how the screen is left.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.DisplayMode;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.PropertyService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.MainUI;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.BrokerHouseAdapter;
import com.cyratra.miju.ui.common.BrokerHouseAdapter2;
import com.cyratra.miju.ui.common.SixButtonDialog;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.ui.common.TripleButtonDialog;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.util.NumberUtil;
import com.cyratra.miju.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_houses)
public class HouseByQueryUI
    extends BaseActivity
{

    @ViewById
    LinearLayout filterBar;

    @ViewById(R.id.grid)
    GridView gridView;

    @ViewById
    ListView listView;

    @ViewById
    TextView titleView;

    /**
     * Selects both the service call in loadHouses and the title built in updateHeader.
     */
    @Extra
    QueryType queryType;

    @Extra
    TradeType dealType;

    /**
     * A value of 0 means no property; onBackPressed tests it against 0.
     */
    @Extra
    long propertyId;

    @Extra
    String keyword;

    @Extra
    RequirementModel requirement;

    @Extra
    int resultMode;

    @Bean
    BrokerHouseAdapter gridAdapter;

    @Bean
    BrokerHouseAdapter2 listAdapter;

    @Bean
    TopBar titleBar;

    @Bean
    PropertyService propertyService;

    @Bean
    BrokerHouseService houseService;

    @Bean
    AccountService userService;

    private TextView countView;

    /**
     * Re-read on every onResume before loadHouses, whose service calls take its id.
     */
    User currentUser;

    Property property;

    /**
     * Null until the first load finishes; refreshList swaps null for an empty list, and
     * onDeleteResult removes entries from it.
     */
    List<BrokerHouse> houses;

    /**
     * The default mode shows the grid; bindAdapter and updateModeVisibility both switch on this
     * value.
     */
    DisplayMode viewMode = DisplayMode.PHOTO;

    SortType sortOrder = SortType.LAST_UPDATE;

    private void bindGridLongClick()
    {
        gridView.setOnItemLongClickListener(new DeleteLongClickListener(this));
    }

    private void bindListLongClick()
    {
        listView.setOnItemLongClickListener(new DeleteLongClickListener2(this));
    }

    @Click
    public void onBackClicked()
    {
        onBackPressed();
    }

    public void setFilterVisibility(int visibility)
    {
        // Only showing is animated, with a fade-in; any other visibility is set directly, and
        // nothing happens while filterBar is still null.
        if ((filterBar != null) && (visibility == View.VISIBLE))
        {
            filterBar.setVisibility(visibility);

            Animation a = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.abc_fade_in);
            filterBar.startAnimation(a);

        }
        else if (filterBar != null)
            filterBar.setVisibility(visibility);
    }

    @Background
    void deleteHouse(BrokerHouse house, int position)
    {
        try
        {
            // Any exception from the service is shown as a toast with its message, and
            // onDeleteResult is then not called.
            boolean _res = houseService.deleteHouse(house.id);

            onDeleteResult(_res, house, position);
        }
        catch (Exception _ex)
        {
            showToast(_ex.getMessage());
            _ex.printStackTrace();
        }
    }

    @UiThread
    void onDeleteResult(boolean _result, BrokerHouse house, int position)
    {
        if (_result && (house != null))
        {
            showToast("删除成功");

            houses.remove(house);

            // position here picks the adapter, not an item: 1 refreshes the list adapter, 2 the
            // grid adapter, and any other value neither.
            if (position == 1)
                listAdapter.notifyDataSetChanged();
            else if (position == 2)
                gridAdapter.notifyDataSetChanged();

            // Also updates the count label from the shortened list.
            notifySyncChanged();
        }
        else
            showToast("删除失败");
    }

    @Click
    void onRequirementClicked()
    {
        // Leaves through onBackPressed after starting RequirementUI, so the resultMode and menu
        // rules there apply.
        RequirementUI_.intentBuilder(getActivity()).withSaleRentType(dealType).start();

        onBackPressed();

        setFilterVisibility(View.GONE);
    }

    @ItemClick(R.id.grid)
    void onGridItemClicked(int position)
    {
        try
        {
            // Any failure, such as a bad position, is only printed, and no screen opens.
            BrokerHouse _house = ((BrokerHouseAdapter) gridView.getAdapter())
                    .getItem(position);

            MyHouseHomepageUI_.builder(getActivity()).setBrokerHouseId(_house.id).start();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Background
    void loadHouses()
    {
        switch (queryType)
        {
        case CRITERIA:
            // currentUser must be set first; onResume does that before it calls loadHouses.
            houses = houseService.getHousesByRequirement(currentUser.id,
                    requirement, dealType, sortOrder);

            break;
        case TAG:
            houses = houseService.getHousesByTag(currentUser.id, keyword,
                    dealType, sortOrder);
            break;
        case PROPERTY:

            // PROPERTY also loads the property, because updateHeader takes its title from
            // property.name.
            property = propertyService.getPropertyById(propertyId);

            houses = houseService.getHousesByProperty(currentUser.id,
                    propertyId, dealType, sortOrder);
            break;
        }

        // refreshList is UI-thread annotated, so the views are not touched from this background
        // thread.
        refreshList();
    }

    @ItemClick(R.id.list)
    void onListItemClicked(int position)
    {
        try
        {
            BrokerHouse house = listAdapter.getItem(position);

            MyHouseHomepageUI_.builder(getActivity()).setBrokerHouseId(house.id).start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @AfterViews
    void initViews()
    {

        // The title bar's count label starts at 0 until refreshList fills it.
        countView = titleBar.addTextItem("0", null);

        titleView.setText("新建");

        bindGridLongClick();
        bindListLongClick();
    }

    /**
     * Only CRITERIA builds text, from bedroom, price, area and district parts, each left out when
     * empty and joined by 、. Example: bedrooms [2, 5], SALE, price 100 to 200, no area and
     * district D give 2房,5房及以上、100-200万、D.
     */
    void updateHeader()
    {
        String _ret = "";
        switch (queryType)
        {
        case CRITERIA:

            ArrayList<String> _bedArr = new ArrayList<String>();
            if (requirement.bedrooms != null
                    && requirement.bedrooms.size() > 0)
            {
                for (Integer _bedInt : requirement.bedrooms)
                {
                    String _bedRrum = _bedInt + "房";
                    // 5 is the top bedroom value and is the only one that gets the and-above
                    // suffix.
                    if (_bedInt == 5)
                        _bedArr.add(_bedRrum + "及以上");
                    else
                        _bedArr.add(_bedRrum);
                }
            }

            String _bedStrings = StringUtils2.join(_bedArr, ",");
            // A null or empty join result becomes an empty string, so the equals checks below
            // work.
            if (!StringUtils2.isNotEmpty(_bedStrings))
            {
                _bedStrings = "";
            }

            Double _minPrice = 0.0;
            if (requirement.minPrice != null)
            {
                // The bound is rounded to zero decimals and later printed through intValue; a null
                // bound counts as 0.
                _minPrice = NumberUtil.round(0, requirement.minPrice);
            }

            Double _maxPrice = 0.0;
            if (requirement.maxPrice != null)
            {
                _maxPrice = NumberUtil.round(0, requirement.maxPrice);

            }
            String _priceStr = "";

            // Sale prices use the 万 unit, and every other trade type uses 元/月.
            if (dealType == TradeType.SALE)
            {
                _priceStr = String.format("%1$s-%2$s万", _minPrice.intValue(),
                        _maxPrice.intValue());
            }
            else
            {
                _priceStr = String.format("%1$s-%2$s元/月", _minPrice.intValue(),
                        _maxPrice.intValue());
            }

            // The price part is dropped only when both bounds are 0; with one bound at 0 it still
            // prints, for example 0-200万.
            if ((_minPrice == 0) && (_maxPrice == 0))
            {
                _priceStr = "";
            }

            Double _maxArea = 0.0;
            if (requirement.maxArea != null)
            {
                _maxArea = NumberUtil.round(0, requirement.maxArea);
            }
            Double _minArea = 0.0;
            if (requirement.minArea != null)
            {
                _minArea = NumberUtil.round(0, requirement.minArea);

            }

            String _areaStr = String.format("%1$s-%2$s平", _minArea.intValue(),
                    _maxArea.intValue());

            if ((_minArea == 0) && (_maxArea == 0))
            {
                _areaStr = "";
            }

            if (_bedStrings.equals(""))
                _ret = "";
            else
                _ret = _bedStrings;

            // Each non-empty part is appended after 、, or starts the text when nothing comes
            // before it.
            if (!_ret.equals("") && !_priceStr.equals(""))
                _ret = _ret + "、" + _priceStr;
            else if (_ret.equals("") && !_priceStr.equals(""))
                _ret = _priceStr;

            if (!_ret.equals("") && !_areaStr.equals(""))
                _ret = _ret + "、" + _areaStr;
            else if (_ret.equals("") && !_areaStr.equals(""))
                _ret = _areaStr;

            String _districText = requirement.districtName;

            if ((_districText != null) && !_districText.equals(""))
            {
                if (_ret.equals(""))
                    _ret = _districText;
                else
                    _ret = _ret + "、" + _districText;
            }

            titleBar.setTitle(_ret);

            break;
        case TAG:

            titleBar.setTitle(keyword);

            break;
        case PROPERTY:

            // Needs property from loadHouses; PROPERTY is the only case that loads it.
            titleBar.setTitle(property.name);

            break;
        }
    }

    @Click(R.id.btn_edit)
    void onAddClicked()
    {
        // Opens the edit screen in ADD state with this screen's trade type.
        HouseEditIntentBuilder builder = HouseEditUI_.createIntentBuilder(
                getActivity()).withState(HouseEditState.ADD);

        builder.withSaleRentType(dealType);

        builder.start();
    }

    @Click
    void onFilterClicked()
    {
        TripleButtonDialog dialog = new TripleButtonDialog(getActivity());
        dialog.show();

        // The callback is set after show, on the same dialog instance it is given.
        dialog.setCallback(new SortOptionListener(this, dialog));
    }

    @UiThread
    public void refreshList()
    {

        // A non-null list sets the count. A null one is replaced by an empty list so the adapters
        // below receive a list, and the count label keeps its old text.
        if (houses != null)
        {
            String countStr = "0";

            try
            {
                countStr = String.valueOf(houses.size());
            }
            catch (Exception _ex)
            {
            }

            countView.setText(countStr);
        }
        else
        {
            houses = new ArrayList<BrokerHouse>();
        }

        updateHeader();
        // Both views are hidden first so that only the one for viewMode is shown; SUMARRY and LIST
        // both use listView.
        hideLists();

        updateModeVisibility();

        bindAdapter();

        // The filter bar fades in after every refresh.
        setFilterVisibility(View.VISIBLE);
    }

    void updateModeVisibility()
    {
        switch (viewMode)
        {
        case PHOTO:
            gridView.setVisibility(View.VISIBLE);
            break;

        case SUMARRY:
            listView.setVisibility(View.VISIBLE);
            break;

        case LIST:
            listView.setVisibility(View.VISIBLE);
            break;
        }
    }

    void bindAdapter()
    {
        switch (viewMode)
        {
        case PHOTO:
            gridAdapter.setItems(houses);
            gridView.setAdapter(gridAdapter);
            break;

        case SUMARRY:
            listAdapter.setItems(houses);
            // The row mode must be set before the adapter is attached, because SUMARRY and LIST
            // share one adapter: the summary rows are the text-only ones (listMode off).
            listAdapter.brokerHouseItemView.listMode = false;
            listView.setAdapter(listAdapter);
            break;

        case LIST:
            // LIST sets the flag before setItems, while SUMARRY sets it after, but both set it
            // before setAdapter.
            listAdapter.brokerHouseItemView.listMode = true;
            listAdapter.setItems(houses);

            listView.setAdapter(listAdapter);
            break;
        }
    }

    void hideLists()
    {
        gridView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    void notifySyncChanged()
    {
        if (houses != null)
            countView.setText("" + houses.size());

        // When a network is available a sync request is broadcast; otherwise HomeFragment.instance
        // is refreshed directly.
        boolean isAutoSync = NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true);

        if(isAutoSync)
        {
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        }
        else
        {
            HomeFragment.instance.refreshData();
        }

    }

    @Click
    void onSortClicked()
    {
        SixButtonDialog dialog = new SixButtonDialog(getActivity());
        dialog.show();

        dialog.setCallback(new SortChoiceListener(this, dialog));
    }

    void reload()
    {
        // Re-runs the full query with the current sortOrder, and refreshList then shows it in the
        // current viewMode.
        loadHouses();
    }

    @Override
    public void onBackPressed()
    {
        // resultMode 1 makes this screen report RESULT_OK once, set before the screen finishes;
        // otherwise a keyword or property query reopens the main menu.
        if (resultMode == 1)
        {
            setResult(RESULT_OK);
            resultMode = 0;
        }
        else
        {
            // keyword is checked before propertyId, and each is cleared after use, so a further
            // back press on this instance does not show the menu again.
            if (keyword != null)
            {
                MainUI.instance.showMenu();
                keyword = null;
            }
            else if (propertyId != 0)
            {
                MainUI.instance.showMenu();
                propertyId = 0;
            }
        }
        super.onBackPressed();
        // Runs after super.onBackPressed, so the filter bar is hidden even as the screen closes.
        setFilterVisibility(View.GONE);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();

        // The user is re-read and the list is queried again each time the screen returns to the
        // front.
        currentUser = userService.getCurrentUser();

        loadHouses();
    }
}
