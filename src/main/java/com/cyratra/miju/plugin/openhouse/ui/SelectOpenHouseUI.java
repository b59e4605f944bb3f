/*
 * Screen that lists the current user's broker houses in a grid so one can be picked for opening.
 * init sets the title, reads the current user and starts loadHouses, which fetches one page off
 * the UI thread and hands it to showHouses to fill the adapter. Picking an item opens OpenHouseUI_
 * with request code 530. An OK result from there is passed back as this screen's OK result, and
 * then this screen closes.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Intent;
import android.widget.GridView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.BrokerHouseAdapter;
import com.cyratra.miju.ui.common.BrokerHouseAdapter2;
import com.cyratra.miju.ui.common.TopBar;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_select_open_house)
public class SelectOpenHouseUI extends BaseActivity{
	@ViewById(R.id.select_open_houses_gridview)
	GridView gridView;
	@Extra
	TradeType saleRentType = TradeType.SALE; 
	@Bean
	TopBar titleBar;
	@Bean
	BrokerHouseService brokerHouseService;
	@Bean
	AccountService accountService; 
	@Bean
	BrokerHouseAdapter adapter;
	@Bean
	BrokerHouseAdapter2 adapter2;
	User user;
	List<BrokerHouse> houses;
	/**
	 * Nothing here changes offset or limit, so a request covers at most the first 20 houses.
	 */
	int offset = 0;
	int limit = 20;

	@Click
	public void onBackClick() {
		this.onBackPressed();
	}

	@ItemClick(value={R.id.select_open_houses_gridview})
	void onItemClick(int position){
		try{
			// The item is read from the grid's current adapter. Any exception, for example a click
			// before showHouses has set the adapter, is printed and the click is ignored.
			BrokerHouse house = ((BrokerHouseAdapter)gridView.getAdapter()).getItem(position);
			OpenHouseUI_.createIntentBuilder(SelectOpenHouseUI.this).brokerHouse(house).saleRentType(saleRentType).startForResult(530);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@OnActivityResult(530)
	void onOpenResult(int result, Intent data){
		// Only RESULT_OK is propagated. A cancel from the opening screen leaves this list open.
		if(result == RESULT_OK){
			setResult(RESULT_OK);
			this.onBackPressed();
		}
	}
	
	@AfterViews
	void init(){
		titleBar.setTitle("选择房源");
		user = accountService.getCurrentUser();
		loadHouses();
	}
	
	@Background
	void loadHouses(){
		SortType incomingSort = SortType.LAST_UPDATE;
		// Runs off the UI thread. It needs user, which init sets just before calling this method.
		houses = brokerHouseService.getBrokerHouses(user.id, saleRentType, incomingSort, offset, limit);
		showHouses();
	}
	
	@UiThread
	void showHouses(){
		adapter.setItems(houses);
		gridView.setAdapter(adapter);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
