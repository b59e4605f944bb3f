/*
 * Screen where the user enters a price and a message to send a delegation request for the houseId
 * and customerId extras. After the views bind, setupViews shows earlier delegate applies and sets
 * the price unit. onSubmitClick validates the input, opens a progress dialog and starts
 * sendDelegateRequest. That request runs in the background and always ends in onSendFinished on
 * the UI thread, where the shared progressDialog closes.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserDelegateApply;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_send_delegate)
public class SendHouseDelegateRequestUI extends BaseActivity {
	@ViewById
	TextView titleView;
	
	@Extra
	long houseId, customerId;
	@Extra
	int houseType;

	@ViewById
	EditText messageInput;
	@ViewById
	EditText priceInput;
	@ViewById(R.id.list_view)
	ListView listView;
	@Bean
	BrokerHouseService delegateService;
	@Bean
	ClientService userService;
	@ViewById
	TextView unitLabel;

	DelegateApplyAdapter adapter;
	ProgressDialog progressDialog;
	
	@Click
	void onBackClick() {
		onBackPressed();
	}
	
	private float scale = 1;
	
	/**
	 * Sizes the list to show every row at once: the sum of each row's measured height plus one
	 * divider between each pair. For example, three 100px rows with a 2px divider give 300 + 2×2 =
	 * 304. setupViews calls it only with a non-empty adapter, and the cast needs margin-capable
	 * layout params.
	 */
	public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
            listView.setLayoutParams(params);
        }
    }

	private TextWatcher textWatcher = new PriceTextWatcher(this);
	
	@Background
	void sendDelegateRequest(Double price, String message) {
		// Stays false when the service throws, so the finally block reports failure and the dialog
		// still closes.
		boolean success = false;
		try {
			success = delegateService.requestDelegate(houseId, customerId, price, message);
		}
		catch (Exception ex) {
			showMessage(ex.getMessage());
		}
		finally
		{
			onSendFinished(success);
		}
	}
	
	@UiThread
	void showMessage(String message)
	{
		showToast(message);
	}
	
	@UiThread
	void onSendFinished(boolean result) {
        // The dialog closes on both outcomes; on failure the screen stays open so the user can
        // resubmit.
        CommonUtils.dismissDialog(progressDialog);
        if (result)
        {
        	showToast("发送成功");
        	this.finish();
        }
    }
	
	@Click
	void onSubmitClick() {
		String message = messageInput.getText().toString().trim();
		String priceString = priceInput.getText().toString().trim();
		// The price is checked first, so with both fields empty only the price prompt shows.
		if (priceString == null || priceString.equals(""))
		{
			showToast("请输入你的报价");
		}
		else if (message == null || message.equals(""))
		{
			showToast("请输入你想对该客户说的话");
		}
		else
		{
			Double price;
			try {
				// Text that is not a number reuses the price prompt and returns before any dialog
				// opens.
				price = Double.valueOf(priceString);
			} catch (NumberFormatException ex) {
				showToast("请输入你的报价");
				return;
			}
			// The dialog opens before sending because onSendFinished is what dismisses it.
			progressDialog = CommonUtils.showProgressDialog(this.getActivity(), "正在发送委托请求...");
			sendDelegateRequest(price, message);
		}
	}

	@AfterViews
	void setupViews() {
		final User currentUser = userService.getCurrentUser();
		List<UserDelegateApply> applies = userService.findDelegateApplies(currentUser.id, customerId, 1, houseId);
		// With no earlier applies the list keeps no adapter and is not resized.
		if (applies != null && applies.size() > 0)
		{
			adapter = new DelegateApplyAdapter(this, this, applies);
			listView.setAdapter(adapter);
			setListViewHeight(listView);
		}
		
		priceInput.addTextChangedListener(textWatcher);

		// houseType 2 shows the per-month unit; every other value shows the ten-thousand-yuan
		// unit.
		if (houseType == 2)
		{
			unitLabel.setText("元/月");
		}
		else
		{
			unitLabel.setText("万元");
		}
	}
}
