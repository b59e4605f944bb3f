/*
 * Shows a summary of one broker house passed in as an extra and lets the user publish it as an
 * open house. bindData fills the title, image, price, name and title text from
 * brokerHouse.houseInfo, and shows an editing tip while the house is incomplete. Edit screens
 * report back through request code 12 (house edits, which replace brokerHouse and rebind) and 15
 * (visit times). openHouseInBackground checks the house, saves it through openHouseService and
 * passes the outcome to onOpenFinished on the UI thread. A successful save opens InOpenHouseUI
 * with request 520, and an OK result from it closes this screen with RESULT_OK as well.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.openhouse)
public class OpenHouseUI extends BaseActivity {  
  
    @Bean  
    TopBar titleBar;    
    @ViewById  
    ImageView houseImage;
    
    @ViewById  
    ImageView arrowView;  
      
    @ViewById
    TextView priceText;
    
    @ViewById
    TextView visitTimeText;

    @ViewById
    TextView nameText;  
      
    @ViewById  
    TextView titleText;  
      
    @ViewById
    TextView tipText;
    
    @Extra
    BrokerHouse brokerHouse;
    
    @Bean
    BrokerHouseService openHouseService;
    
    ProgressDialog progressDialog;
    
    /**
     * Holds the last visit times returned by the time editor, with commas turned into line breaks.
     * openHouseInBackground reads the text view instead, through a local variable of the same
     * name.
     */
    String visitTime = "";
    
    @Extra
    boolean openhouseType = false;
    
    /**
     * Chooses between sale and rent for the price display, the completeness rules and the edit
     * screens. It defaults to SALE when no extra is given.
     */
    @Extra  
    TradeType saleRentType = TradeType.SALE;
    
    @AfterViews  
    void init() {  
    	
    	// Without a house there is nothing to show, so the activity closes before any view is
    	// filled.
    	if(brokerHouse==null){
    		finish();
    		return;
    	}
    	
        titleBar.addTextItem("开启", new OpenHouseClickListener(this));  
        
        bindData();
    }  
    
    /**
     * 绑定数据
     */
    private void bindData(){
    	
    	// houseInfo and its property are used without null checks, so both must be set on the
    	// extra.
    	House houseInfo = brokerHouse.houseInfo;
        
        titleBar.setTitle(houseInfo.property.name);  
  
    	Display display = this.getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();  
		display.getMetrics(dm);
		int screenWidth = dm.widthPixels;
		
		// The image is sized from the screen width: on a 1080-pixel screen it is 1060 wide and 810
		// high (3/4 of the width).
		ViewGroup.LayoutParams layoutParams = houseImage.getLayoutParams();
		layoutParams.width = screenWidth - 20;
		layoutParams.height = screenWidth * 3 / 4;
		houseImage.setPadding(10, 16, 10, 0);
		
		if(houseInfo.defaultImg!=null&&!houseInfo.defaultImg.equals("")){
			ImageLoader imageLoader = ImageLoader.getInstance();
			// A path containing ".imgcache" is loaded as a local file URI. Any other non-empty
			// value goes to ImageHelper with the target size and a default drawable. A null or
			// empty value leaves the image as it was.
			if(houseInfo.defaultImg!=null&&!houseInfo.defaultImg.equals("")&&houseInfo.defaultImg.indexOf(".imgcache")!=-1){
				imageLoader.displayImage(Uri.fromFile(new File(houseInfo.defaultImg)).toString(), houseImage);
			}else if(houseInfo.defaultImg!=null){
				ImageHelper.displayImage2(houseInfo.defaultImg,screenWidth,screenWidth * 3 / 4,houseImage,R.drawable.house_default);
			}
		}
		
		if(saleRentType == TradeType.SALE){
			// A non-positive price shows as 0. The sale price is cast to int, which drops any
			// fraction, so 125.8 shows as "125万".
			int price = houseInfo.saleTotalPrice > 0 ? (int)houseInfo.saleTotalPrice : 0;
			priceText.setText(price+"万");
		}else{
			int price = houseInfo.rentTotalPrice > 0 ? houseInfo.rentTotalPrice : 0;
			priceText.setText(price+"元/月");
		}
	    
	    nameText.setText(houseInfo.property.name);  
	  
	    if (!(houseInfo.title == null || houseInfo.title.equals(""))) {  
	        titleText.setVisibility(View.VISIBLE);  
	        titleText.setText(houseInfo.title);  
	    } else {  
	        titleText.setVisibility(View.GONE);  
	    }
	    
	    if (isHouseComplete()) {
	        this.tipText.setVisibility(View.GONE);  
	        this.arrowView.setVisibility(View.GONE);
	    } else {  
	        this.tipText.setVisibility(View.VISIBLE);
	        this.arrowView.setVisibility(View.VISIBLE);
	    }
    }
    
    /**
     * 返回按钮事件
     */
    @Click
    public void onTitleBackClick() {  
        this.onBackPressed();  
    }  
      
    @OnActivityResult(520)  
    void onOpenResult(int resultCode ,final Intent data){
    	// 520 is the request used for InOpenHouseUI. Only RESULT_OK is passed on; any other result
    	// leaves this screen open.
    	if (resultCode == Activity.RESULT_OK) {
    		setResult(Activity.RESULT_OK);
    		onBackPressed();
    	}  
    }
    
    /**
     * 开启精选房源完成
     * @param openHouseID
     */
    @UiThread
    void onOpenFinished(long openHouseID, String error) {
    	
    	CommonUtils.dismissDialog(progressDialog);
    	
    	// Only a positive id counts as success. The id is stored on brokerHouse before the next
    	// screen is started with it.
    	if (openHouseID > 0) {
    		
    		getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
    		brokerHouse.id = openHouseID;
    		InOpenHouseUI_.createBuilder(getActivity())
    			.withHouse(brokerHouse)
    			.withSelect(false)
    			.startForResult(520);
    		showToast("开启精选房源成功");
    	} else {
    		// An exception message passed from openHouseInBackground is shown as it is; a null or
    		// empty one falls back to the generic failure text.
    		if(error!=null&&!error.equals("")){
    			showToast(error);
    		}else{
    			showToast("开启精选房源失败");
    		}
    	}
    }
    
    /**
     * 显示消息
     * @param text
     */
    @UiThread
    void showMessage(String text) {
    	
    	showToast(text);
    }
    
    /**
     * 后台修改房源操作
     */
    @Background 
    void openHouseInBackground() {
    	
    	// The checks run in order and stop at the first failure, and each failure dismisses the
    	// progress dialog. The order is: completeness, then at least one photo, then a non-empty
    	// visit time.
    	if(!isHouseComplete()){
    		showMessage("开启精选房源的信息不完整，请完善房源信息！");
    		CommonUtils.dismissDialog(progressDialog);
    		return;
    	}
    	
    	if(brokerHouse.houseInfo.photoTextList == null || brokerHouse.houseInfo.photoTextList.size() == 0){
    		showMessage("开启精选房源必须要有图片！");
    		CommonUtils.dismissDialog(progressDialog);
    		return;
    	}
    	
    	// Turns the displayed line breaks back into commas, reversing onTimeResult, before the
    	// value is stored and sent.
    	String visitTime = visitTimeText.getText().toString().replace("\n", ",");
    	
    	if(visitTime == null || visitTime.equals("")){
    		CommonUtils.dismissDialog(progressDialog);
    		showMessage("请设置看房时间");
    		return;
    	}else{
    		brokerHouse.visitTime = visitTime;
    	}
    	
    	// The finally block always reports back, so a failed save arrives as id 0 together with
    	// the exception message.
    	long openHouseID = 0;
    	String errorMsg = "";
    	try {
			openHouseID = openHouseService.saveOpenHouse(brokerHouse.id, true, visitTime);
		} catch (Exception e) {
			e.printStackTrace();
			errorMsg = e.getMessage();
		}
		finally{
			onOpenFinished(openHouseID, errorMsg);
		}
    }
    
    /**
     * 	编辑房源
     */
    @Click
    void onEditHouseClick(){   	
    	
    	// Both edit actions use request 12; this one also passes photo view 1.
    	HouseEditUI_.createIntentBuilder(getActivity())
    		.withSaleRentType(saleRentType)
    		.withState(HouseEditState.EDIT)
    		.withPhotoView(1)
    		.withBrokerHouseId(brokerHouse.id)
    		.withOpenHouse(true)
    		.startForResult(12);  
    }  
    
    @Click(R.id.button_edit_visit_time)
    void onEditTimeClick(){
    	
    	String visitTimeText = this.visitTimeText.getText().toString();
    	
    	EditOpenTimeUI_.builder(getActivity()).times(visitTimeText).startForResult(15);  
    }
    
    @Click(R.id.button_edit_detail)
    void onEditDetailClick(){
    	
    	HouseEditUI_.createIntentBuilder(getActivity())
    		.withSaleRentType(saleRentType)
    	    .withBrokerHouseId(brokerHouse.id)
    		.withState(HouseEditState.EDIT)
    		.withOpenHouse(true)
    		.startForResult(12);  
    }
    
    @OnActivityResult(12)  
    void onHouseEditResult(int resultCode ,final Intent data){  
        if (resultCode == Activity.RESULT_OK) {  
        	// The edited house replaces the current one and everything is rebound, which also
        	// updates the tip and the arrow.
        	brokerHouse = (BrokerHouse) data.getExtras().get("brokerHouse");
        	bindData();
        }  
    }  
    
    @OnActivityResult(15)  
    void onTimeResult(int resultCode ,final Intent data){  
        if (resultCode == Activity.RESULT_OK) {  
        	// The value is trimmed and stored on brokerHouse at once, then shown with one entry
        	// per line.
        	visitTime = data.getStringExtra("times").trim();
        	brokerHouse.visitTime = visitTime;
        	// Each comma-separated entry is shown on its own line.
        	visitTime = visitTime.replace(",", "\n");
        	visitTimeText.setText(visitTime);
        }  
    }  
      
    /**
     * A house is complete when it has a non-empty title and a positive area, floor, total floor,
     * fitment and structure. A sale also needs a positive total price and certState; a rental
     * needs a positive rent and rentPaymentPay. A null house or houseInfo counts as incomplete.
     */
    public boolean isHouseComplete(){  
        if(brokerHouse==null||brokerHouse.houseInfo==null){  
            return false;  
        }  
        House house = brokerHouse.houseInfo;  
        if(!(house.title == null || house.title.equals(""))
            && house.constructionArea>0  
            && (saleRentType==TradeType.SALE?(house.saleTotalPrice>0&&house.certState>0):(house.rentTotalPrice>0&&house.rentPaymentPay>0))  
            && house.floor > 0  
            && house.totalFloor > 0
            && house.fitment > 0
            && house.structure > 0){  
            return true;  
        }  
        return false;  
    }
    
    @Override
	public void onBackPressed() {  
    	super.onBackPressed();  
	}
}
