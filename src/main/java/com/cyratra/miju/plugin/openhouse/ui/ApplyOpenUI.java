/*
 * Activity for starting a featured house for sale or rent. It offers picking an existing house or
 * entering a new one, labelling both choices by the trade type it was opened with. Each choice
 * starts another screen for a result, with request code 101 for adding and 102 for selecting. When
 * either returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes; other
 * result codes leave it open.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903069)
public class ApplyOpenUI extends BaseActivity {

    @Bean
    TopBar titleBar;

    @ViewById
    TextView selectTextView, addTextView;

    /**
     * Defaults to SALE when the launching intent carries no saleRentType extra.
     */
    @Extra
    TradeType saleRentType = TradeType.SALE;

    @AfterViews
    void setupViews() {
        this.titleBar.setTitle("开启精选房源");

        // Any value other than SALE, not only RENT, gets the rental labels.
        if(this.saleRentType == TradeType.SALE) {
            this.selectTextView.setText("从二手房源里选择");
            this.addTextView.setText("录入二手房");
        }
        else {
            this.selectTextView.setText("从出租房源里选择");
            this.addTextView.setText("录入出租房");
        }
    }

    @OnActivityResult(101)
    void onAddHouseResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The result is set before onBackPressed, so it is in place when the screen closes.
            setResult(resultCode);
            onBackPressed();
        }
    }

    @Click(R.id.addButton)
    void onAddHouseClick() {
        // The profiling event uses the sale or rent house key to match the trade type.
        ProfilingAgent.onEvent(getActivity(), (this.saleRentType == TradeType.SALE ? RequestType.ADD_SALE_HOUSE : RequestType.ADD_RENT_HOUSE).key);

        // Passes the trade type, state ADD and openHouse true; the outcome returns through
        // onAddHouseResult under request code 101.
        HouseEditUI_.createIntentBuilder(getActivity())
                .withSaleRentType(this.saleRentType).withState(HouseEditState.ADD).withOpenHouse(true)
                .startForResult(101);
    }

    @OnActivityResult(102)
    void onSelectHouseResult(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @Click(R.id.applyButton)
    void onSelectHouseClick() {
        // The selection screen reports back under request code 102, handled by
        // onSelectHouseResult.
        SelectOpenHouseUI_.builder(getActivity())
                .saleRentType(this.saleRentType)
                .startForResult(102);
    }
}
