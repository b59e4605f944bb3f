/*
 * Edits one photo group. It starts from the group passed in, or from a new empty one, appends any
 * single picture or list of pictures passed as extras, and shows them in a grid. Camera results
 * come back on request code 100 and gallery results on 102, and each is handed to its helper.
 * Saving writes the trimmed description into the group and returns the group to the caller as the
 * photoTextGroup extra with RESULT_OK.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.base.CameraHelper;
import com.cyratra.miju.ui.base.SelectPictureBean;
import com.cyratra.miju.ui.common.PicGridAdapter2;
import com.cyratra.miju.ui.common.TopBar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.add_photo)
public class AddPhotoUI extends BaseActivity {
	public static AddPhotoUI instance = null;
	
	//Single pic
	@Extra
	PicCache picCache;
	
	//A list of pics
	@Extra
	ArrayList<PicCache> picCacheList;
	
	//Group being edited
	@Extra
	PhotoTextGroup photoTextGroup;
	
	PicCache pendingPic;
	
	@ViewById
	GridView picGrid;
	
	@Bean
	PicGridAdapter2 picAdapter;
	
	//UI
	@Bean
	TopBar photoUiHelper;
	
	//Photo
	@Bean
	CameraHelper cameraHandler;
	@Bean
	SelectPictureBean galleryHandler;
	
	@ViewById
	EditText descriptionInput;
	
	@AfterViews
	void initViews() {
		this.instance = this;
		
		// A missing group or picture list starts a fresh group with id 0 and an empty list, and
		// the description field stays blank. An existing group keeps its pictures and shows its
		// description.
		if (photoTextGroup==null || photoTextGroup.pics==null) {
			photoTextGroup = new PhotoTextGroup();
			photoTextGroup.id = 0L;
			photoTextGroup.pics = new ArrayList<Pic>();
		} else {
			//Fill in description
			descriptionInput.setText(photoTextGroup.description);
		}
		
		photoUiHelper.setTitle("添加照片");
		photoUiHelper.addTextItem("保存", new AddPhotoClickListener(this));
		
		// Extras are appended after the group's existing pictures. Editing a group of two with one
		// new picCache gives three pictures, with the new one last.
		if (picCache!=null) {
			photoTextGroup.pics.add(picCache);
		}
		if (picCacheList!=null) {
			photoTextGroup.pics.addAll(picCacheList);
		}
		picAdapter.setCallback(new AddPhotoOptionsListener(this));
		picAdapter.setItems((ArrayList) photoTextGroup.pics);
		picGrid.setAdapter(picAdapter);
	}
	
	@OnActivityResult(102)
	public void onGalleryResult(int reqCode, Intent result) {
		galleryHandler.copyUriToFile(reqCode, result);
	}
	
	@OnActivityResult(100)
	public void onCameraResult(int reqCode, Intent result) {
		cameraHandler.handleResult(reqCode, result);
	}
	
	protected void onSaveClicked(View view) {
		//Intent
		Intent i = new Intent();
		
		//Save the group description
		photoTextGroup.description = descriptionInput.getText().toString().trim();
		
		i.putExtra("photoTextGroup", photoTextGroup);
		
		// RESULT_OK with the group is the only result this screen sets. Leaving by the back key
		// sets none.
		setResult(RESULT_OK, i);
		
		finish();
	}
	
	/**
	 * Removes the entry that equals pic from the group's list, then asks the adapter to redraw.
	 */
	public void removePic(PicCache pic) {
		this.photoTextGroup.pics.remove(pic);
		this.picAdapter.notifyDataSetChanged();
	}
	
	public void addPendingPic() {
		this.photoTextGroup.pics.add(this.pendingPic);
		this.picAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
