/*
 * Activity for choosing between two red-book status options and returning the choice. init wraps
 * firstView and secondView in a ToggleGroup, selects an entry based on the redbookStatu extra and
 * registers a RedBookStatusCallback. submitStatus reads the group's selected index and returns it
 * under "redbookStatu" with RESULT_OK before going back.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.ToggleGroup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.selector_redbook)
public class RedBookStatusUI extends BaseActivity {
    @Extra
    Integer redbookStatu;

    @ViewById(R.id.text_button)
    TextView firstView;

    @ViewById(R.id.option_text)
    TextView secondView;

    private ToggleGroup statusController;

    @AfterViews
    void init() {
        onMessage("收到的参数是：" + redbookStatu);
        onMessage("选择第" + redbookStatu + "项");

        statusController = new ToggleGroup(true, firstView, secondView);

        // Status 1 passes 0 as the second argument to select and any other value passes 1; the
        // Integer extra is unboxed here, so it must be present.
        if (redbookStatu == 1) {
            statusController.select(redbookStatu, 0);
        } else {
            statusController.select(redbookStatu, 1);
        }

        statusController.setOnSelectListener(new RedBookStatusCallback(this));
    }

    @Click(R.id.redbook_back)
    public void onBackClick() {
        onBackPressed();
    }

    public void submitStatus() {
        // The value sent back is the group's selected index, not the incoming status value.
        Integer selectStatusIndex = statusController.getSelectedIndex();
        Intent intent = new Intent();
        intent.putExtra("redbookStatu", selectStatusIndex);
        setResult(RESULT_OK, intent);
        this.onBackClick();
    }
}
