package com.cyratra.miju.ui.profile;

import com.cyratra.miju.domain.Company;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.ui.common.InputDialog;
import com.cyratra.miju.ui.common.InputDialogCallback;

/**
 * Dialog callback where onConfirm saves the typed company name and onCancel only dismisses.
 */
class CompanyDialogListener
    implements InputDialogCallback
{

    final EditCompanyUI activity_;
    private final InputDialog dialog;

    CompanyDialogListener(EditCompanyUI activity, InputDialog dialog) {
        this.activity_ = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // The input is read before dismiss; an empty name is saved as given.
        final String companyName = dialog.getInputText();
        activity_.progressDialog = CommonUtils.showProgressDialog(activity_.getActivity(), "正在保存...");
        AccountModel account = new AccountModel();
        account.setCompanyName(companyName);
        // The typed name, with no company id, is what the caller gets back on success.
        activity_.selectedVo = null;
        activity_.selectedCompany = new Company();
        activity_.selectedCompany.setAlias(companyName);
        activity_.saveAccount(account);
        dialog.dismiss();
    }

}
