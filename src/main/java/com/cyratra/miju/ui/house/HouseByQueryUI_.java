/*
 * Activity subclass that fills HouseByQueryUI's fields from intent extras and service singletons,
 * binds views and click handlers once content is set, and moves some base-class work between
 * threads. onCreate reads extras and fetches services before the base onCreate runs.
 * setContentView then binds the views, calls setup on each service and adapter object, and runs
 * initViews last, so those fields are ready by that point. deleteHouse and loadHouses are handed
 * to BackgroundExecutor, while onDeleteResult and refreshList are posted to handler_.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.PropertyManager;
import com.cyratra.miju.ui.common.BrokerHouseAdapterImpl;
import com.cyratra.miju.ui.common.BrokerHouseAdapterWrapper;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class HouseByQueryUI_
        extends HouseByQueryUI {

	/**
	 * Built with the no-argument constructor, so it is tied to the looper of the thread that
	 * creates the activity, which for framework-created activities is the main thread; Runnables
	 * posted here run there.
	 */
	private Handler handler_ = new Handler();

    public static HouseQueryIntentBuilder newIntentBuilder(Context context) {
        return new HouseQueryIntentBuilder(context);
    }

    /**
     * Unchecked cast whose target type is inferred from the assigned field, so a wrong extra type
     * raises ClassCastException at the assignment inside the callers' try blocks, not here.
     */
    private <T> T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * Runs before super.onCreate: extras are read first, then the service and adapter instances
     * are fetched so base-class creation code sees them; savedInstanceState is not used.
     */
    private void injectBeans(Bundle savedInstanceState) {
        bindListLongClick();
        propertyService = PropertyManager.getInstance(this);
        listAdapter = BrokerHouseAdapterImpl.create(this);
        gridAdapter = BrokerHouseAdapterWrapper.create(this);
        titleBar = TopBarImpl.build(this);
        userService = AccountServiceImpl.getInstance(this);
        houseService = NotificationService.getInstance(this);
    }

    // Used by the posted runnables to run the base implementation.
    static void callSuperRefreshList(HouseByQueryUI_ ui) {
        ui.superRefreshList();
    }

    /**
     * These static wrappers take the activity explicitly because the private super-call methods
     * they forward to are reachable only from inside this class.
     */
    static void callSuperDeleteHouse(HouseByQueryUI_ ui, BrokerHouse item, int position) {
        ui.superDeleteHouse(item, position);
    }

    static void callSuperOnDeleteResult(HouseByQueryUI_ ui, boolean success, BrokerHouse item, int position) {
        ui.superOnDeleteResult(success, item, position);
    }

    static void callSuperLoadHouses(HouseByQueryUI_ ui) {
        ui.superLoadHouses();
    }

    /**
     * Called from every setContentView overload, so the layout must already be inflated; any
     * findViewById may return null, and listeners are attached only to views that exist.
     */
    private void bindGridLongClick() {
        listView = ((ListView) findViewById(R.id.list));
        titleView = ((TextView) findViewById(R.id.filterText));
        gridView = ((GridView) findViewById(R.id.grid));
        filterBar = ((LinearLayout) findViewById(R.id.filter_bar_layout));
        View view_filterText = (View) findViewById(R.id.filterText);
        if (view_filterText!= null) {
	        view_filterText.setOnClickListener(new FilterClickListener(this));
        }
        View view_searchIcon = (View) findViewById(R.id.searchIcon);
        if (view_searchIcon!= null) {
	        view_searchIcon.setOnClickListener(new SearchClickListener(this));
        }
        View view_sortIcon = (View) findViewById(R.id.sortIcon);
        if (view_sortIcon!= null) {
	        view_sortIcon.setOnClickListener(new SortClickListener(this));
        }
        View view_tabIcon = (View) findViewById(R.id.tabIcon);
        if (view_tabIcon!= null) {
	        view_tabIcon.setOnClickListener(new TabClickListener(this));
        }
        View view_btnBack = (View) findViewById(R.id.btnBack);
        if (view_btnBack!= null) {
	        view_btnBack.setOnClickListener(new BackClickListener(this));
        }
        // The grid and the list get different item-click listener classes, so taps in each view
        // are dispatched separately.
        AdapterView view_grid = (AdapterView) findViewById(R.id.grid);
        if (view_grid!= null) {
	        view_grid.setOnItemClickListener(new ItemClickListener(this));
        }
        AdapterView view_list = (AdapterView) findViewById(R.id.list);
        if (view_list!= null) {
	        view_list.setOnItemClickListener(new ItemClickListener2(this));
        }
        ((PropertyManager) propertyService).buildPropertyQuery();
        ((BrokerHouseAdapterImpl) listAdapter).refresh();
        ((BrokerHouseAdapterWrapper) gridAdapter).releaseHostItem();
        ((TopBarImpl) titleBar).bindViews();
        ((AccountServiceImpl) userService).init();
        ((NotificationService) houseService).refresh();
        // Runs only after views are bound and every collaborator's setup call above has run.
        initViews();
    }

    /**
     * The extra keys differ from the field names ("num" feeds resultMode, "tag" feeds keyword,
     * "saleRentType" feeds dealType, "requirementModel" feeds requirement), so callers must use
     * these keys. A missing key or a wrongly typed value leaves that field unchanged; with no
     * extras nothing is touched.
     */
    private void bindListLongClick() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey("queryType")) {
                try {
                    queryType = castExtra(extras.get("queryType"));
                } catch (ClassCastException e) {
                    Log.e("HouseByQueryUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras.containsKey("requirementModel")) {
                try {
                    requirement = castExtra(extras.get("requirementModel"));
                } catch (ClassCastException e) {
                    Log.e("HouseByQueryUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras.containsKey("propertyId")) {
                try {
                    // Explicit Long cast, so a value stored as another type, such as an Integer,
                    // fails the cast and is only logged.
                    propertyId = ((Long) extras.get("propertyId"));
                } catch (ClassCastException e) {
                    Log.e("HouseByQueryUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras.containsKey("num")) {
                try {
                    resultMode = ((Integer) extras.get("num"));
                } catch (ClassCastException e) {
                    Log.e("HouseByQueryUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras.containsKey("tag")) {
                try {
                    keyword = castExtra(extras.get("tag"));
                } catch (ClassCastException e) {
                    Log.e("HouseByQueryUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras.containsKey("saleRentType")) {
                try {
                    dealType = castExtra(extras.get("saleRentType"));
                } catch (ClassCastException e) {
                    Log.e("HouseByQueryUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Hands the item and position to BackgroundExecutor and returns at once; no deletion work runs
     * on the calling thread.
     */
    @Override
    public void deleteHouse(final BrokerHouse item, final int position) {
        BackgroundExecutor.execute(new DeleteHouseRunnable(this, item, position));
    }

    /**
     * Posted to handler_, so result handling runs on that thread even when the delete finished in
     * the background.
     */
    @Override
    public void onDeleteResult(final boolean success, final BrokerHouse item, final int position) {
        handler_.post(new UpdateHouseRunnable(this, success, item, position));
    }

    @Override
    public void loadHouses() {
        BackgroundExecutor.execute(new LoadHousesRunnable(this));
    }

    @Override
    public void refreshList() {
        handler_.post(new ReloadRunnable2(this));
    }

    /**
     * Order matters: extras and services are set before super.onCreate, and the setContentView
     * call here triggers view binding and initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_by_query);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so a first,
        // non-repeated back press is forwarded by hand; the event still reaches super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()< 5)) {
            if ((((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)))) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every overload binds views right after the content is set, so replacing the content repeats
     * all binding and service setup.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindGridLongClick();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindGridLongClick();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindGridLongClick();
    }

    /**
     * A new intent re-reads extras; keys absent from it keep their earlier values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        bindListLongClick();
    }

    /**
     * The overrides above replace these base methods with threaded versions, so only these private
     * bridges reach the base code.
     */
    private void superRefreshList() {
        super.refreshList();
    }

    private void superDeleteHouse(BrokerHouse item, int position) {
        super.deleteHouse(item, position);
    }

    private void superOnDeleteResult(boolean success, BrokerHouse item, int position) {
        super.onDeleteResult(success, item, position);
    }

    private void superLoadHouses() {
        super.loadHouses();
    }
}
