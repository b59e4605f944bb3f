/*
 * Sale-mode tag-browse fragment that shows, on a non-clickable count button, how many open houses
 * the current user has. initViews stores the newest instance statically, reads the current user
 * and hides the primary button and both icons; onResume recounts through dataService on each
 * resume.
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

@EFragment(R.layout.house_tag_browse_layout)
public class RedBookBackListener extends HouseTagQueryBaseFragment {

    /**
     * Replaced each time an instance runs initViews; nothing here clears it.
     */
    public static RedBookBackListener instance;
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

    public RedBookBackListener() {
        mode = TradeType.SALE;
    }

    @AfterViews
    @Override
    public void initViews() {
        super.initViews();
        instance = RedBookBackListener.this;
        user = accountService.getCurrentUser();
        primaryButton.setVisibility(View.GONE);
        firstIcon.setVisibility(View.GONE);
        secondIcon.setVisibility(View.GONE);
        countButton.setClickable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the user from initViews, so initViews must run before the first onResume.
        count = dataService.countOpenHouses(user.id);
        countButton.setText(String.valueOf(count));
    }
}
