/*
 * Shows a house's details in a fixed layout by binding HouseInfoFragment's view fields by hand and
 * then running its span and binding logic. onCreateView keeps the superclass view or inflates the
 * layout, and stores the result in rootView. onViewCreated then looks up every field through
 * findView and calls initSpans, which fills the views from brokerHouse. Because findView reads
 * rootView, the fields can only be bound after onCreateView has run.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;

public final class HouseDetailFragment extends HouseInfoFragment
{

	public static DetailFragmentBuilder newInstance(){
		return new DetailFragmentBuilder();
	}

	private void handleArguments(Bundle savedInstanceState) {
	}


	 /**
	  * Set in onCreateView; findView returns null until then.
	  */
	 private View rootView;
	 
	 private void bindViews() {
	  // Every field must be assigned before initSpans, which reads priceLabel and, through
	  // bindHouse, writes most of the other views.
	  extraLayout = (LinearLayout) findView(2131099855);
	  tag3 = (TextView) findView(2131099837);
	  rentLabel = (TextView) findView(2131099856);
	  sideLabel = (TextView) findView(2131099848);
	  titleText = (TextView) findView(2131099838);
	  floorText = (TextView) findView(2131099844);
	  priceLabel = (TextView) findView(2131099853);
	  totalPriceTitle = (TextView) findView(2131099839);
	  unitPriceText = (TextView) findView(2131099842);
	  certDateText = (TextView) findView(2131099852);
	  tag1 = (TextView) findView(2131099835);
	  paymentLabel = (TextView) findView(2131099841);
	  areaText = (TextView) findView(2131099845);
	  orientationText = (TextView) findView(2131099847);
	  certText = (TextView) findView(2131099849);
	  fitmentText = (TextView) findView(2131099846);
	  ageText = (TextView) findView(2131099854);
	  descriptionText = (TextView) findView(2131099858);
	  tag2 = (TextView) findView(2131099836);
	  managementFeeText = (TextView) findView(2131099851);
	  lifeText = (TextView) findView(2131099857);
	  priceText = (TextView) findView(2131099840);
	  propertyTypeText = (TextView) findView(2131099850);
	  roomLayoutText = (TextView) findView(2131099843);
	  initSpans();
	 }


	 public View findView(int id) {
	  return rootView == null ? null : rootView.findViewById(id);
	 }
	 
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	  // handleArguments is empty, so creation only defers to the superclass.
	  handleArguments(savedInstanceState); 
	  super.onCreate(savedInstanceState);
	 } 
	 
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	  rootView = super.onCreateView(inflater, container, savedInstanceState);
	  if (rootView == null) {
	   // attachToRoot is false because the fragment manager adds the returned view to container
	   // itself.
	   rootView = inflater.inflate(R.layout.activity_customer_house_deail_no_map, container, false);
	  }
	  return rootView;
	 }
	 
	 @Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
	  super.onViewCreated(view, savedInstanceState);
	  bindViews();
	 }	
	 
}
