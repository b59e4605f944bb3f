/*
 * Edits the store name for a broker. The name passed in as an extra is shown in the text field.
 * Saving returns the trimmed text to the caller under "storeName" with result code 102. Blank
 * input keeps the screen open and shows a toast instead.
 */
package com.cyratra.miju.ui.broker;

import android.content.Intent;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_store)
public class StoreUI extends BaseActivity {
	@Extra
	String storeName;
	@ViewById
	EditText editText;
	
	@Click
	public void goBack() {
		onBackPressed();
	}

	@AfterViews
	public void showStoreName(){
		if(storeName !=null){
			editText.setText(storeName);
		}
	}
	@Click
	public void saveStoreName() {
		// The field is trimmed first, so input made only of spaces counts as empty.
		storeName = editText.getText().toString().trim();
		if(storeName !=null && storeName.length() > 0){
			Intent intent = new Intent();
			intent.putExtra("storeName", storeName);
			// The result is set before onBackPressed finishes the activity, so the caller receives
			// code 102 with the name.
			this.setResult(102, intent);
			onBackPressed();
		}else{
			showToast("请填写所属分行");
		}
	}
}
