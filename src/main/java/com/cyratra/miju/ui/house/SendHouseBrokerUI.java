/*
 * Sends one house to brokers that the user picks. The list starts with recent workmates and grows
 * with brokers looked up by phone number. The lookup and the send run in background methods and
 * report through UI-thread methods that dismiss the progress dialog. On send, the checked rows are
 * joined into a comma-separated id string, and a successful reply closes the screen.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.BrokerVo;
import com.cyratra.miju.api.vo.UserVo;
import com.cyratra.miju.domain.BrokerWorkmate;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 发送房源给经纪人
 */
@EActivity(R.layout.send_house_broker_ui)
public class SendHouseBrokerUI extends BaseActivity {
	@Bean
	BrokerHouseService workmateService;
	@Bean
	AccountService brokerService;
	@Extra
	long houseId;
	@ViewById(R.id.brokerListView)
	ListView brokerListView;

	@ViewById
	EditText phoneInput;

	ProgressDialog progressDialog;
	private ArrayAdapter<UserVo> brokerAdapter;
	/**
	 * Backs the adapter directly, so adding to it and then calling notifyDataSetChanged updates
	 * the list.
	 */
	private List<UserVo> brokers = new ArrayList<UserVo>();

	// 初始化
	@AfterViews
	void initViews() {
		List<BrokerWorkmate> workmates = workmateService.getRecentWorkmates();
		// Workmates without a linked user are skipped.
		if (workmates != null && workmates.size() > 0) {
			for (BrokerWorkmate w : workmates) {
				User brokerU = w.relUser;
				if (brokerU != null) {
					UserVo vo = new UserVo();
					vo.setId(brokerU.id);
					vo.setName(brokerU.name);
					vo.setPhone(brokerU.phone);
					brokers.add(vo);
				}
			}
		}

		brokerAdapter = new ArrayAdapter<UserVo>(this,
				R.layout.action_send_broker_listitem_layout, brokers);
		brokerListView.setItemsCanFocus(false);
		// Multiple-choice mode lets several brokers be checked; onSendClick reads the checked
		// positions.
		brokerListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		brokerListView.setAdapter(brokerAdapter);

		// 电话输入框搜索提醒
		phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
	}

	// 按电话号码搜索经纪人后，显示结果
	@UiThread
	void onBrokerFound(BrokerVo vo) {
		CommonUtils.dismissDialog(progressDialog);
		if (vo != null) {
			UserVo brokerU = vo.user;
			brokers.add(brokerU);
			brokerAdapter.notifyDataSetChanged();
			phoneInput.setText("");
		} else {
			showToast("未查询到经纪人");
		}
	}

	@Background
	void lookupBroker(String phone) {
		try {
			BrokerVo vo = brokerService.getBrokerByPhone(phone, 2);
			onBrokerFound(vo);
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	@UiThread
	void onSendResult(boolean resp) {
		CommonUtils.dismissDialog(progressDialog);
		if (resp) {
			showToast("发送成功");
			finish();
		} else {
			showToast("发送失败");
		}
	}

	// 点击搜索
	@Click
	void onSearchClick() {
		hideKeyboard();

		String phone = phoneInput.getText().toString().trim();
		// A phone already in the list is rejected before its length is checked or any lookup
		// starts.
		for (UserVo br : brokers) {
			if (br.getPhone().equals(phone)) {
				showToast("你输入的手机号已在列表中，无需重复查询");
				return;
			}
		}

		// Only input exactly 11 characters long after trimming goes on to a lookup.
		if (phone.length() != 11) {
			showToast("你输入的手机号有误，请查证！");
		} else {
			// 不能共享房源给自己
			if (this.workmateService.getCurrentUser().phone.equals(phone)) {
				showToast("经纪人不能给自己共享房源！");
			} else {
				progressDialog = CommonUtils.showProgressDialog(getActivity(),
						"正在查找经纪人...");
				lookupBroker(phone);
			}

		}
	}

	@Background
	void sendHouse(String ids) {
		try {
			boolean resp = workmateService.sendHouseToBroker(houseId, ids);
			onSendResult(resp);
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	@Click
	void onSendClick() {
		SparseBooleanArray checkedPosition = this.brokerListView
				.getCheckedItemPositions();
		String ids = "";
		for (int i = 0; i < checkedPosition.size(); i++) {
			// 取消勾选的位置仍留在数组中，值为 false
			if (checkedPosition.valueAt(i)) {
				int pos = checkedPosition.keyAt(i);
				UserVo vo = brokerAdapter.getItem(pos);
				ids += vo.getId() + ",";
			}
		}
		if (ids.length() == 0) {
			showToast("请至少选择一个经纪人发送");
		} else {
			// Drops the trailing comma, so checked brokers with ids 5 and 9 give "5,9," and then
			// "5,9".
			ids = ids.substring(0, ids.length() - 1);

			progressDialog = CommonUtils.showProgressDialog(getActivity(),
					"正在发送房源...");
			sendHouse(ids);
		}
	}

	// 返回
	@Click
	public void onCloseClick() {
		finish();
	}

	@UiThread
	void showError(String message) {
		CommonUtils.dismissDialog(progressDialog);
		showToast(message);
	}
}
