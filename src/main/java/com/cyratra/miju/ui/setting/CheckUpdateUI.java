/*
 * Shows the installed version, links to the privacy and feature pages, and offers an update when
 * the check result passed in as an extra names a different version. showVersion stores the
 * installed version name in currentVersion, and checkUpdate later compares the result against it,
 * so showVersion must run first. Tapping update either opens a dialog with the version description
 * or shows a toast. Every tap logs a profiling event, even with no result.
 */
package com.cyratra.miju.ui.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.CheckUpdateTwoResultVo;
import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.MessageDialog2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.setting_check_update)
public class CheckUpdateUI extends BaseActivity {

    /**
     * May be null when the launching intent carries no result; checkUpdate then only logs the
     * event.
     */
    @Extra
    public CheckUpdateTwoResultVo updateResult;
    @ViewById
    TextView versionText;
    @ViewById
    Button updateButton;

    String currentVersion;

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * If the package lookup fails, packageInfo stays a new PackageInfo whose versionName is null,
     * and String.valueOf turns that into the text null instead of throwing.
     */
    private String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = new PackageInfo();

        try {
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return String.valueOf(packageInfo.versionName);
    }

    @Click
    void onBackClick() {
        onBackPressed();
    }

    @AfterViews
    void showVersion() {
        currentVersion = getVersionName();
        versionText.setText("版本 : " + currentVersion);

    }

    @Click(R.id.privacyBtn)
    public void onPrivacyClick() {
        ClausePrivacyUI_.builder(getActivity()).start();

    }

    @Click(R.id.functionBtn)
    public void onFunctionClick() {
        FunctionIntroduceUI_.builder(getActivity()).start();
    }

    @Click(R.id.updateBtn)
    public void checkUpdate() {
        if (updateResult != null) {
            // An update is offered only when there is a download link and the offered version name
            // differs from currentVersion; for example, 2.1 offered against 2.0 installed shows
            // the dialog, while 2.0 against 2.0 shows the toast.
            if (updateResult.downloadLink != null && !updateResult.versionName.equals(currentVersion)) {
                MessageDialog2 messageDialog = new MessageDialog2(this);
                messageDialog.setMessage(updateResult.versionDesc);
                messageDialog.setListener(new CheckUpdateDialogListener(this, messageDialog));
                messageDialog.show();
            } else {
                showToast("没有检测到最新版本");
            }
        }
        // Runs whether or not a dialog or toast was shown.
        ProfilingAgent.onEvent(this, RequestType.CHECK_UPDATE.key);
    }

}
