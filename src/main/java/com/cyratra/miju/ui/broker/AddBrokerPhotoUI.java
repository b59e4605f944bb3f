/*
 * Screen for building a personal photo album. It shows the group's pictures in a grid, hands
 * callbacks to the camera and gallery helpers, and saves the whole group to the account. On every
 * resume the pic list is emptied and rebuilt from the PhotoTextGroup that was passed in or loaded
 * by ptgId. addPicture appends newPic, snapshots the list into picsToSave and starts saveGroup in
 * the background. saveGroup uploads only entries that carry a local file, builds the account
 * update, and reports through onSaveFinished on the UI thread.
 */
package com.cyratra.miju.ui.broker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.PhotoTextGroup1;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.PicsSimple;
import com.cyratra.miju.enums.PhotoCategory;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.base.CameraHelper;
import com.cyratra.miju.ui.base.SelectPictureBean;
import com.cyratra.miju.ui.common.PicGridAdapter3;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.BitmapUtils;
import com.cyratra.miju.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EActivity(R.layout.ui_add_broker_photo)
public class AddBrokerPhotoUI extends BaseActivity
{
  /**
   * Static reference to the current screen, assigned in setupViews and so replaced on every
   * resume.
   */
  public static AddBrokerPhotoUI instance;

  @ViewById
  GridView photoGrid;

  @ViewById
  EditText descriptionEdit;

  @ViewById
  TextView pickButton;

  @ViewById
  TextView captureButton;

  @Bean
  TopBar titleBar;

  @Extra
  PhotoTextGroup photoTextGroup;

  @Extra
  long ptgId;

  @Bean
  PicGridAdapter3 photoAdapter;

  @Bean
  AccountService dataService;

  @Bean
  SyncManager uploadService;

  @Bean
  CameraHelper cameraHelper;

  @Bean
  SelectPictureBean galleryHelper;
  /**
   * Not assigned in this class; whatever it holds when addPicture runs is what gets appended to
   * pics.
   */
  PicCache newPic;
  ProgressDialog progressDialog;
  /**
   * Filled from the display metrics in setupViews and passed to BitmapUtils.compressImage as the
   * target size for each upload.
   */
  int screenWidth;
  int screenHeight;
  List<PicCache> pics = new ArrayList();
  /**
   * Snapshot of pics taken on the UI thread in addPicture, so the background save iterates a list
   * the UI no longer changes.
   */
  List<PicCache> picsToSave = new ArrayList();
  public boolean saving = false;

  void setupViews()
  {
    instance = this;

    WindowManager w = getWindow().getWindowManager();
    Display d = w.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    d.getMetrics(metrics);

    this.screenWidth = metrics.widthPixels;
    this.screenHeight = metrics.heightPixels;

    // A ptgId of 0 means no id was passed. Any other value reloads the group from the account
    // service and replaces a group passed as an extra.
    if (ptgId != 0)
    {
      photoTextGroup = this.dataService.getPhotoTextGroup(Long.valueOf(ptgId));
    }

    descriptionEdit.setVisibility(View.GONE);

    if ((photoTextGroup != null) && (photoTextGroup.pics != null))
    {
      // Only the guid is carried into each PicCache, so existing pictures have no filePhoto and
      // saveGroup will not upload them again.
      ArrayList ps = new ArrayList();
      ps.addAll(photoTextGroup.pics);
      for (Pic pic : (ArrayList<Pic>) ps)
      {
        PicCache p = new PicCache();
        p.guid = pic.guid;
        pics.add(p);
      }
    }
    titleBar.setTitle("个人相册");
    this.photoAdapter.setItemClickListener(new BrokerPhotoClickListener(this));
    this.photoAdapter.setItems(pics);
    this.photoGrid.setAdapter(this.photoAdapter);
  }

  @OnActivityResult(102)
  void onGalleryResult(int resultCode, Intent data)
  {
    galleryHelper.copyUriToFile(resultCode, data);
  }

  public void removePic(PicCache item)
  {
    // Only the local list changes here; nothing is saved until a later addPicture triggers
    // saveGroup.
    pics.remove(item);
    this.photoAdapter.notifyDataSetChanged();
  }

  @UiThread
  void showToast3(String string)
  {
    showToast(string);
  }

