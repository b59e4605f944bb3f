/*
 * Lists the properties for one trade type taken from a fragment argument, in a list or summary
 * layout. init loads the current user, sets the divider for the display mode, starts a background
 * page load and installs a PropertyAdapter that reads displayMode back from this fragment.
 * loadProperties fetches the properties and fills each houseCount with one extra house query per
 * property. It then hands the list to the adapter on the UI thread through refreshAdapter. Tapping
 * a row opens the house query screen for that property with the same trade type.
 */
package com.cyratra.miju.ui.client2;

import android.widget.ImageButton;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.PropertyService;
import com.cyratra.miju.ui.house.HouseByQueryUI_;
import com.cyratra.miju.ui.house.QueryType;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fm_property_list)
public class HouseListFragment extends BaseFragment {

	/**
	 * Trade type passed in as a fragment argument; it filters the property query and each
	 * per-property house query, and is forwarded when a row is tapped.
	 */
	@FragmentArg
	TradeType query;
	@ViewById(2131099743) ListView listView;
	@ViewById(R.id.property_list_sort) ImageButton sortButton;
	@ViewById(R.id.property_map_view) ImageButton mapButton;

	@Bean BrokerHouseService houseService;
	@Bean PropertyService propertyService;
	@Bean AccountService accountService;
		
	/**
	 * Set by loadUser; loadProperties reads user.id for every service call, so loadUser has to run
	 * before it.
	 */
	User user;
	List<Property> properties;
	PropertyAdapter adapter;
	
	public DisplayMode displayMode=DisplayMode.LIST;	
	/**
	 * Starts true, but init sets it false and nothing here sets it back, so every onResume, the
	 * first one included, runs init again: the data reloads and a new adapter replaces the old
	 * one.
	 */
	private boolean initialized = true;
	int pageIndex=-1;
			
	private List<Property> sortByHouseCount(List<Property> properties) {
		// Sorts the given list in place, highest houseCount first, and returns that same list
		// instance.
		Collections.sort(properties, new PropertyCountComparator(this));
		return properties;
	}
		
	private void updateDivider() {		
		listView.setSelector(2131230786);
		// Summary rows get no divider; list rows get a 1-pixel divider.
		if (isSummaryMode()) {
			listView.setDividerHeight(0);
		} else {
			listView.setDividerHeight(1);
		}
	}	
	private void loadUser(){
		user = accountService.getCurrentUser();
	}
	
	public TradeType getQuery(){
		return query;
	}
	
	@ItemClick(2131099743) void onItemClick(int position){
		Property property=adapter.getItem(position);
		TradeType query=getQuery();
		HouseByQueryUI_.newIntentBuilder(getActivity())
		.withQueryType(QueryType.PROPERTY).withSaleRentType(query).withPropertyId(property.id).start();
	}
	
	public void setDisplayMode(DisplayMode displayMode_) 
	{
		displayMode = displayMode_;
		updateDivider();
		refreshAdapter();
    }
	@AfterViews void init(){
		initialized=false;
		loadUser();
		updateDivider();
		loadProperties(pageIndex);
		// The adapter is created after the background load starts, but the load reaches it only
		// through refreshAdapter, which is posted to the UI thread and so runs after init has
		// returned and the adapter is set.
		adapter=new PropertyAdapter(this,getActivity());
		listView.setAdapter(adapter);
	}	
	@Background public void loadProperties(int pageIndex){
        TradeType query=getQuery();
        // Runs off the UI thread and replaces the shared properties list; the pageIndex argument
        // goes straight to the service.
        properties = propertyService.getPropertiesBySaleRentType(user.id, query, pageIndex);		
		for(int idx=0;idx<properties.size();idx++){
			long id=properties.get(idx).id;
			// One house query per property, used only for its size, so a page of n properties
			// costs n + 1 service calls.
			List<BrokerHouse> houses=houseService.getHousesByProperty(user.id, id, getQuery(), SortType.LAST_UPDATE);
			properties.get(idx).houseCount=houses.size();
			
		}
		refreshAdapter();
	}

    boolean isSummaryMode() {
		return displayMode==DisplayMode.SUMMARY;
	}

	public void refreshProperties()
	{
		// Expects properties to be loaded already; the list is reordered by house count before it
		// is rebound.
		properties = sortByHouseCount(properties);
		adapter.setItems(properties);
		adapter.notifyDataSetChanged();
	}
	
	@UiThread void refreshAdapter() {
		adapter.setItems(properties);
        adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if(!initialized){
			init();
		}
	}
}
