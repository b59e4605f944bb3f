/*
 * Rent-mode base fragment for the tag-browse layout that shows, on a non-clickable button, how
 * many photo text groups the current user has. initViews records the current user and the newest
 * instance and hides three views; onResume recounts each time the fragment resumes.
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
 * Base fragment declaring the rent-mode view and the current user whose count the count button
 * shows.
 */
@EFragment(R.layout.house_tag_browse_layout)
public class PhotoHandler extends HouseTagQueryBaseFragment {

    /**
     * Static, so it keeps pointing at the most recently initialised instance until another one
     * replaces it.
     */
    public static PhotoHandler instance;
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

    public PhotoHandler() {
        mode = TradeType.RENT;
    }

    @AfterViews
    @Override
    public void initViews() {
        super.initViews();
        instance = PhotoHandler.this;
        user = accountService.getCurrentUser();
        primaryButton.setVisibility(View.GONE);
        firstIcon.setVisibility(View.GONE);
        secondIcon.setVisibility(View.GONE);
        countButton.setClickable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the user set in initViews, so initViews must have run before the first onResume.
        count = dataService.countPhotoTextGroups(user.id);
        countButton.setText(String.valueOf(count));
    }
}
