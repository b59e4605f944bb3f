/*
 * Screen for editing the free-text time when a house can be visited, with a live count of
 * characters left out of 30. Confirming with an existing broker house (id above 0) writes the text
 * into its visitTime and saves it through a background task. Otherwise the text returns to the
 * caller as the "times" extra with RESULT_OK, and the screen closes.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903125)
public class EditOpenTimeUI extends BaseActivity {

    @ViewById
    TextView titleView, countView;

    @ViewById
    EditText timeInput;

    @ViewById
    Button confirmButton;

    @Bean
    BrokerHouseService service;

    @Extra
    String times;

    @Extra
    BrokerHouse brokerHouse;

    @AfterViews
    void setupViews() {
        this.titleView.setText("时间设置");
        this.confirmButton.setText("确定");

        // The field is prefilled only when a non-empty times extra arrived; otherwise a hint is
        // shown instead.
        if(this.times != null && !this.times.equals("")) {
            this.timeInput.setText(this.times);
        } else {
            this.timeInput.setHint("请填写你的可带看房时间");
        }

        // The initial count uses the trimmed text; for example, "Sat 10am" gives 30 - 8 = 22. Text
        // over 30 characters drives the count below zero.
        String input = this.timeInput.getText().toString().trim();
        this.countView.setText((30 - input.length()) + "");

        // The watcher is added after prefilling, so the count set just above is not recomputed by
        // the prefill.
        this.timeInput.addTextChangedListener(this.textWatcher);
    }

    /**
     * Recomputes the counter from the whole trimmed text on each edit, so leading and trailing
     * spaces are never counted.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EditOpenTimeUI.this.countView.setText(30 - s.toString().trim().length() + "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Click(R.id.backButton)
    void onBackClick() {
        onBackPressed();
    }

    @Click
    void onConfirmClick() {
        String input = this.timeInput.getText().toString().trim();
        // A null house, or one with an id of 0 or below, falls back to returning the text to the
        // caller.
        if(this.brokerHouse != null && this.brokerHouse.id > 0) {
            // visitTime is set on the object before it is handed to the save task.
            this.brokerHouse.visitTime = input;
            new EditOpenTimeSaveTask(this).execute(this.brokerHouse);
        } else {
            Intent intent = new Intent();
            intent.putExtra("times", input);
            // The result is set before onBackPressed, so the caller receives it when this screen
            // closes.
            setResult(Activity.RESULT_OK, intent);

            onBackPressed();
        }
    }
}
