/*
 * Lets the user keep a set of service districts, each a city zone plus a district, in two parallel
 * lists: districtModels and cityzoneIdList. Every add, set and remove below changes both lists at
 * the same index. setupViews rebuilds the lists from comma-joined extras and fills three rows.
 * Each row click records selectedSlot and appendMode, then starts the city-zone picker with
 * request code 0, and onDistrictResult adds or replaces an entry when the picker returns. The
 * clear handlers drop entries, and onConfirm joins the lists back into comma strings and returns
 * them as the activity result.
 */
package com.cyratra.miju.ui.broker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.model.PropertyDistrictModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.add_service_district_ui)
public class AddServiceDistrictUI extends BaseActivity {
	@Extra
	long cityzoneId;
	@Extra
	String cityzoneName;
	@Extra
	String zoneNames;
	@Extra
	String districtName;
	@Extra
	String districtIds;
	@Extra
	String cityzoneIds;
	@Extra
	String propertyDistrictNames;
	@Extra
	long districtId;
	/**
	 * Row index 0, 1 or 2. A picker result overwrites this slot when appendMode is false, and this
	 * slot's label is the one refreshed after a pick.
	 */
	int selectedSlot = 0;
	// 1 after the second district was cleared, so the next pick refills that slot
	int pendingRemoval = 0;
	// true when the next picked district is added instead of replacing the selected slot
	boolean appendMode = true;
	
	/**
	 * Set to the activity in onCreate, so it refers to the most recently created instance.
	 */
	public static AddServiceDistrictUI instance;
	
	@Bean
	AccountService propertyDistrictService;
	
	@ViewById(R.id.ae_list)
	ListView districtList;
	
	/**
	 * Throws IndexOutOfBoundsException when index is not below the list size, so callers check
	 * districtModels.size() first.
	 */
	public long getCityzoneIdAt(int index) {
		return cityzoneIdList.get(index);
	}
	
	/**
	 * Entry i is the city zone id of districtModels entry i.
	 */
	private List<Long> cityzoneIdList = new ArrayList<Long>();
	private List<PropertyDistrictModel> districtModels = new ArrayList<PropertyDistrictModel>();
	
	@ViewById
	TextView cityzoneText;
	
	@ViewById
	TextView secondDistrictText;
	
	@ViewById
	TextView thirdDistrictText;
	
	@ViewById
	TextView districtCountText;
	
	@ViewById
	TextView firstAddButtonText;
	
	@ViewById
	TextView thirdAddButtonText;
	
	@ViewById
	LinearLayout secondContainer;
	
	@ViewById
	LinearLayout thirdContainer;
	
	@ViewById
	ImageView secondRemoveIcon;
	
	@ViewById
	ImageView thirdRemoveIcon;
	
	@AfterViews
	void setupViews() {
		// The three extras are parallel lists: ids and cityzones split on ",", labels on two
		// spaces after trimming. "5,7" with "  A-x  B-y" gives labels "A-x", "B-y".
		if(districtIds != null && districtName != null && cityzoneIds != null) {
			String[] ids = districtIds.split(",");
			// Long.parseLong throws NumberFormatException on a non-numeric id, and labels[i]
			// throws when there are fewer labels than ids.
			String[] labels = districtName.trim().split("  ");
			String[] districtZones = cityzoneIds.split(",");
			for(int i=0; i<ids.length; i++) {
				PropertyDistrictModel prop = new PropertyDistrictModel();
				prop.id = Long.parseLong(ids[i]);
				// The two spaces removed by the split are put back, so loaded names have the same
				// "  zone-district" form that onDistrictResult builds and that onConfirm trims.
				prop.name = "  " + labels[i];
				prop.cityzoneId = Long.parseLong(districtZones[i]);
				districtModels.add(prop);
			}
			// This is filled from its own loop over the zone ids, so it only matches
			// districtModels when the ids and zones extras have the same count.
			for(int i=0; i<districtZones.length; i++) {
				cityzoneIdList.add(Long.parseLong(districtZones[i]));
			}
		}
		
		if(districtModels.size() > 0) {
			cityzoneText.setText(districtModels.get(0).name);
		}
		// Rows two and three start hidden with their add buttons visible. They are then shown by
		// count, so a count of 1, or more than 3, shows only the first label.
		secondDistrictText.setVisibility(View.GONE);
		firstAddButtonText.setVisibility(View.VISIBLE);
		thirdDistrictText.setVisibility(View.GONE);
		thirdAddButtonText.setVisibility(View.VISIBLE);
		
		if(districtModels.size() == 2) {
			showSecondDistrict(districtModels.get(1).name);
		} else if(districtModels.size() == 3) {
			showSecondDistrict(districtModels.get(1).name);
			showThirdDistrict(districtModels.get(2).name);
		}
		
	}
	
