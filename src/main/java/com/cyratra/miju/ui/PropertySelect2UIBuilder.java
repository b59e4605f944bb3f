/*
 * initViews stores the newest instance in a static field, reads the current user and hides the
 * primary button and both icons; onResume then recounts the user's sale houses on each resume and
 * writes the number into the count button.
 */
package com.cyratra.miju.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Sale-mode property query that shows a read-only house count for the current user.
 */
@EFragment(R.layout.house_tag_browse_layout)
public class PropertySelect2UIBuilder extends HouseQueryPropertyFragment {

    /**
     * Static, so it holds the last initialised instance until another one replaces it.
     */
    public static PropertySelect2UIBuilder instance;
    long count;
    User user;
    @Bean
    AccountService accountService;

    @ViewById
    Button primaryButton;

    @ViewById
    ImageView firstIcon;

    @ViewById
    ImageView secondIcon;

    @ViewById
    Button countButton;

    public PropertySelect2UIBuilder() {
        mode = TradeType.SALE;
    }

    @AfterViews
    @Override
    public void initViews() {
        super.initViews();
        instance = PropertySelect2UIBuilder.this;
        user = accountService.getCurrentUser();
        primaryButton.setVisibility(View.GONE);
        firstIcon.setVisibility(View.GONE);
        secondIcon.setVisibility(View.GONE);
        countButton.setClickable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // user.id comes from initViews, so initViews has to run before the first onResume.
        count = dataService.countHouses(user.id, TradeType.SALE);
        countButton.setText(String.valueOf(count));
    }
}
