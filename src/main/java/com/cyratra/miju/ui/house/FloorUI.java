/*
 * Collects a floor number and a total floor count, prefilled from the floorNum and totalFloorNum
 * extras. On confirm it returns both in an OK result after checking that the floor is positive and
 * not above the total.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.ui_floor_num)
public class FloorUI extends BaseActivity {
	@Extra
	Integer floorNum;
	@Extra
	Integer totalFloorNum;
	@ViewById(R.id.input_floor_num)
	EditText floorInput;
	@ViewById(R.id.input_second)
	EditText totalFloorInput;

	@AfterViews
	void initForm() {
		// Clearing first means a null or zero extra leaves its field blank.
		clearFields();
		fillFields();
	}

	void fillFields() {
		if(floorNum != null && floorNum != 0) {
			floorInput.setText("" + floorNum);
		}
		if(totalFloorNum != null && totalFloorNum != 0) {
			totalFloorInput.setText("" + totalFloorNum);
		}
	}

	void clearFields() {
		floorInput.setText("");
		totalFloorInput.setText("");
	}

	@Click(R.id.panel_back)
	void onBackClick() {
		onBackPressed();
	}

	@Click(R.id.item_first)
	void onConfirmClick() {
		Intent intent = new Intent();
		// Fields that don't parse fall back to 0. For example, floor 5 with total 3 is rejected
		// and 5 with 5 is accepted. A blank total (0) is always rejected, since the floor must be
		// above 0.
		int floorInt = CommonUtils.parseIntOrDefault(floorInput, 0);
		int totalFloorInt = CommonUtils.parseIntOrDefault(totalFloorInput, 0);
		if(floorInt <= 0) {
			showToast("楼层必须大于0");
		} else if(totalFloorInt < floorInt) {
			showToast("总楼层必须大于等于所在楼层");
		} else {
			intent.putExtra("floorNum", floorInt);
			intent.putExtra("totalFloorNum", totalFloorInt);
			// The result is set before onBackClick closes the screen, so the caller receives both
			// extras.
			setResult(Activity.RESULT_OK, intent);
			onBackClick();
		}
	}
}
