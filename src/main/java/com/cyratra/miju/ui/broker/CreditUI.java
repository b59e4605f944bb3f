/*
 * Collects a head photo, an ID card photo, an ID number and a name, and submits them as an
 * identity application. Photo choice goes through a three-button dialog and helper beans; their
 * activity results (request codes 100, 101, 102) end in showHeadImage or showIdCardImage, which
 * store the files that submission reads. onSubmitClick validates and shows a progress dialog;
 * submitAuthentication then compresses and uploads both photos off the UI thread, calls
 * authenticate with the two returned guids and reports through onSubmitResult or handleFailure on
 * the UI thread. Success marks the account as status 2 and opens CreditResultUI for request 105,
 * whose RESULT_OK makes this screen close as well.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.enums.PhotoCategory;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.SettingUI_;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.base.CameraHelper;
import com.cyratra.miju.ui.base.ImagePickerBean;
import com.cyratra.miju.ui.base.SelectPictureBean;
import com.cyratra.miju.ui.common.ThreeButtonDialog;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.IdCardValidator;
import com.cyratra.miju.util.ImageCompressor;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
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

@EActivity(R.layout.personal_authentication_layout)
public class CreditUI extends BaseActivity {
    private static final String TAG = CreditUI.class.getSimpleName();
    @ViewById(R.id.headImageView)
    ImageView headImageView;
    @ViewById(R.id.idCardImageView)
    ImageView idCardImageView;
    Account account;
    @Extra
    String realName;
    @Extra
    int isHome;
    /**
     * Kept so loadApplyStatus starts a new LoadTmpProfileTask only when CommonUtils.isTaskIdle
     * reports the previous one idle.
     */
    LoadTmpProfileTask applyStatusTask;
    @Bean
    CameraHelper cameraHelper;
    @Bean
    ImagePickerBean imagePickerBean;
    @Bean
    SelectPictureBean selectPictureBean;
    @Bean
    AccountService accountService;
    @Bean
    SyncManager syncManager;
    @ViewById
    EditText idNumberInput;
    @ViewById
    EditText nameInput;
    /**
     * Null until a head photo is chosen; onSubmitClick refuses to submit while it is null, and
     * submitAuthentication replaces it with the compressed file.
     */
    private File headFile;
    private File idCardFile;


    @Click(R.id.backBtn)
    public void onBackClick() {
        onBackPressed();
    }

    @OnActivityResult(105)
    void onCreditResult(int rsCode, Intent data) {
        if (rsCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @OnActivityResult(100)
    void onCameraResult(int rsCode, Intent data) {
        // Request 100 is the camera; the helper decides what to do with the result.
        cameraHelper.onActivityResult(rsCode, data);
    }

    @Click(R.id.headLayout)
    void onHeadPhotoClick() {
        // The head and ID card photos use the same dialog but different listeners, which decide
        // where the chosen image ends up.
        ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(this);
        threeButtonDialog.setListener(new CreditPhotoSourceListener(this, threeButtonDialog));
        threeButtonDialog.show();
    }

    void showHeadImage(File file) {
        headFile = file;
        ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), headImageView);
    }

    @OnActivityResult(101)
    void onImagePickerResult(int rsCode, Intent data) {
        // Request 101 goes to the image picker bean, which waits for the resulting file.
        imagePickerBean.waitForFile(rsCode, data);
    }

    /**
     * Shared between the UI thread, which creates it in onSubmitClick, and the paths that close
     * it.
     */
    ProgressDialog progressDialog;
    /**
     * A message containing the phrase 待审核状态 is taken to mean the application is already pending:
     * the account is set to status 2 and the result screen replaces this one. Any other message is
     * only shown as a toast.
     */
    @UiThread
    void handleFailure(String msg){
        if(msg != null && msg.indexOf("待审核状态") != -1){
            accountService.updateAccountColumn("apply_status", Integer.valueOf(2));
            CreditResultUI_.builder(this).launch();
            finish();
        }else {
            showToast(msg);
        }
    }
    @Background
    void submitAuthentication(String idNumber, String name) {
        try {
            // The compressed file replaces headFile, so a later retry starts from the compressed
            // file rather than the one picked.
            headFile = ImageCompressor.compress(headFile, 200, 200, 30 * 1024);
            MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
            map.add("body", new FileSystemResource(headFile));
            // One token is built and used for both uploads.
            String buildToken = accountService.buildToken();
            headPic = syncManager.uploadPhoto(0, PhotoCategory.PERSONAL_HEAD_PHOTO.value, 0, 0L, "-1", buildToken, map, headFile);
            // A null Pic, a null guid or a guid that is blank after trimming all count as failure;
            // the dialog is closed before reporting.
            if (headPic == null || headPic.guid == null || "".equals(headPic.guid.trim())) {
                CommonUtils.dismissDialog(progressDialog);
                handleFailure("头像上传失败");
                return;
            }
            idCardFile = ImageCompressor.compress(idCardFile, 200, 200, 30 * 1024);
            MultiValueMap<String, Object> idCardMap = new LinkedMultiValueMap<String, Object>();
            idCardMap.add("body", new FileSystemResource(idCardFile));
            idCardPic = syncManager.uploadPhoto(0, PhotoCategory.PERSONAL_IDCARD.value, 0, 0L, "-1", buildToken, idCardMap, idCardFile);
            if (idCardPic == null || idCardPic.guid == null || "".equals(idCardPic.guid)) {
                handleFailure("身份证上传失败");
                return;
            }
            // The sync broadcast is sent whether authenticate returned true or false, and before
            // the result is shown.
            boolean authenticated = accountService.authenticate(name, idNumber, idCardPic.guid, headPic.guid);
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            onSubmitResult(authenticated);
        } catch (Exception e) {
            AppLogger.logError(TAG, "Submit authenticate error:" + e.getMessage());
            CommonUtils.dismissDialog(progressDialog);
            handleFailure(e.getMessage());
        }
    }

    @UiThread
    void onSubmitResult(boolean pass){
        CommonUtils.dismissDialog(progressDialog);
        if (pass) {
            showToast("提交成功");
            accountService.updateAccountColumn("apply_status", Integer.valueOf(2));
            CreditResultUI_.builder(this).launchForResult(105);
        } else {
            showToast("提交失败");
        }
    }
    private Pic headPic;
    private Pic idCardPic;
    @Click(R.id.idCardLayout)
    void onIdCardPhotoClick() {
        ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(this);
        threeButtonDialog.setListener(new BrokerPhotoSourceListener(this, threeButtonDialog));
        threeButtonDialog.show();
    }

    @OnActivityResult(102)
    void onSelectPictureResult(int rsCode, Intent data) {
        selectPictureBean.copyUriToFile(rsCode, data);
    }

    @Click(R.id.submitBtn)
    public void onSubmitClick() {
        if (headFile == null) {
            showToast("请上传真实头像");
        } else {
            String idN = idNumberInput.getText().toString().trim();
            String nm = nameInput.getText().toString().trim();
            boolean valid = IdCardValidator.isValidIdCard(idN);
            if (idN == null || "".equals(idN)) {
                showToast("身份证号不能为空");
                return;
            }
            if (!valid) {
                showToast("你输入的身份证号不合法");
                return;
            }
            if (nm == null || "".equals(nm)) {
                showToast("姓名不能为空");
                return;
            }
            if (idCardFile == null) {
                showToast("请上传真实清晰的身份证照片");
                return;
            }
            // The dialog is closed by onSubmitResult, by the head photo failure path or by the
            // exception path in submitAuthentication.
            progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在提交...");
            submitAuthentication(idN, nm);
        }
    }

    @AfterViews
    void loadApplyStatus() {
        account = accountService.getCurrentAccount();
        //审核状态（2:待审核，4:拒绝）
        int applyStatus = account.getApplyStatus();
        // Status 4 starts LoadTmpProfileTask only when isTaskIdle returns true for the current
        // task; any other status fills the name with the realName extra.
        if (applyStatus == 4) {
            if (CommonUtils.isTaskIdle(applyStatusTask)) {
                applyStatusTask = new LoadTmpProfileTask(this, this);
                applyStatusTask.execute();
            }
        } else {
            nameInput.setText(realName);
        }
    }


    /**
     * Stores the ID card file for submission and displays it the same way as the head photo.
     */
    void showIdCardImage(File file) {
        idCardFile = file;
        ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), idCardImageView);
    }




    @Override
    public void onBackPressed() {
        // With isHome 1 the settings screen is opened before this one finishes.
        if (isHome == 1) {
            SettingUI_.intentBuilder(this).start();
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.w(TAG, "横屏");
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.w(TAG, "竖屏");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyboard is kept hidden on entry; the mode is set before super.onCreate and before
        // the layout is set.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "xx onRestoreInstanceState xx");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.w(TAG, "xx onRestoreInstanceState xx");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.w(TAG, "xx onSaveInstanceState xx");
    }
}
