/*
 * Shows five fitment options in a fixed order whose list index is the fitment type code, from 0
 * for 毛坯 to 4 for 其它. It marks the option given by the fitmentType extra as selected.
 * parseFitmentType maps an option name back to that code, and one shared listener is attached to
 * every option.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.ui_fitment)
public class FitmentUI extends BaseActivity {

	@ViewById(R.id.item_first)
	TextView rawOptionView;
	@ViewById(R.id.option_normal)
	TextView normalOptionView;
	@ViewById(R.id.option_fine)
	TextView fineOptionView;
	@ViewById(R.id.option_luxury)
	TextView luxuryOptionView;
	@ViewById(R.id.option_other)
	TextView otherOptionView;
	private ArrayList<View> optionViews;
	/**
	 * Null or out-of-range values select the first option.
	 */
	@Extra
	Integer fitmentType;

	private void bindOptionClicks(ArrayList<View> optionViews) {
		FitmentClickListener listener = new FitmentClickListener(this);
		int count = optionViews.size();
		for (int i = 0; i < count; i++) {
			optionViews.get(i).setOnClickListener(listener);
		}
	}

	int parseFitmentType(String fitname) {
		// Map the option name to its fitment type
		int fitmentType = 4;// 默认
		if(fitname.equals("毛坯")) {
			fitmentType = 0;
		} else if(fitname.equals("普通装修")) {
			fitmentType = 1;
		} else if(fitname.equals("精装修")) {
			fitmentType = 2;
		} else if(fitname.equals("豪华装修")) {
			fitmentType = 3;
		} else if(fitname.equals("其它")) {
			fitmentType = 4;
		}
		return fitmentType;
	}
	
	@AfterViews
	void initOptions() {
		// The order must match the codes from parseFitmentType: raw 0, normal 1, fine 2, luxury 3,
		// other 4.
		optionViews = new ArrayList<View>();
		optionViews.add(rawOptionView);
		optionViews.add(normalOptionView);
		optionViews.add(fineOptionView);
		optionViews.add(luxuryOptionView);
		optionViews.add(otherOptionView);
		bindOptionClicks(optionViews);
		selectOption(optionViews, fitmentType, 0);
	}

	void selectOption(ArrayList<View> optionViews, Integer fitmentType,
			int defaultOptionIndex) {
		int count = optionViews.size();
		for (int j = 0; j < count; j++) {
			// Selects the view whose index equals fitmentType and stops. With no match, for
			// example null or 7, the default index is selected instead. Other options are not
			// cleared.
			if (fitmentType != null && fitmentType == j) {
				optionViews.get(j).setSelected(true);
				return;
			}
		}
		optionViews.get(defaultOptionIndex).setSelected(true);
	}
	
	@Click(R.id.panel_back)
	void onBackClick() {
		onBackPressed();
	}
}
