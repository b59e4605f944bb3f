/*
 * Edits a client's phone, name and remark. initViews fills the three inputs from the original
 * values. onSaveClick refuses to save when nothing changed; otherwise it shows a progress dialog
 * and passes the trimmed values to saveRemarkInBackground. That method calls the client service
 * off the UI thread and always ends in onSaveResult, which on success returns the values in a
 * result intent and closes the screen. Closing with the button or the back key sets result code
 * 1532 without data.
 */
package com.cyratra.miju.ui.broker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_remark)
public class ClientRemarkUI extends BaseActivity {

    @ViewById
    EditText phoneInput;
    @ViewById
    EditText nameInput;
    @ViewById
    EditText remarkInput;
    @Bean
    ClientService remarkService;
    @Extra
    String originalRemark;
    @Extra
    String originalName;
    @Extra
    String originalPhone;
    @Extra
    long customerId;

    /**
     * Opened by onSaveClick and dismissed in onSaveResult, and also on failure.
     */
    ProgressDialog progressDialog;

    /**
     * Attached to remarkInput in initViews.
     */
    private TextWatcher remarkWatcher = new ClientRemarkTextWatcher(this);

    @Click
    public void onCloseClicked() {
        // Uses the same code 1532 as a successful save, but with no intent attached.
        setResult(1532);
        finish();
    }
    @UiThread void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * success stays false if the service throws. The sync broadcast is sent whenever
     * setClientRemark returns, whether it returns true or false.
     */
    @Background
    void saveRemarkInBackground(String phone, String remark, String name) {
        boolean success = false;
        try {
            success = remarkService.setClientRemark(phone, name, remark, customerId);
            getActivity().sendBroadcast(new Intent(
                    "com.cyratra.miju.action_req_sync_working"));
        } catch (Exception e) {
            // On failure the dialog is closed here and the screen stays open.
            CommonUtils.dismissDialog(progressDialog);
            showMessage(e.getMessage());
        } finally {
            // onSaveResult closes the progress dialog and acts only on success.
            onSaveResult(success);
        }
    }
    /**
     * Reads the inputs again rather than using the values sent to the service; the two differ only
     * if the user typed during the save.
     */
    @UiThread void onSaveResult(boolean success) {
        CommonUtils.dismissDialog(progressDialog);
        if (success) {
            Intent intent = new Intent();
            CharSequence text = phoneInput.getText();
            String phone = text.toString().trim();
            String remark = remarkInput.getText().toString().trim();
            String name = nameInput.getText().toString().trim();
            intent.putExtra("relPhone", phone);
            intent.putExtra("relName", name);
            intent.putExtra("remark", remark);
            setResult(1532, intent);
            // 提示
            showToast("保存成功");
            finish();
        }
    }

    @Click
    public void onSaveClick() {
        hideKeyboard();
        CharSequence text = phoneInput.getText();
        String phone = text.toString().trim();
        String remark = remarkInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        // TextUtils.equals treats two nulls as equal and null as unequal to any string. Example:
        // originalName is null and the name field is empty, so they compare unequal and the save
        // goes ahead.
        if (TextUtils.equals(originalName, name) && TextUtils.equals(originalRemark, remark) && TextUtils.equals(phone, originalPhone)) {
            showToast("请至少修改一项在保存");
        } else {
            try {
                // The dialog is assigned before the background call so that the later dismiss has
                // a target.
                progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在保存...");
                saveRemarkInBackground(phone, remark, name);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(e.getMessage());
            }
        }
    }

    @AfterViews
    void initViews() {
        // A null original leaves the field as the layout set it.
        if (originalPhone != null) {
            phoneInput.setText(originalPhone);
        }

        if (null != originalName) {
            nameInput.setText(originalName);
        }

        if (null != originalRemark) {
            remarkInput.setText(originalRemark);
        }
        remarkInput.addTextChangedListener(remarkWatcher);

    }

    /**
     * Finishes without setting a result, unlike onCloseClicked and onKeyUp.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Releasing the back key sets result 1532 and finishes; returning true consumes the event so
     * the default back handling does not run.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1532);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
