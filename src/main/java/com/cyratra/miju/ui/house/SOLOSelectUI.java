/*
 * Lets the user pick one option each for bedroom, living room, bathroom and balcony counts, and
 * returns them. Each group is the children of one LinearLayout. initSelection gathers them,
 * attaches listeners and selects the options matching the passed-in counts. Confirm turns the
 * selected positions back into counts and returns them with RESULT_OK.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 
 * 用于单个选择框中的卧室数，客厅数，洗手间数，阳台数
 */
@EActivity(R.layout.solo_select_ui)
public class SOLOSelectUI extends BaseActivity {

	@Extra
	Integer bedroomNum;
	@Extra
	Integer liveroomNum;
	@Extra
	Integer bathroomNum;
	@Extra
	Integer balconyNum;

	@ViewById(R.id.bedroomOptions)
	LinearLayout bedroomOptions;
	@ViewById(R.id.liveroomOptions)
	LinearLayout liveroomOptions;
	@ViewById(R.id.bathroomOptions)
	LinearLayout bathroomOptions;
	@ViewById(R.id.balconyOptions)
	LinearLayout balconyOptions;

	private ArrayList<View> bedroomViews;
	private ArrayList<View> liveroomViews;
	private ArrayList<View> bathroomViews;
	private ArrayList<View> balconyViews;

	// 初始化数据
	@AfterViews
	void initSelection() {

		bedroomViews = collectChildren(bedroomOptions);
		bindClicks(bedroomViews);
		liveroomViews = collectChildren(liveroomOptions);
		bindClicks(liveroomViews);
		bathroomViews = collectChildren(bathroomOptions);
		bindClicks(bathroomViews);
		balconyViews = collectChildren(balconyOptions);
		bindClicks(balconyViews);
		
		// 更新选择
		selectByValue(bedroomViews, bedroomNum, 1);
		selectByValue(liveroomViews, liveroomNum, 0);
		selectByValue(bathroomViews, bathroomNum, 0);
		selectByValue(balconyViews, balconyNum, 0);

	}

	private ArrayList<View> collectChildren(LinearLayout parent) {
		ArrayList<View> result = new ArrayList<View>();
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = parent.getChildAt(i);
			result.add(v);
		}
		return result;
	}

	/**
	 * Selects the child at index num - start and deselects all the others. A null num, or an index
	 * outside the list, leaves the whole group deselected.
	 */
	private void selectByValue(ArrayList<View> v, Integer num,int start) {
		int n = v.size();
		for (int i = 0; i < n; i++) {
			if (num != null && i == num - start) {
				v.get(i).setSelected(true);
			} else {
				v.get(i).setSelected(false);
			}
		}
	}

	/**
	 * Each option's listener receives the whole group list, so it can reach its siblings.
	 */
	private void bindClicks(ArrayList<View> v) {
		int n = v.size();
		for (int i = 0; i < n; i++) {
			v.get(i).setOnClickListener(new SoloOptionClickListener(this, v));
		}
	}

	/**
	 * Reverses selectByValue by returning defaultValue plus the index of the first selected child.
	 * For example, bedroom index 2 gives 1 + 2 = 3. With nothing selected, the default is
	 * returned.
	 */
	private int getSelectedValue(ArrayList<View> v,int defaultValue) {
		int n = v.size();
		int result = defaultValue;
		for (int i = 0; i < n; i++) {
			if (v.get(i).isSelected()) {
				result += i;
				break;
			}
		}
		return result;
	}

	// 点击取消
	@Click(R.id.cancelLabel)
	public void onCancelClick() {
		onBackPressed();
	}

	protected void clearSelection(ArrayList<View> views) {
		int n = views.size();
		for (int i = 0; i < n; i++) {
			views.get(i).setSelected(false);
		}
	}

	// 点击确定
	@Click(R.id.confirmButton)
	void onConfirmClick() {
		
		// 获取用户选择的值，并返回到上一界面
		int bedroomNum = getSelectedValue(bedroomViews, 1);
		int liveroomNum = getSelectedValue(liveroomViews, 0);
		int bathroomNum = getSelectedValue(bathroomViews, 0);
		int balconyNum = getSelectedValue(balconyViews, 0);

		Intent data = new Intent();
		data.putExtra("bedroomNum", bedroomNum);
		data.putExtra("liveroomNum", liveroomNum);
		data.putExtra("bathroomNum", bathroomNum);
		data.putExtra("balconyNum", balconyNum);
		setResult(RESULT_OK, data);

		// Closes the screen through the same path as cancel, after the result is set.
		onCancelClick();
	}

}