	@OnActivityResult(0)
    void onDistrictResult(int result, Intent data) {
		if(RESULT_OK == result) {
        	cityzoneName = data.getStringExtra("cityzoneName");
        	districtName = data.getStringExtra("districtName");
        	districtId = data.getLongExtra("districtId", -1);
        	cityzoneId = data.getLongExtra("cityzoneId", -1);
        	if(cityzoneName != null && districtName != null && districtId != -1 && cityzoneId != -1) {
        		boolean exists = false;
        		PropertyDistrictModel model = new PropertyDistrictModel();
        		// For example, zone "A" and district "x" give "  A-x". That label and the id are
        		// both checked for duplicates.
        		model.name = "  " + cityzoneName + "-" + districtName;
        		model.id = districtId;
        		model.cityzoneId = cityzoneId;
        		for(PropertyDistrictModel prop : districtModels) {
        			if(prop.id == districtId || prop.name.equals(model.name)) {
        				exists = true;
        				break;
        			}
        		}
        		if(!exists) {
        			if(appendMode) {
        				// After the second row was cleared, the former third entry sits at index
        				// 1. The pick goes into index 1 and that entry moves to the end, so
        				// [A,B,C] cleared to [A,C] and then given D becomes [A,D,C].
        				if(pendingRemoval == 1 && districtModels.size() > 1) {
        					PropertyDistrictModel oldSecond = districtModels.get(1);
		    				districtModels.set(1, model);
		    				districtModels.add(oldSecond);
		    				Long oldId = cityzoneIdList.get(1);
		    				cityzoneIdList.set(1, model.cityzoneId);
		    				cityzoneIdList.add(oldId);
        				} else {
	        				districtModels.add(model);
	        	        	cityzoneIdList.add(model.cityzoneId);
        				}
        				pendingRemoval = 0;
        				cityzoneText.setText(districtModels.get(0).name);
    				} else {
    					districtModels.set(selectedSlot, model);
    		        	cityzoneIdList.set(selectedSlot, model.cityzoneId);
    				}
        			// Only the label of the row in selectedSlot is refreshed. When appending from
        			// an empty list, selectedSlot is 0, so the first row shows the new entry.
        			if(selectedSlot == 0) {
        				cityzoneText.setText(model.name);
        			} else if(selectedSlot == 1) {
        				showSecondDistrict(model.name);
        				secondDistrictText.setText(model.name);
        			} else {
        				thirdDistrictText.setText(model.name);
        				showThirdDistrict(model.name);
        			}
        			// After a successful pick, a later result replaces selectedSlot unless a row
        			// click sets appendMode to true again.
        			appendMode = false;
        			return;
        		}
        		// Asks the user to pick again, naming the zone and district already chosen; the
        		// lists stay unchanged.
        		showToast("您已选择" + cityzoneName + districtName + ",请重新选择！");
        	} else if(districtModels.size() == 0) {
				// A successful return with incomplete data while nothing is selected closes the
				// screen.
				finish();
			}
        }
    }

	/**
	 * Shows the second row with its label, and hides the first add button and the second remove
	 * icon.
	 */
	public void showSecondDistrict(String text) {
		secondDistrictText.setVisibility(View.VISIBLE);
		firstAddButtonText.setVisibility(View.GONE);
		secondContainer.setVisibility(View.VISIBLE);
		secondRemoveIcon.setVisibility(View.GONE);
		
		secondDistrictText.setText(text);
	}
	
	@Click
	void clearSecondDistrict() {
		pendingRemoval = 1;
		cityzoneIdList.remove(1);
		districtModels.remove(1);
		secondContainer.setVisibility(View.GONE);
		secondRemoveIcon.setVisibility(View.VISIBLE);
		secondDistrictText.setVisibility(View.GONE);
		firstAddButtonText.setVisibility(View.VISIBLE);
	}
	
