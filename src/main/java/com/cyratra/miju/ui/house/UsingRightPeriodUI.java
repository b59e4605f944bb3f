/*
 * Shows a single-choice list that, by type, offers either the years from 1980 to the current year
 * or the lifetimes 40, 50 and 70 years, each suffixed with 年, and pre-checks the entry matching
 * the given value. setupViews sets the title, builds the list, attaches the adapter and item
 * listener, then searches for the match.
 */
package com.cyratra.miju.ui.house;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903342)
public class UsingRightPeriodUI extends BaseActivity {

	@ViewById
	TextView titleText;

	@ViewById(R.id.house_class)
	ListView listView;

	@Extra
	String produceTime;

	@Extra
	String houseLifes;

	/**
	 * 1 selects the lifetime list with houseLifes as the preselected value; any other value,
	 * including the default 0, selects the year list.
	 */
	@Extra
	int type;

	ArrayAdapter<String> adapter;

	private List<String> years = new ArrayList<String>();

	@AfterViews
	void setupViews() {
		onMessage("produceTimeOut:" + this.produceTime);
		if (this.type != 1)
			this.titleText.setText("产证时间");
		else {
			// Type 1 lists usage periods, preselected from the house lifetime
			this.produceTime = this.houseLifes;
			this.titleText.setText("使用年限");
		}
		this.listView.setItemsCanFocus(false);
		// Choice mode 1 is ListView's single-choice mode, so setItemChecked below leaves one row
		// checked.
		this.listView.setChoiceMode(1);
		this.listView
				.setOnItemClickListener(new UsingPeriodItemClickListener(this));
		if (this.type != 1) {
			Date localDate = new Date();
			// getYear counts from 1900, so adding 1900 gives the current calendar year as the last
			// entry.
			for (int k = 1980; k <= 1900 + localDate.getYear(); ++k)
				this.years.add(new StringBuilder(String.valueOf(k)).append("年")
						.toString());
		} else {
			this.years.add("40年");
			this.years.add("50年");
			this.years.add("70年");
		}

		this.adapter = new ArrayAdapter<String>(this, 
				R.layout.widget_choice_list, this.years);
		this.listView.setAdapter(this.adapter);
		if ((this.produceTime == null) || (this.produceTime.equals("")))
			return;

		// Only the year part of the production time is matched
		if (this.type != 1)
			this.produceTime = this.produceTime.substring(0, 4);

		// Stops at the first match, and with no match nothing is checked. Example: houseLifes 70
		// becomes 70年 and is checked at position 2.
		Iterator<String> localIterator = this.years.iterator();
		while (localIterator.hasNext()) {
			String str = localIterator.next();
			if (str.equals(new StringBuilder(String.valueOf(this.produceTime))
					.append("年").toString())) {
				this.listView
						.setItemChecked(this.adapter.getPosition(str), true);
				return;
			}
		}
	}

	@Click(R.id.close)
	public void onCloseClick() {
		finish();
	}
}
