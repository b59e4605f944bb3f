/*
 * Screen listing fixed amenity names with a select-all entry first. It pre-checks entries found in
 * the incoming config string and keeps select-all consistent as entries are toggled. On confirm it
 * returns the checked names as one comma-separated string.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.house_config)
public class HouseConfigUI extends BaseActivity {
	@ViewById(2131099743)
	ListView listView;
	
	@Extra
	String config;

	private ConfigItemAdapter adapter;
	
	/**
	 * Order is relied on: index 0 must be the select-all entry, because the toggle logic updates
	 * items.get(0) directly.
	 */
	List<ConfigItem> items = new ArrayList<ConfigItem>();
	
	@AfterViews
	void loadItems() {
		items.add(new ConfigItem(this, "全选", 0));
		items.add(new ConfigItem(this, "煤气", 0));
		items.add(new ConfigItem(this, "热水器", 0));
		items.add(new ConfigItem(this, "天然气", 0));
		items.add(new ConfigItem(this, "洗衣机", 0));
		items.add(new ConfigItem(this, "空调", 0));
		items.add(new ConfigItem(this, "冰箱", 0));
		items.add(new ConfigItem(this, "电视机", 0));
		items.add(new ConfigItem(this, "宽带", 0));
		items.add(new ConfigItem(this, "车位", 0));
		
		adapter = new ConfigItemAdapter(this, this, items);
		listView.setAdapter(adapter);
		
		
		// Matching is by substring, so config "煤气,空调" checks exactly those two entries, the same
		// format onConfirm produces; a null or empty config leaves everything unchecked.
		if (config!= null && !config.equals("")) {
			for (int i = 0; i < items.size(); i++) {
				String name = items.get(i).name;
				if (config.indexOf(name)!=-1) {
					items.get(i).checked = 1;
				}
			}
			
		}
		adapter.notifyDataSetChanged();
		
	}
	
	@ItemClick(2131099743)
	void onItemToggled(int index) {
		// getChildAt takes a visible-child index, so the adapter position is shifted by the first
		// visible position.
		CheckedTextView tv = (CheckedTextView) listView.getChildAt(index - listView.getFirstVisiblePosition()).getTag();
		ConfigItem item = (ConfigItem) adapter.getItem(index);
		if (item.name.equals("全选")) {
			// tv still shows the state from before this tap, so isChecked() false means the tap is
			// turning the entry on.
			if (!tv.isChecked()) {
				for (int i = 0; i < items.size(); i++) {
					items.get(i).checked = 1;
				}
			} else {
				for (int i = 0; i < items.size(); i++) {
					items.get(i).checked = 0;
				}
				item.checked = 0;
			}
		} else {
			if (!tv.isChecked()) {
				// flag stays true only if every entry other than select-all already has checked 1
				// when the scan runs; select-all is then set to match.
				boolean flag = true;
				for (int i = 0; i < items.size(); i++) {
					ConfigItem it = items.get(i);
					if (!it.name.equals("全选") && it.checked == 0) {
						flag = false;
						break;
					}
				}
				if (flag) {
					items.get(0).checked=1;
				} else {
					items.get(0).checked=0;
				}
				item.checked = 1;
			} else {
				// Turning off any single entry always clears select-all.
				items.get(0).checked=0;
				item.checked = 0;
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	@Click
	void onConfirm() {
        String names = "";
        String dot = ",";
        // Select-all is never included; checked 煤气 and 空调 give "煤气,空调,", and the trailing comma is
        // cut below, leaving "煤气,空调".
        for (int i = 0; i < items.size(); i++) {
            ConfigItem item = items.get(i);
            if (!item.name.equals("全选") && item.checked == 1) {
                names += item.name + dot;
            }
        }
        // With nothing checked a toast asks the user to choose, and the screen stays open with no
        // result set.
        if (names.equals("")) {
        	showToast("请选择配置");
        } else {
        	 names = names.substring(0, names.length() - 1);
             Intent data = new Intent();
             data.putExtra("names", names);
             setResult(RESULT_OK, data);
             onBackClicked();
        }
        
	}
	
	@Click(2131099791)
	public void onBackClicked() {
		onBackPressed();
	}
	
}
