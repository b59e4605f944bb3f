/*
 * Shows one open-house listing from the "brokerHouse" extra, with its cover image, price, title,
 * summary and visit times, above a list of client chat threads about it. populateViews finishes at
 * once when the extra is missing; otherwise it starts loadThreads in the background, and that
 * method passes up to 30 threads to showThreads on the UI thread. closeHouse saves the listing as
 * closed in the background and hands the returned id to handleCloseResult, which updates the local
 * record, broadcasts a sync request and finishes. brokerHouse.visitTime is updated from the edit
 * screen's result (request 12) and sent by closeHouse, while errorMessage carries a failure text
 * from closeHouse to handleCloseResult.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.cyratra.miju.ui.common.TitleBar;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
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

/**
 * 精选房源
 * 可以修改 ，删除精选房源。
 */
@EActivity(2130903213)
public class InOpenHouseUI extends BaseActivity {
	/** 标题栏 */
	@Bean
	TitleBar titleBar; 

	@Bean
	BrokerHouseService openHouseService; 
	@Bean
	ClientService chatService; 

	@ViewById
	ImageView houseImage; 
	@ViewById
	TextView priceView; 
	@ViewById
	TextView titleView; 
	@ViewById
	TextView infoView; 
	@ViewById
	TextView visitTimeView; 

	@Extra
	BrokerHouse brokerHouse;
	@ViewById
	ListView threadList; 
	@Extra
	boolean selectMode; 
	@ViewById
	LinearLayout listContainer; 
	ThreadListAdapter adapter; 
	ProgressDialog progressDialog; 
	String emptyText = "";

	/**
	 * Stays 1 until populateViews reads the display metrics; showThreads uses it to turn the
	 * 56-unit row height into pixels.
	 */
	private float density = 1;
	
