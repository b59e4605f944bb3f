/*
 * An editor for a house description. It shows how many of 300 characters remain, and save returns
 * the trimmed text as the "houseDesc" result with RESULT_OK. Cancel goes back without setting a
 * result here.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.ui_house_description)
public class HouseDescriptionUI extends BaseActivity {

    @Extra
    String description;

    @ViewById(R.id.descriptionEdit)
    EditText descriptionEdit;

    @ViewById
    TextView countText;

    @AfterViews
    void initViews() {
        if (description==null) {
            description="";
        }
        descriptionEdit.setText(description);
        // Example: a 120-character description shows 180, and text over 300 characters shows a
        // negative number.
        int remained=300-description.length();
        countText.setText(""+remained);
        descriptionEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Created with the activity, so it exists before initViews attaches it. It is added after
     * setText, so the initial text does not notify it.
     */
    private TextWatcher textWatcher=new HouseDescriptionTextWatcher(this);

    @Click(R.id.cancelButton)
    void onBackClick() {
        onBackPressed();
    }

    @Click({R.id.saveButton})
    void onSaveClick() {
        String desc=descriptionEdit.getText().toString().trim();
        Intent data=new Intent();
        data.putExtra("houseDesc", desc);
        setResult(RESULT_OK, data);
        // The result is set first, then the screen closes through the normal back path.
        onBackClick();
    }
}