	public void showThirdDistrict(String text) {
		thirdContainer.setVisibility(View.VISIBLE);
		thirdRemoveIcon.setVisibility(View.GONE);
		thirdDistrictText.setVisibility(View.VISIBLE);
		thirdAddButtonText.setVisibility(View.GONE);
		
		thirdDistrictText.setText(text);
	}
	
	@Click
	void clearThirdDistrict() {
		// With only two entries, for example after the second row was cleared, the third row's
		// entry sits at index 1.
		if(districtModels.size() == 2) {
			cityzoneIdList.remove(1);
			districtModels.remove(1);
		} else {
			cityzoneIdList.remove(2);
			districtModels.remove(2);
		}
		thirdContainer.setVisibility(View.GONE);
		thirdRemoveIcon.setVisibility(View.VISIBLE);
		thirdDistrictText.setVisibility(View.GONE);
		thirdAddButtonText.setVisibility(View.VISIBLE);
	}
	
	@Click
    void onSelectFirstZone() {
    	selectedSlot = 0;
    	appendMode = false;
    	
        CityzoneUIBuilder next = CityzoneUI_.createBuilder(this);
    	if(districtModels.size() < 1) {
    		appendMode = true;
    	} else {
    		long zoneId = getCityzoneIdAt(0);
    		
    		next.withDistrictId(districtModels.get(0).id);
    		next.withZoneId(zoneId);
    	}
    	next.start(0);
    }
	
	@Click
	void onSelectSecondZone() {
		CityzoneUIBuilder next = CityzoneUI_.createBuilder(this);
		selectedSlot = 1;

    	// Appends when the slot is empty or was just cleared; otherwise it hands the current ids
    	// over and replaces slot 1.
    	if(districtModels.size() < 2 || pendingRemoval == 1) {
    		appendMode = true;
    	} else {
    		appendMode = false;
    		long zoneId = getCityzoneIdAt(1);
    		next.withDistrictId(districtModels.get(1).id);
    		next.withZoneId(zoneId);
    	}
    	next.start(0);
	}
    
    @Click
	void onSelectThirdZone() {
    	CityzoneUIBuilder next = CityzoneUI_.createBuilder(this);
    	selectedSlot = 2;

    	// Appends while fewer than three entries exist; otherwise it replaces slot 2.
    	if(districtModels.size() < 3) {
    		appendMode = true;
    	} else {
    		appendMode = false;
    		long zoneId = getCityzoneIdAt(2);
    		next.withDistrictId(districtModels.get(2).id);
    		next.withZoneId(zoneId);
    	}
    	next.start(0);
	}
    
    @Click
    void onConfirm() {
    	String districtFullnameText = "";
    	String districtIdsText = "";
    	String cityzoneIdsText = "";
		
    	if(districtModels.size() > 0) {
    		zoneNames = "";
    		propertyDistrictNames = "";
			for(PropertyDistrictModel prop : districtModels) {
				districtFullnameText += prop.name;
				
				// A name without "-" makes split[1] throw ArrayIndexOutOfBoundsException.
				String[] split = prop.name.trim().split("-");
				zoneNames += split[0] + ",";
				// area district name
				propertyDistrictNames += split[1] + ",";
				districtIdsText += prop.id + ",";
				cityzoneIdsText += prop.cityzoneId + ",";
			}
			
			Intent intent = new Intent();
			intent.putExtra("districtName", districtFullnameText);
			intent.putExtra("districtIds", districtIdsText);
			intent.putExtra("cityzoneIds", cityzoneIdsText);
			intent.putExtra("zoneNames", zoneNames);
			intent.putExtra("propertyDistrictNames", propertyDistrictNames);
			
			// Returns result code 0x67 with the joined strings, then closes through onBackPressed.
			setResult(0x67, intent);
			onBackPressed();
    	} else {
    		// Nothing is returned while the list is empty; the toast asks the user to pick at
    		// least one district.
    		showToast("至少选择一个服务片区");
    	}
		
	}
    @Click
	public void onCancel() {
		onBackPressed();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	instance = this;
    	
    	if(districtIds == null || districtIds.equals("")) {
	    	CityzoneUIBuilder next = CityzoneUI_.createBuilder(this);
	    	next.start(0);
    	}
    	super.onCreate(savedInstanceState);
    }
    
}
