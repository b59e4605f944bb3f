/*
 * Shows one residential property's details and photos. setupViews colours the labels, creates the
 * photo adapter and, when brokerHouse carries a positive property id, calls loadProperty.
 * loadProperty reads the local copy, fetches and saves the server detail when that copy is missing
 * or has no address, and always hands the result to showProperty. showProperty fills each text
 * view with the value or a fallback and builds one photo group from the joined image ids. In the
 * annotated subclass loadProperty runs on a background executor and showProperty is posted to the
 * main thread, so the network and storage work stays off the views' thread. property and
 * photoGuids are the shared state later read by openMap and by the photo click listener.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.model.PropertyModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.PropertyService;
import com.cyratra.miju.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

// 小区详细信息界面
@EFragment(R.layout.property_info_character)
public class PropertyCharacterFragment extends Fragment {
	/**
	 * Used here only to resolve zone and district names from their ids.
	 */
	@Bean AccountService locationDao;
	@Bean PropertyService propertyDao;

	@ViewById TextView labelText1;
	@ViewById TextView labelText2;
	@ViewById TextView labelText3;
	@ViewById TextView propertyTypeText;
	@ViewById TextView aliasText;
	@ViewById TextView propertyRightText;
	@ViewById TextView buildingNameText;
	public @ViewById TextView addressText;
	@ViewById TextView cityzoneText;
	@ViewById TextView districtText;
	public @ViewById TextView averagePriceText;
	public @ViewById TextView finishDateText;
	public @ViewById TextView propertyFeeText;
	public @ViewById TextView manageCompanyText;
	public @ViewById TextView developerText;
	public @ViewById TextView totalHouseText;
	public @ViewById TextView packsDetailText;
	public @ViewById TextView greenaryRateText;
	public @ViewById TextView capacityText;
	public @ViewById TextView buildingAreaText;
	public @ViewById TextView summaryText;
	@ViewById ListView photoList;
	
	/**
	 * Created in setupViews, before any load can start, so showProperty always finds it set.
	 */
	PropertyPhotoAdapter photoAdapter;
	/**
	 * Must be set by the caller before the views are set up; if it is null or carries no positive
	 * id, nothing loads and every view keeps its layout text.
	 */
	public BrokerHouse brokerHouse;

	/**
	 * Written by loadProperty on the worker thread and read by openMap; stays null until a load
	 * returns something.
	 */
	Property property = null;
	/**
	 * Filled by showProperty from the joined image ids and read by PhotoClickListener when it
	 * opens the viewer.
	 */
	String[] photoGuids = null;
	
	/**
	 * 根据小区服务端数据对象，构建小区本地数据对象
	 * 
	 * @param model
	 * @return
	 */
	private Property toProperty(PropertyModel model) {
		// Copies each server field one to one, except zone goes to cityzoneId, city to cityId and
		// packsDetail to packsDetial; the cityzone and district objects are left unset, so
		// showProperty resolves them by id. A null model throws on the first field, and
		// loadProperty catches that.
		Property property = new Property();
		
		property.id = model.id;
		property.name = model.name;
		property.address = model.address;
		property.averagePrice = model.averagePrice;
		property.buildingArea = model.buildingArea;
		property.capacity = model.capacity;
		property.cityId = model.city; 
		property.cityzoneId = model.zone;
		property.defaultImg = model.defaultImg;
		property.developerName = model.developerName;
		property.finishDate = model.finishDate;
		property.floorplans = model.floorplans;
		property.greenaryRate = model.greenaryRate;
		property.indoorPhotos = model.indoorPhotos;
		property.locationX = model.locationX;
		property.locationY = model.locationY;
		property.manageCompanyName = model.manageCompanyName;
		property.outviews = model.outviews;
		property.packsDetial = model.packsDetail;
		property.propertyDistrictId = model.propertyDistrictId;
		property.propertyFee = model.propertyFee;
		property.propertyType = model.propertyType;
		property.propertyTypeName = model.propertyTypeName;
		property.summary = model.summary;
		property.totalHouse = model.totalHouse;
		
		property.buildingInfo = model.buildingInfo;
		property.mamagementTel = model.mamagementTel;
		property.managementAddress = model.managementAddress;
		property.waterSupply = model.waterSupply;
		property.heatingSupply = model.heatingSupply;
		property.electricitySupply = model.electricitySupply;
		property.gasSupply = model.gasSupply;
		property.communicationInfo = model.communicationInfo;
		property.securityManagemen = model.securityManagemen;
		property.healthService = model.healthService;
		property.monthToMonth = model.monthToMonth;
		property.yearToYear = model.yearToYear;
		property.soufunPropertyType = model.soufunPropertyType;
		property.buildingStructure = model.buildingStructure;
		property.propertyRight = model.propertyRight;
		property.alias = model.alias;
		property.buildingType = model.buildingType;
		property.buildingName = model.buildingName;
		
		return property;		
	}
	
	@AfterViews
	void setupViews(){
		// 设置标签字符串颜色
		final List<TextView> labelTexts = new ArrayList<TextView>();
		labelTexts.add(labelText1);	labelTexts.add(labelText2);	labelTexts.add(labelText3);
		for (int i = 0, ii = labelTexts.size(); i < ii; ++i) {
			final TextView labelText = labelTexts.get(i);
	        CharSequence text = labelText.getText();
	        SpannableString spannable = new SpannableString(text);
		    // Colours the characters at index 1 and 2 red (the end index 3 is exclusive), so each
		    // label's text needs at least three characters or setSpan throws.
		    spannable.setSpan(new ForegroundColorSpan(0xFFFF0000), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		    labelText.setText(spannable);
		}
			
		photoAdapter = new PropertyPhotoAdapter(this, getActivity());
		// Prefers houseInfo.propertyId, then the embedded property's id; when both are zero or
		// negative no load starts.
		if(brokerHouse != null && brokerHouse.houseInfo != null && brokerHouse.houseInfo.propertyId > 0)
			loadProperty(brokerHouse.houseInfo.propertyId);
		else if(brokerHouse != null && brokerHouse.houseInfo != null && brokerHouse.houseInfo.property != null && brokerHouse.houseInfo.property.id > 0)
			loadProperty(brokerHouse.houseInfo.property.id);
	}
	
	@Background void loadProperty(long propertyId){
		try{
			// The local store is tried first so a complete cached record avoids a server call.
			property = propertyDao.getPropertyById(propertyId);
			// A missing or empty address marks the local copy as incomplete, so the detail is
			// fetched from the server, converted and saved in place of it.
			if(property == null || property.address == null || property.address.equals("")){
				PropertyModel model = propertyDao.getPropertyDetail(propertyId);
				property = toProperty(model);
				propertyDao.saveProperty(property);
			}
		}catch(Exception e){
			// Errors are only printed; property keeps whatever it held before the failing step,
			// such as the incomplete local copy or null.
			e.printStackTrace();
		}finally{
			// In finally, so the view update is always requested even after an error; showProperty
			// does nothing for null.
			showProperty(property);
		}
	}
	
	@UiThread void showProperty(Property property){
		// With a null property every view keeps the text it had.
		if(property != null){
			if(property.propertyTypeName != null && !property.propertyTypeName.equals(""))
				propertyTypeText.setText(property.propertyTypeName);
			else
				propertyTypeText.setText("暂无");
			
			if(property.address != null && !property.address.equals(""))
				addressText.setText(property.address);
			else
				addressText.setText("暂无");
			
			// Numeric fields of zero or less count as missing, so a zero price shows the fallback.
			if(property.averagePrice > 0)
				averagePriceText.setText(property.averagePrice + "");
			else
				averagePriceText.setText("暂无");
			
			if(property.buildingArea > 0)
				buildingAreaText.setText(property.buildingArea + " 平米");
			else
				buildingAreaText.setText("暂无");
			
			if(property.developerName != null && !property.developerName.equals(""))
				developerText.setText(property.developerName);
			else
				developerText.setText("暂无");
			
			if(property.capacity != null && !property.capacity.equals(""))
				capacityText.setText(property.capacity);
			else
				capacityText.setText("暂无");
			
			// new Date(long) reads finishDate as milliseconds since the epoch; the fallback below
			// depends only on what formatDate returns, not on finishDate being zero.
			String finishDate = DateUtils.formatDate(new Date(property.finishDate), "yyyy年MM月dd日");
			if(finishDate != null && !finishDate.equals(""))
				finishDateText.setText(finishDate);
			else
				finishDateText.setText("暂无");
			
			if(property.greenaryRate != null && !property.greenaryRate.equals(""))
				greenaryRateText.setText(property.greenaryRate);
			else
				greenaryRateText.setText("暂无");
			
			if(property.manageCompanyName != null && !property.manageCompanyName.equals(""))
				manageCompanyText.setText(property.manageCompanyName);
			else
				manageCompanyText.setText("暂无");
			
			if(property.packsDetial != null && !property.packsDetial.equals(""))
				packsDetailText.setText(property.packsDetial + "");
			else
				packsDetailText.setText("暂无");
			
			if(property.propertyFee != null && !property.propertyFee.equals(""))
				propertyFeeText.setText(property.propertyFee);
			else
				propertyFeeText.setText("暂无");
			
			if(property.summary != null && !property.summary.equals(""))
				summaryText.setText(property.summary);
			else
				summaryText.setText("暂无");
			
			if(property.totalHouse > 0)
				totalHouseText.setText(property.totalHouse + "");
			else
				totalHouseText.setText("暂无");
			
			// Alias, building name and property right are checked only for null, so an empty
			// string shows as blank rather than the fallback.
			if(property.alias != null)
				aliasText.setText(property.alias);
			else
				aliasText.setText("暂无");
			
			if (property.buildingName != null)
				buildingNameText.setText(property.buildingName);
			else
				buildingNameText.setText("暂无");
			
			if(property.propertyRight != null)
				propertyRightText.setText(property.propertyRight);
			else
				propertyRightText.setText("暂无");
			
			// Prefers the embedded zone's name, then looks the zone up by cityzoneId; this lookup
			// runs on the thread showProperty is posted to.
			if(property.cityzone != null && property.cityzone.name != null)
				cityzoneText.setText(property.cityzone.name);
			else if(property.cityzoneId > 0){
				Cityzone cityzone = locationDao.getCityzone(property.cityzoneId);
				if(cityzone != null)
					cityzoneText.setText(cityzone.name);
				else
					cityzoneText.setText("未知城区");
			}else
				cityzoneText.setText("未知城区");
			
			// Same order as for the zone: embedded district name, then a lookup by
			// propertyDistrictId, then the fallback.
			if(property.district != null && property.district.name != null)
				districtText.setText(property.district.name);
			else if(property.propertyDistrictId > 0){
				District district = locationDao.getDistrict(property.propertyDistrictId);
				if(district != null)
					districtText.setText(district.name);
				else
					districtText.setText("未知片区");
			}else
				districtText.setText("未知片区");
			
			// 合并户型图、外景图和室内图的图片ID
			String imgIds = "";
			// Ids are joined in the order floor plans, outside views, indoor photos, with commas
			// and skipping empty parts; for example "a,b", "" and "c" give "a,b,c".
			String floorplans = property.floorplans;
			if(floorplans != null && !floorplans.equals(""))
				imgIds = floorplans;
			String outviews = property.outviews;
			if (outviews != null && !outviews.equals("")){
				if(imgIds.equals(""))
					imgIds = outviews;
				else
					imgIds = imgIds + "," + outviews;
			}
			String indoorPhotos = property.indoorPhotos;
			if (indoorPhotos != null && !indoorPhotos.equals("")){
				if(imgIds.equals(""))
					imgIds = indoorPhotos;
				else
					imgIds = imgIds + "," + indoorPhotos;
			}
			// Splitting an empty join gives one empty element, which the first-element check below
			// treats as no photos and hides the list.
			photoGuids = imgIds.split(",");
			if(photoGuids != null && photoGuids.length > 0 && photoGuids[0] != null && !photoGuids[0].equals("")){
				photoList.setVisibility(View.VISIBLE);
				ArrayList<PhotoTextGroup> photoGroups = new ArrayList<PhotoTextGroup>();
				// All photos go into one untitled group, so the adapter lays them out in a single
				// row.
				PhotoTextGroup group = new PhotoTextGroup();
				ArrayList<Pic>pics = new ArrayList<Pic>();
				for (int i = 0; i < photoGuids.length; i++) {
					Pic pic = new Pic();
					// Guids are copied as split, without trimming, so "a, b" keeps the space
					// before b.
					pic.guid = photoGuids[i];
					pics.add(pic);
				}
				group.pics = pics;
				photoGroups.add(group);
				photoAdapter.setItems(photoGroups);
				photoList.setAdapter(photoAdapter);
			}else
				photoList.setVisibility(View.GONE);
		}
	}
	
	@Click void openMap(){
		// Both coordinates at zero is taken as no location.
		if (property == null || (property.locationX == 0 && property.locationY == 0))
			Toast.makeText(getActivity(), "暂无该小区的位置信息", Toast.LENGTH_SHORT).show();
		else{
			// The geo URI takes latitude first, so locationY goes first and locationX second; for
			// example Y 39.9 and X 116.4 give "geo:39.9,116.4".
			String url = "geo:" + property.locationY + "," + property.locationX;
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
}