	/**
	 * Set by closeHouse from the exception message; handleCloseResult shows it only when it
	 * matches the no-network text, and shows a generic failure text otherwise.
	 */
	String errorMessage = "";

	
	/**
	 * 类似在onCreate函数，初始化内容视图和填充设置值
	 */
	@AfterViews
	void populateViews() {
		// Every later step dereferences brokerHouse, so the screen closes and returns before any
		// of them.
		if (brokerHouse == null) {
			finish();
			return;
		}

		// Returns at once because loadThreads is a background method; its result arrives later
		// through showThreads.
		loadThreads();
		
		House houseInfo = brokerHouse.houseInfo;
		
		titleBar.setTitle("精选房源");
		titleBar.addTextItem("取消", new InOpenHouseEndClick(this));

		Display display = getWindow().getWindowManager().getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics(); 

		display.getMetrics(dm);
		int screenWidth = dm.widthPixels;
		
		density = dm.density;

		//设置房源封面
		ViewGroup.LayoutParams lp = houseImage.getLayoutParams();
		// Cover is 20 px narrower than the screen and 4:3; for example a 720 px screen gives 700 ×
		// 525.
		lp.width = screenWidth - 20;
		lp.height = lp.width * 3 / 4;
		
		houseImage.setPadding(10, 10, 10, 0);
		if (houseInfo.defaultImg != null && !houseInfo.defaultImg.equals("")) {
			ImageLoader imageLoader = ImageLoader.getInstance();	
			// A path containing ".imgcache" is loaded as a local file through a file URI; any
			// other value goes to ImageHelper.displayImage2 with a target size and a placeholder
			// resource.
			if (houseInfo.defaultImg == null || houseInfo.defaultImg.equals("") || houseInfo.defaultImg.indexOf(".imgcache") == -1) {
				if (houseInfo.defaultImg != null) {
					ImageHelper.displayImage2(
							houseInfo.defaultImg, 
							CommonUtils.dpToPx(screenWidth),
							CommonUtils.dpToPx(lp.width * 3 / 4),
							houseImage, 
							2130837832
							);
				}
			} else {
				
				String imgPath = houseInfo.defaultImg;
				imageLoader.displayImage(Uri.fromFile(new File(imgPath)).toString(), houseImage);
				
			}
			
		}
		
		if (houseInfo.isSale) {
			// A sale price is cut to an int, with non-positive values shown as 0, then "万" is
			// added; for example 152.8 gives "152万". Rent keeps the raw value with "元/月". If the
			// house is neither for sale nor for rent, priceView keeps its layout text.
			String price = String.valueOf((int) (houseInfo.saleTotalPrice > 0 ? houseInfo.saleTotalPrice : 0)) + "万";
			priceView.setText(price);
		} else if (houseInfo.isRent) {
			String price = String.valueOf(houseInfo.rentTotalPrice > 0 ? houseInfo.rentTotalPrice : 0) + "元/月";
			priceView.setText(price);
		}
		
		// A null or empty title hides the view so it takes no space.
		if (houseInfo.title == null || houseInfo.title.equals("")) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(houseInfo.title);
		}
		// Area shows 0.0 when not positive; for example name "A", area 89.5, 2 bedrooms and 1
		// living room give "A  89.5平米  2房1厅".
		infoView.setText(houseInfo.property.name + "  "
				+ (houseInfo.constructionArea > 0 ? houseInfo.constructionArea : 0.0) + "平米  " 
				+ houseInfo.bedroom + "房" 
				+ houseInfo.liveroom + "厅"
				);
		visitTimeView.setText(brokerHouse.visitTime);
		
	}
	
	/**
	 * 点击客户列表触发的事件
	 * 打开与该客户的消息界面
	 */
	@ItemClick(R.id.listView1)
	void onThreadClick(int position) {
		// adapter is only assigned in showThreads. The click opens the chat for that thread and
		// then closes this screen.
		Thread thread = (Thread) adapter.getItem(position);
		ChattingUI_.builder(getActivity()).putThread(thread).start();
		finish();
	}
	
	/**
	 * 关联的可约状态界面返回后执行的操作
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(12)
	void onTimeResult(int resultCode, Intent data) {
		// Only RESULT_OK is acted on, and the result is expected to carry a "times" extra. Both
		// the view and brokerHouse.visitTime are updated so that a later closeHouse or edit uses
		// the new times.
		if (resultCode == RESULT_OK) {
			String times = data.getStringExtra("times").trim();
			if (visitTimeView.getText().toString().trim() != null || !visitTimeView.getText().toString().trim().equals(times)) {
				visitTimeView.setText(times);
				brokerHouse.visitTime = times;
			}
		}
	}
	
	/**
	 * 接收关闭精选房源的结果
	 * @param id
	 */
	@UiThread
	void handleCloseResult(long id) {
		CommonUtils.dismissDialog(progressDialog);
		// An id above 0 means the save succeeded; closeHouse leaves id at 0 when it throws.
		if (id > 0) {
			brokerHouse.isOpen = false;
			// brokerHouse is replaced by the stored record for the returned id. isOpen is cleared
			// on both the old and the reloaded object, and only the reloaded one is written back.
			brokerHouse = openHouseService.getBrokerHouse(id);
			if (brokerHouse != null) {
				brokerHouse.isOpen = false;
				openHouseService.updateBrokerHouse(brokerHouse);
			}
			
			getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
	    	showToast("结束成功");
	    	HomeFragment.instance.refreshData();
	    	// In select mode no result is set, so the caller gets the default result.
	    	if (!selectMode) {
	    		setResult(RESULT_OK);
	    	}
	    	finish();
		} else {
			if ("当前网络不可用".equals(errorMessage)) {
				showToast(errorMessage);
			} else {
				showToast("请求失败");
			}
		}
	}
	
	/**
	 * 显示精选房源的客户们
	 * @param threads
	 */
	@UiThread
	void showThreads(List<Thread> threads) {
		if (threads != null) {
			ViewGroup.LayoutParams lp = listContainer.getLayoutParams();
			// The container grows to hold every row; for example 3 threads at density 2.0 give 336
			// px.
			lp.height = (int) (threads.size() * 56 * density);
			adapter = new ThreadListAdapter(this, getActivity(), threads);
			threadList.setAdapter(adapter);
		}
	}

	/**
	 * 抓取客户们的数据
	 */
	@Background
	void loadThreads() {
		// Stays null if the query throws. The finally block always calls showThreads, which
		// ignores null, so the list stays empty on failure.
		List<Thread> threads = null;
		try {
			User user = chatService.getCurrentUser();
			// Asks for at most 30 threads for this user and house, starting at offset 0.
			threads = chatService.findConsultThreads(user.id, brokerHouse.id, 0, 30, -1);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			showThreads(threads);
		}
	}
	

	
	/**
	 * 修改可约状态的按钮触发事件
	 * 跳转到可约状态界面
	 */
	@Click(R.id.linearLayout1)
	void onEditTimeClick() {
		// The result comes back as request 12 and is handled by onTimeResult.
		EditOpenTimeUI_.builder(getActivity()).brokerHouse(brokerHouse).times(visitTimeView.getText().toString().trim()).startForResult(12);
	}
	
	/**
	 * 关闭精选房源的方法
	 */
	@Background
	void closeHouse() {
		// Stays 0 on any exception, which handleCloseResult treats as failure.
		long id = 0;
		try {
			// Saves the listing with open set to false, along with the current visit times.
			id = openHouseService.saveOpenHouse(brokerHouse.id, false, brokerHouse.visitTime);
		} catch(Exception e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		} finally {
			handleCloseResult(id);
		}
	}
	
	@Override
	public void onBackPressed(){
		// Follows the same result rule as handleCloseResult. The result must be set before
		// super.onBackPressed finishes the activity, and the transition is overridden after that.
		if (!selectMode) {
    		setResult(RESULT_OK);
    	}
		super.onBackPressed();
		this.overridePendingTransition(2130968582, 2130968583);
		
	}
}
