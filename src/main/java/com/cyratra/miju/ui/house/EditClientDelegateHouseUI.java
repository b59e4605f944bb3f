/*
 * Activity for editing the title, description and price of a delegated broker house.
 * populateFields fills the views from the brokerHouse extra, choosing rent or sale wording and
 * price by the house type. Title and description are edited in separate screens started with
 * request codes 12 and 13; their results update both the view and brokerHouse.houseInfo.
 * onSaveClicked validates the inputs, shows a progress dialog and calls saveHouse off the UI
 * thread. Its outcome comes back through onSaveResult or showSaveError on the UI thread, which
 * dismiss the dialog; a successful save opens the house homepage and closes this screen.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.HouseDescriptionUI_;
import com.cyratra.miju.ui.HouseTitleIntentBuilder;
import com.cyratra.miju.ui.HouseTitleUI_;
import com.cyratra.miju.ui.broker.BaseFragmentUI;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903116)
public class EditClientDelegateHouseUI extends BaseFragmentUI
{
    @Bean
    BrokerHouseService houseService;
    @Extra
    BrokerHouse brokerHouse;
    @ViewById
    TextView titleView;
    @ViewById
    TextView descriptionView;
    @ViewById
    EditText priceInput;
    @ViewById
    TextView priceLabel;
    ProgressDialog progressDialog;

    @OnActivityResult(12)
    void onTitleResult(int resultCode, Intent data) {
        // The returned title is copied into brokerHouse as well as the view, so the next call to
        // openTitleEditor starts from it.
        if (resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("title");
            titleView.setText(title);
            brokerHouse.houseInfo.title = title;
        }
    }

    @Background
    void saveHouse(String title, String description, int price) {
        boolean success = false;
        try {
            // Title and description come from the views, not from brokerHouse; only the id is
            // taken from brokerHouse.
            success = houseService.editDelegateHouse(title, description, brokerHouse.id, price);
            onSaveResult(success);
        } catch (Exception e) {
            e.printStackTrace();
            showSaveError(e.getMessage());
        }
    }

    @UiThread
    void onSaveResult(boolean success) {
        CommonUtils.dismissDialog(progressDialog);
        if (success) {
            this.showToast("编辑成功");
            MyHouseHomepageUI_.builder(asActivity())
                    .setBrokerHouseId(brokerHouse.id)
                    .start();
            finish();
        } else {
            this.showToast("编辑失败，请稍候重试");
        }
    }

    @AfterViews
    void populateFields() {
        if (brokerHouse != null) {
            House houseInfo = brokerHouse.houseInfo;
            if (houseInfo.title != null) {
                titleView.setText(houseInfo.title);
            }
            if (houseInfo.description != null) {
                descriptionView.setText(houseInfo.description);
            }
            // Type 2 shows the rent price. Any other type shows the sale price truncated to an
            // int, so 123.8 becomes 123. A price of 0 or less leaves the input empty and shows a
            // hint instead.
            if (houseInfo.type == 2) {
                priceLabel.setText("租注解金：");
                if (houseInfo.rentTotalPrice > 0) priceInput.setText(houseInfo.rentTotalPrice + "");
                else priceInput.setHint("单位（元），5-100000之间");
            } else {
                priceLabel.setText("总注解价：");
                if (houseInfo.saleTotalPrice > 0) priceInput.setText((int) houseInfo.saleTotalPrice + "");
                else priceInput.setHint("单位（万元），5-100000之间");
            }
        }
        // The span is applied after either branch. When brokerHouse is null, the label keeps its
        // layout text.
        CharSequence label = priceLabel.getText();
        SpannableString spannableString = new SpannableString(label);
        // Fully transparent color hides characters 1-3 of the label
        ForegroundColorSpan span = new ForegroundColorSpan(16711680);
        spannableString.setSpan(span, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceLabel.setText(spannableString);
    }

    @OnActivityResult(13)
    void onDescriptionResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String houseDesc = data.getStringExtra("houseDesc");
            descriptionView.setText(houseDesc);
            // Kept in brokerHouse so that openDescriptionEditor passes the latest text back in.
            brokerHouse.houseInfo.description = houseDesc;
        }
    }

    @Click(R.id.switchButton)
    void openTitleEditor() {
        HouseTitleIntentBuilder titleBuilder = HouseTitleUI_.createBuilder(asActivity());
        titleBuilder.withTitle(brokerHouse.houseInfo.title);
        // Request code 12 routes the result to onTitleResult.
        titleBuilder.start(12);
    }

    @UiThread
    void showSaveError(String message) {
        CommonUtils.dismissDialog(progressDialog);
        this.showToast(message);
    }

    @Click(R.id.descriptionButton)
    void openDescriptionEditor() {
        // Request code 13 routes the result to onDescriptionResult.
        HouseDescriptionUI_.builder(asActivity())
                .withHouseDesc(brokerHouse.houseInfo.description)
                .start(13);
    }

    @Click
    void onSaveClicked() {
        // Checks run in order: title present, price present, price an integer, price above 0. The
        // first failure shows a toast and nothing is saved.
        String title = titleView.getText().toString().trim();
        if (title == null || title.equals("")) {
            this.showToast("房源标题必填");
        }else{
            String price = priceInput.getText().toString().trim();
            if (price == null || price.equals("")) {
                this.showToast("房源价格必填");
            } else {
                // Text that is not an integer is rejected. Values of 0 or less fail the check
                // below.
                int priceNum;
                try {
                    priceNum = Integer.parseInt(price);
                } catch (NumberFormatException e) {
                    this.showToast("房源价格需为整数");
                    return;
                }
                if (priceNum <= 0) {
                    this.showToast("房源价格需大于0");
                } else {
                    String description = descriptionView.getText().toString().trim();

                    // The dialog opened here is dismissed by onSaveResult or showSaveError.
                    progressDialog = CommonUtils.showProgressDialog(asActivity(), "正在保存...");
                    saveHouse(title, description, priceNum);
                }
            }
        }
    }

    @Click
    void onBackClicked() {
        onBackPressed();
        MyHouseHomepageUI_.builder(asActivity())
                .setBrokerHouseId(brokerHouse.id)
                .setHouseType(HouseType.BROKER_HOUSE)
                .start();
    }
}