  @UiThread
  void onSaveFinished(boolean success)
  {
	  // Dismissed before the result toast, whether the save succeeded or not.
	  CommonUtils.dismissDialog(progressDialog);
    if (success)
    {
      showToast3("保存成功");
      // On success the sync-request action is broadcast from this activity's context.
      getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
    }
    else
    {
      showToast3("保存失败");
    }
  }

  @Click
  void onGalleryClick()
  {
    galleryHelper.pickImage(new BrokerFileCallback(this));
  }

  @OnActivityResult(100)
  void onCameraResult(int resultCode, Intent data)
  {
    cameraHelper.onActivityResult(resultCode, data);
  }

  @Click
  void onCameraClick()
  {
    this.cameraHelper.takePicture(new AddBrokerPhotoCallback(this)
);
  }

  public void addPicture()
  {
    // The limit counts existing and new pictures together. With 7 in pics, the new one is added
    // and saved; with 8, only the toast is shown and nothing changes.
    if (pics.size() < 8){
      pics.add(newPic);
      this.photoAdapter.notifyDataSetChanged();

	  // Shown before the background save starts; onSaveFinished, or the catch in saveGroup,
	  // dismisses it.
	  progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在保存...");
      picsToSave = new ArrayList(pics);
      saveGroup();
    }
    else {
      showToast3("您最多只能上传8张照片!");
    }
  }

  @Background
  void saveGroup()
  {
    try
    {
      Collection<PicsSimple> groupPhotos = new ArrayList();
      Collection<Pic> ps_save = new ArrayList();
      // With no group yet, an empty one is created, so a first save still has a group to fill.
      if (this.photoTextGroup == null){
    	  photoTextGroup = new PhotoTextGroup();
      }
      // ps_save starts with the group's current pictures and gains each newly uploaded one, so
      // existing pictures are kept in the update.
      if (this.photoTextGroup.pics != null){
    	  ps_save.addAll(this.photoTextGroup.pics);
      }
      // One token is built per save and reused for every upload in the loop.
      String authToken = this.dataService.buildToken();

      for (PicCache pc : picsToSave){
        // Entries without filePhoto are existing pictures already in ps_save and are skipped.
        // Example: with 3 existing pictures and 1 new one, only the new one is compressed and
        // uploaded, and ps_save ends with 4 entries.
        if (pc.filePhoto != null)
        {
          MultiValueMap formData = new LinkedMultiValueMap();
          File photo = BitmapUtils.compressImage(pc.filePhoto, this.screenWidth,
              this.screenHeight);
          formData.add("body", new FileSystemResource(photo));

          Pic p = this.uploadService.uploadPhoto(1, PhotoCategory.PERSONAL_PHOTO.value, 0, 0L, "-1", authToken, formData, photo);
          ps_save.add(p);
        }
      }
      // The description field is hidden in setupViews, so the saved description is whatever text
      // the field already holds.
      String description = this.descriptionEdit.getText().toString().trim();
      for (Pic p : ps_save)
      {
        PicsSimple simple = new PicsSimple();
        simple.guid = p.guid;
        simple.isTypeDefault = true;
        simple.type = 1;
        groupPhotos.add(simple);
      }

      photoTextGroup.type = 2;
      photoTextGroup.description = description;
      photoTextGroup.pics = ps_save;

      // Only the photo-group collection is set on the model; the boolean from updateAccount
      // decides between the success and failure toasts.
      AccountModel model = new AccountModel();
      Collection<PhotoTextGroup1> photoTextGroups = new ArrayList();

      PhotoTextGroup1 ptg1 = new PhotoTextGroup1();
      ptg1.id = photoTextGroup.id;
      ptg1.type = photoTextGroup.type;
      ptg1.description = description;
      ptg1.pics = groupPhotos;
      photoTextGroups.add(ptg1);

      model.photoTextGroup1 = photoTextGroups;

      onSaveFinished(this.dataService.updateAccount(model));
    }
    catch (Exception e)
    {
    	// On an exception the dialog is dismissed here instead of in onSaveFinished, and the
    	// exception message becomes the toast.
    	CommonUtils.dismissDialog(progressDialog);
      showToast3(e.getMessage());
      e.printStackTrace();
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // pics is emptied in place, keeping the same list object, before setupViews refills it from
    // photoTextGroup. Without this, each resume would add the group's pictures a second time.
    if (pics.size() > 0){
    	pics.removeAll(pics);
    }
    this.setupViews();
  }
}
