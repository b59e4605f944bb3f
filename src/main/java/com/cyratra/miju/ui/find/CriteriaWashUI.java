/*
 * Hosts a filter fragment in fragmentContainer and lets the user reset it, or submit a search for
 * the chosen client type and then close. criteriaType comes from the launching intent and sets two
 * things: the header text written to resetCriteria and the type passed to the fragment.
 */
package com.cyratra.miju.ui.find;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.broker.BaseFragmentUI;
import com.cyratra.miju.ui.client2.ConditionFilterFragment;
import com.cyratra.miju.ui.client2.ConditionFilterFragmentInjected;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_criteria_wash)
public class CriteriaWashUI extends BaseFragmentUI {
	@Extra
	int criteriaType;
	ConditionFilterFragment fragment;
	@ViewById
	TextView resetCriteria;
	@Click
	void onBackClick() {
		onBackPressed();
	}
	
	@AfterViews
	void initViews() {
		FragmentManager manager=getSupportFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();
		
		// Reuses a fragment already in the container, as after the activity is recreated, so a
		// second copy is not added; the transaction is committed only when a new fragment is
		// built.
		fragment=(ConditionFilterFragment) manager.findFragmentById(R.id.fragmentContainer);
		if (fragment==null) {
			fragment=ConditionFilterFragmentInjected.builder().withType(criteriaType).build();
			transaction.add(R.id.fragmentContainer, fragment);
			transaction.commit();
		}
		// Types 1 to 4 each get their own header text; any other value, including 0 when no extra
		// was passed, leaves the layout's text as it is.
		if (criteriaType==1) {
			resetCriteria.setText("按需求搜索买客");
		} else if (criteriaType==2) {
			resetCriteria.setText("按需求搜索租客");
		}else if (criteriaType==3) {
			resetCriteria.setText("按需求搜索出售客户");
		} else if (criteriaType==4) {
			resetCriteria.setText("按小区搜索出租客户");
		}
	}
	@Click
	void onResetClick() {
		fragment.resetFilters();
	}
	@Click
	void onConfirmClick() {
		fragment.submitSearch(criteriaType);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(2130968584, R.anim.alpha_hide_exit);
	}
}
