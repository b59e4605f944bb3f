/*
 * Lets the user edit the store name and saves it to the account in the background. The launch
 * extra fills the input. Saving trims the text, refuses an empty value, and otherwise writes it
 * through updateAccount and updateAccountColumn, then broadcasts a sync request. The result
 * handler closes the progress dialog and either returns the name with result code 151 or shows a
 * failure toast.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.edit_store_ui)
public class EditStoreUI extends BaseActivity
{
    @ViewById EditText storeInput;
    @Extra String storeName;
    @Bean AccountService accountService;

    ProgressDialog progressDialog;

	@Click public void onCancelClick()
	{
		onBackPressed();
	}

	@Click public void onSaveClick()
	{
        progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在保存...");
		// An empty name is refused with a toast, and the progress dialog is closed again.
		storeName = storeInput.getText().toString().trim();
        if(storeName.length() > 0)
        {
			AccountModel accountModel = new AccountModel();
			accountModel.setStoreName(storeName);
			saveStore(accountModel);
        }
        else
        {
            CommonUtils.dismissDialog(progressDialog);
            showToast("请填写所属分行");
        }
	}

	@Background void saveStore(AccountModel account)
	{
		boolean success = false;
		try 
        {
			success = accountService.updateAccount(account);
            // Reads the storeName field, which onSaveClick set on the main thread before queuing
            // this call, rather than the model passed in.
            accountService.updateAccountColumn("store_name", (Object) storeName);
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        }
        catch (Exception e)
        {
			e.printStackTrace();
			return;
		}
        finally
        {
            // Runs even after the return in catch, so an exception ends in onSaveResult(false) and
            // the failure toast; success also stays false if updateAccount returns false.
            onSaveResult(success);
        }
	}

    @UiThread void onSaveResult(boolean success)
    {
        CommonUtils.dismissDialog(progressDialog);
        if(success)
        {
            Intent data = new Intent();
            data.putExtra("storeName", storeName);
            setResult(151, data);
            finish();
            showToast("保存成功");
        }
        else
        {
            showToast("保存失败");
        }
    }

    @AfterViews public void setupViews()
    {
        if(storeName != null)
        {
            storeInput.setText(storeName);
        }
    }

}
