/*
 * Lists the signed-in broker's work groups. Each onResume runs loadPhotos, which works out a
 * column width for four items per row from the screen width and builds a new adapter over the
 * current account's groups. Deleting runs the server delete in the background, then on the UI
 * thread removes selectedGroup from the list and local store and refreshes the adapter.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.AddBrokerPhotoUI_;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 个人作品组画面
 */
@EActivity(R.layout.broker_photo_group_list)
public class BrokerPhotoGroupUI extends BaseActivity {
	@Bean
	AccountService dataService;
	
	BrokerPhotoGroupAdapter adapter;
	ArrayList<PhotoTextGroup> photoGroups;
	ProgressDialog progressDialog;
	PhotoTextGroup selectedGroup;
	
	
	@ViewById(R.id.photo_list)
	ListView photoList;
	
	private DisplayMetrics displayMetrics;
	
	//一行作品个数
	private static final int NUMBER_IN_ROW = 4;
	int columnWidth;
	int itemWidth;
	Integer screenWidth;
	private DisplayMetrics getDisplayMetrics() {
		// Read once and cached, so later calls reuse the first metrics.
		if (displayMetrics == null) {
	      Display display = getWindowManager().getDefaultDisplay();
			displayMetrics = new DisplayMetrics();
			display.getMetrics(displayMetrics);
		}
		return displayMetrics;
	}

	
	/**
	 * 换算成像素
	 * @param dp
	 * @return
	 */
	protected int dpToPx(int dp) {
		DisplayMetrics displayMetrics = this.getDisplayMetrics();
		// Scales by densityDpi over 160 and truncates. Example: 6 dp at 240 dpi is 9 px, and 2 dp
		// is 3 px.
		int px = (int) (displayMetrics.densityDpi/ 160d * dp);
		return px;
	}
	
	/**
	 * 跳转到添加个人作品的画面
	 */
	@Click
	void onAddPhotoClick(){
		AddBrokerPhotoUI_.builder(getActivity()).launch();
	}
	
	/**
	 * 后台进行删除个人作品的子线程
	 * @param pt
	 */
	@Background
	void deletePhoto(PhotoTextGroup pt){
		boolean successFlag = false;
		try {
			// successFlag stays false on any exception, and the finally block always posts
			// onDeleteFinished so the progress dialog is dismissed either way.
			successFlag = this.dataService.deleteBrokerPhotoTextGroup(pt.id);
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
		}finally{
			onDeleteFinished(successFlag);
		}
	}
	
	@UiThread
	void showError(String errorMsg){
		showToast(errorMsg);
	}
	
	/**
	 * 删除完成后的处理
	 * @param flag
	 */
	@UiThread
	void onDeleteFinished(boolean flag){
		CommonUtils.dismissDialog(progressDialog);
		if(flag){
			// Relies on selectedGroup naming the group passed to deletePhoto; on failure the list
			// is left unchanged.
			if(selectedGroup!=null){
				photoGroups.remove(selectedGroup);
				this.dataService.deletePhotoTextGroup(selectedGroup);
				adapter.notifyDataSetChanged();
				showToast("删除成功");
			}
		}
	}
		
	/**
	 * 返回到上一页
	 */
	@Click
	void onBackClick(){
		onBackPressed();
	}
	
	/**
	 * 为画面list加载内容
	 */
	void loadPhotos(){
		photoGroups = new ArrayList<PhotoTextGroup>();
		int margin1 =dpToPx(6);
		int margin2 =dpToPx(6);
		int padding_ = dpToPx(2);
		// Example: a 480 px screen at 240 dpi gives (480 - 18) / 4 - 6 = 115 - 6 = 109 px, the
		// integer division dropping the half.
		columnWidth = (getScreenWidth()-(margin1+margin2))/NUMBER_IN_ROW - (padding_*2) ;
		itemWidth = columnWidth;
		//得到当前登陆用户
		Account a = dataService.getCurrentAccount();
		// Without an account the adapter gets an empty list.
		if(a!=null){
			//加载该用户拥有的个人作品
			photoGroups = this.dataService.getPhotoTextGroups(a.id);
		}
		adapter =new BrokerPhotoGroupAdapter(this, this, photoGroups);
		photoList.setAdapter(adapter);
	}
	
	protected int getScreenWidth() {
		if (screenWidth == null) {
			screenWidth = getDisplayMetrics().widthPixels;
		}
		return screenWidth;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadPhotos();
	}

}
