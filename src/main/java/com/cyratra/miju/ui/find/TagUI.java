/*
 * Shows the client tags for one category in a grid and opens FindClientByTagUI for the tapped tag.
 * setupViews sets the title from type, opens a progress dialog and starts loadTags in the
 * background. loadTags hands its result to showTags or showError, which share the progressDialog
 * field and dismiss it first.
 */
package com.cyratra.miju.ui.find;

import android.app.ProgressDialog;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientTagData;
import com.cyratra.miju.api.vo.TagVo;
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
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_tag_ui)
public class TagUI extends BaseActivity {
	@Extra
	int type;

	@Bean
	ClientService tagService;

	@ViewById(R.id.gridView)
	GridView gridView;

	@ViewById
	TextView titleText;

	ProgressDialog progressDialog;

	TagAdapter adapter;

	@Click
	void close() {
		onBackPressed();
	}

	@AfterViews
	public void setupViews() {
		// Here types 1, 4, 2 and 3 mean buyers, renters, sale clients and rental clients, an order
		// that differs from FindClientByTagUI; any other type leaves the title unchanged but still
		// loads.
		if (type == 1) {
			titleText.setText("按标签搜索买客");
		}
		else if (type == 4) {
			titleText.setText("按标签搜索租客");
		}
		else if (type == 2) {
			titleText.setText("按标签搜索出售客户");
		}
		else if (type == 3) {
			titleText.setText("按标签搜索出租客户");
		}
		this.progressDialog = CommonUtils.showProgressDialog(
				this.getActivity(), "正在努力为您加载数据...");
		loadTags();
	}

	@ItemClick(R.id.gridView)
	void selectTag(int position) {
		FindClientByTagIntentBuilder builder;
		
		// Each branch maps this screen's type to FindClientByTagUI's numbering: type 4 (renters)
		// is sent as 2, which that screen also labels as renters, and 2 and 3 become 3 and 4.
		if(type==1){
			builder= FindClientByTagUI_.builder(this.getActivity());
			builder.putTagName(((TagVo)adapter.getItem(position)).name);
			builder.putType(1);
			builder.start();
		}
		else if(type==4){
			builder= FindClientByTagUI_.builder(this.getActivity());
			builder.putTagName(((TagVo)adapter.getItem(position)).name);
			builder.putType(2);
			builder.start();
		}
		else if(type==2){
			builder= FindClientByTagUI_.builder(this.getActivity());
			builder.putTagName(((TagVo)adapter.getItem(position)).name);
			builder.putType(3);
			builder.start();
		}
		else if(type==3){
			builder= FindClientByTagUI_.builder(this.getActivity());
			builder.putTagName(((TagVo)adapter.getItem(position)).name);
			builder.putType(4);
			builder.start();
		}
		// The tag screen closes after any tap, including one with an unmatched type that started
		// nothing.
		finish();
	}

	@UiThread
	void showError(String message) {
		CommonUtils.dismissDialog(progressDialog);
		showToast(message);
	}

	@UiThread
	void showTags(List<TagVo> tags) {
		CommonUtils.dismissDialog(progressDialog);
		// A null or empty list leaves the grid as it was and shows a no-tags toast.
		if (tags != null && tags.size() > 0) {
			adapter = new TagAdapter(this, this.getActivity(), tags);
			gridView.setAdapter(adapter);
		}
		else {
			showError("未查到标签");
		}
	}

	@Background
	void loadTags() {
		try {
			// The query uses this screen's own type numbering, not the one passed on to
			// FindClientByTagUI.
			ClientTagData tags=tagService.getClientTags(type);
			if(tags!=null){
				showTags(tags.houseTagList);
			}
			else{
				showError("查询标签失败");
			}
		} catch (Exception e) {
			// Unlike FindClientByTagUI, there is no fallback text for a null or empty message.
			showError(e.getMessage());
		}
	}

	@Override
	public void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_out_to_top);
	}
}
