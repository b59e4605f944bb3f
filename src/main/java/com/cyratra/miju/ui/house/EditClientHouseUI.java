/*
 * Edits a broker's delegated house listing. fillForm copies the price, title and description from
 * the brokerHouse extra into the form. The title and description are edited in separate screens
 * whose results come back under request codes 3620 and 3621. onSaveClick checks the form and hands
 * it to saveHouse, which calls editDelegateHouse off the UI thread and always reports through
 * onSaveResult; that method closes the screen only on success. EditClientHouseUI_ supplies the
 * threading, view binding and result dispatch these annotated methods rely on.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.HouseDescriptionIntentBuilder;
import com.cyratra.miju.ui.HouseDescriptionUI_;
import com.cyratra.miju.ui.HouseTitleIntentBuilder;
import com.cyratra.miju.ui.HouseTitleUI_;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.ui_house_edit)
public class EditClientHouseUI extends BaseActivity{
	@Bean
	BrokerHouseService houseService;
	@ViewById
	TextView priceLabel;
	@ViewById
	EditText priceInput;
	@ViewById
	TextView titleView;
	@ViewById
	TextView descriptionView;
	@Extra
	BrokerHouse brokerHouse;
	
	/**
	 * Runs once the views are bound. With no brokerHouse extra the form stays empty.
	 */
	@AfterViews
	void fillForm() {
		if(brokerHouse != null) {
			House houseInfo = brokerHouse.houseInfo;
			// Rent listings get a hint and show rentTotalPrice, while other listings show
			// saleTotalPrice. A price of 0 or less leaves the field blank, so the hint shows
			// instead.
			if(houseInfo.isRent) {
				priceInput.setHint("单位（元/月），5-100000之间");
				if(houseInfo.rentTotalPrice > 0) {
					priceInput.setText(String.valueOf(houseInfo.rentTotalPrice));
				}
			} else {
				if(houseInfo.saleTotalPrice > 0) {
					// The int cast makes the field show a whole number.
					int saleTotalPrice = (int)houseInfo.saleTotalPrice;
					priceInput.setText(String.valueOf(saleTotalPrice));
				}
			}
			if(houseInfo.description != null) {
				descriptionView.setText(houseInfo.description);
			}
			if(houseInfo.title != null) {
				titleView.setText(houseInfo.title);
			}
		}
	}
	
	/**
	 * Request code 3620 pairs with onTitleClick, and the edited text returns under the same
	 * "title" key it was sent with. Cancelled results and a null title keep the current text.
	 */
	@OnActivityResult(3620)
	void onTitleResult(int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			String title = data.getStringExtra("title");
			if(title != null) {
				titleView.setText(title);
			}
		}
	}

	@Click(R.id.title_label)
	void onTitleClick() {
		// The current trimmed title is sent along so the editor opens prefilled.
		HouseTitleIntentBuilder builder = HouseTitleUI_.createBuilder(getActivity());
        String txt = titleView.getText().toString().trim();
        builder.getIntent().putExtra("title", txt);
		builder.start(3620);
	}
	
	/**
	 * Request code 3621 pairs with onDescriptionClick using the "houseDesc" key. Cancelled results
	 * and a null text keep the current description.
	 */
	@OnActivityResult(3621)
	void onDescriptionResult(int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			String text = data.getStringExtra("houseDesc");
			if(text != null) {
				descriptionView.setText(text);
			}
		}
	}
	
	@Click(R.id.goto_desc_btn)
	void onDescriptionClick() {
		HouseDescriptionIntentBuilder builder = HouseDescriptionUI_.builder(getActivity());
        String txt = descriptionView.getText().toString().trim();
        builder.getIntent().putExtra("houseDesc", txt);
		builder.start(3621);
	}
	
	/**
	 * Runs on a background thread. Any failure is caught and leaves success false, for example a
	 * price that Integer.parseInt rejects such as "12.5", or a null brokerHouse. The finally block
	 * makes sure onSaveResult runs once either way.
	 */
	@Background
	void saveHouse(String price, String houseTitle, String houseDesc) {
		boolean success = false;
		try {
			success = houseService.editDelegateHouse(houseTitle, houseDesc, brokerHouse.id, Integer.parseInt(price));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			onSaveResult(success);
		}
	}
	
	/**
	 * On success the screen finishes; on failure it stays open so the form can be submitted again.
	 */
	@UiThread
	void onSaveResult(boolean success) {
		if(success) {
			showToast("更新成功");
    		finish();
		} else {
			showToast("更新失败");
		}
	}

	/**
	 * Both checks use the trimmed text, so input of only spaces counts as empty. The description
	 * may be empty.
	 */
	@Click
	void onSaveClick() {
		String price = priceInput.getText().toString().trim();
		if(price == null || price.equals("")) {
			showToast("总价不能为空");
			return;
		}
		String houseTitle = titleView.getText().toString().trim();
		if(price == null || houseTitle.equals("")) {
			showToast("标题不能为空");
			return;
		}
		String houseDesc = descriptionView.getText().toString().trim();
        saveHouse(price, houseTitle, houseDesc);
	}
}
