/*
 * Wires up AddServiceDistrictUI at runtime. onCreate copies intent extras into fields and fetches
 * the service, runs the parent onCreate, and then sets the layout. Each setContentView overload
 * calls bindViews, which looks up the views, attaches click listeners, notifies the service and
 * finally runs setupViews. onActivityResult sends request code 0 to onDistrictResult. The order
 * matters: the extras must be in the fields before the parent onCreate reads districtIds, and the
 * views must be bound before setupViews uses them.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.SdkVersionHelper;

 public final class AddServiceDistrictUI_
     extends AddServiceDistrictUI
 {
 
 
     @Override
     public void onCreate(Bundle savedInstanceState) {
         // This must come before super.onCreate, whose picker check reads districtIds.
         initFromBundle(savedInstanceState);
         super.onCreate(savedInstanceState);
         // Setting the layout triggers bindViews and setupViews, so the rows are filled only after
         // the parent onCreate has run.
         setContentView(R.layout.add_service_district_ui);
     }
 
     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Request codes other than 0 are only passed to the parent.
         super.onActivityResult(requestCode, resultCode, data);
         switch (requestCode) {
             case  0 :
                 onDistrictResult(resultCode, data);
                 break;
             default:
         }
     }
 
     /**
      * A view id absent from the layout leaves its field null, and a later use of that field
      * throws NullPointerException.
      */
     private void bindViews() {
         thirdDistrictText = ((TextView) findViewById(R.id.thirdDistrictText));
         thirdContainer = ((LinearLayout) findViewById(R.id.thirdContainer));
         thirdAddButtonText = ((TextView) findViewById(R.id.thirdAddButtonText));
         firstAddButtonText = ((TextView) findViewById(R.id.firstAddButtonText));
         cityzoneText = ((TextView) findViewById(R.id.cityzoneText));
         districtList = ((ListView) findViewById(R.id.ae_list));
         thirdRemoveIcon = ((ImageView) findViewById(R.id.thirdRemoveIcon));
         secondContainer = ((LinearLayout) findViewById(R.id.secondContainer));
         secondDistrictText = ((TextView) findViewById(R.id.secondDistrictText));
         districtCountText = ((TextView) findViewById(R.id.districtCountText));
         secondRemoveIcon = ((ImageView) findViewById(R.id.secondRemoveIcon));
         {
             // Each block attaches a listener built with this activity to one view; views missing
             // from the layout are skipped.
             View view = findViewById(R.id.thirdContainer);
             if (view!= null) {
                 view.setOnClickListener(new AddServiceDistrictCityClickListener(this));
             }
         }
         {
             View view = findViewById(R.id.onConfirm);
             if (view!= null) {
                 view.setOnClickListener(new AddServiceDistrictSaveClickListener(this));
             }
         }
         {
             View view = findViewById(R.id.districtCountLayout);
             if (view!= null) {
                 view.setOnClickListener(new AddServiceDistrictRefreshClickListener(this));
             }
         }
         {
             View view = findViewById(R.id.secondContainer);
             if (view!= null) {
                 view.setOnClickListener(new AddServiceDistrictBackClickListener(this));
             }
         }
         {
             View view = findViewById(R.id.secondDistrictLayout);
             if (view!= null) {
                 view.setOnClickListener(new AddServiceDistrictResetClickListener(this));
             }
         }
         {
             View view = findViewById(R.id.thirdDistrictLayout);
             if (view!= null) {
                 view.setOnClickListener(new AddServiceDistrictConfirmClickListener(this));
             }
         }
         {
             View view = findViewById(R.id.cityzoneLayout);
             if (view!= null) {
                 view.setOnClickListener(new AddServiceDistrictDeleteClickListener(this));
             }
         }
         ((AccountServiceImpl) propertyDistrictService).afterSetContentView();
         // Runs last, after every view field and the service are ready.
         setupViews();
     }
 
 
 
 
     @Override
     public void setContentView(View view) {
         super.setContentView(view);
         bindViews();
     }
 
     @Override
     public void setContentView(View view, ViewGroup.LayoutParams params) {
         super.setContentView(view, params);
         bindViews();
     }
 
     @Override
     public void setContentView(int layoutResId) {
         super.setContentView(layoutResId);
         bindViews();
     }
 
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
             if (keyCode == KeyEvent.KEYCODE_BACK) {
                 if (event.getRepeatCount() == 0) {
                     onBackPressed();
                 }
             }
         }
         return super.onKeyDown(keyCode, event);
     }
 
     @Override
     public void setIntent(Intent newIntent) {
         super.setIntent(newIntent);
         injectExtras();
     }
 
     /**
      * The saved bundle is not read; state comes from the intent, and the service comes from
      * AccountServiceImpl.getInstance.
      */
     private void initFromBundle(Bundle savedInstanceState) {
         injectExtras(); 
         propertyDistrictService = AccountServiceImpl.getInstance(this);
     }
 
     private void injectExtras() {
         // When there are no extras at all, every field keeps its default or current value.
         Bundle extras_ = getIntent().getExtras();
         if (extras_!= null) {
             if (extras_.containsKey("cityzoneId")) {
                 try {
                     // A value of another boxed type, such as Integer, throws ClassCastException;
                     // that is logged and the field is left as it was.
                     cityzoneId = ((Long) extras_.get("cityzoneId"));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
             if (extras_.containsKey("cityzoneName")) {
                 try {
                     cityzoneName = ((String) cast(extras_.get("cityzoneName")));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
             if (extras_.containsKey("zoneNames")) {
                 try {
                     zoneNames = ((String) cast(extras_.get("zoneNames")));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
             if (extras_.containsKey("districtName")) {
                 try {
                     districtName = ((String) cast(extras_.get("districtName")));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
             if (extras_.containsKey("districtIds")) {
                 try {
                     districtIds = ((String) cast(extras_.get("districtIds")));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
             if (extras_.containsKey("cityzoneIds")) {
                 try {
                     cityzoneIds = ((String) cast(extras_.get("cityzoneIds")));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
             if (extras_.containsKey("propertyDistrictNames")) {
                 try {
                     propertyDistrictNames = ((String) cast(extras_.get("propertyDistrictNames")));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
             if (extras_.containsKey("districtId")) {
                 try {
                     districtId = ((Long) extras_.get("districtId"));
                 } catch (ClassCastException e) {
                     Log.e("AddServiceDistrictUI_", ("Could not cast extra to expected type, the field is left to its default value"), e);
                 }
             }
         }
     }
 
     /**
      * Unchecked cast that returns the object unchanged. The real type check happens at the
      * (String) cast at each call site, inside that call's try.
      */
     private <T extends Object> T cast(Object object) {
         return ((T) object);
     }
 
     /**
      * Returns a new AddServiceDistrictIntentBuilder bound to the given context.
      */
     public static AddServiceDistrictIntentBuilder builder(Context context) {
         return new AddServiceDistrictIntentBuilder(context);
     }
 
 }
