/*
 * Rental-mode query fragment that hides the first bottom button and both bottom icons. It turns
 * the bottom count button into a read-only display of the current user's rental-house count. That
 * count is reloaded on every resume, using the user stored during initViews.
 */
package com.cyratra.miju.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_renter_rented)
public class RentOrderFragment extends HouseQueryPropertyFragment {

    public static RentOrderFragment instance;

    @Bean
    AccountService accountService;
    @ViewById
    Button firstButton;
    @ViewById
    ImageView firstIcon;
    @ViewById
    ImageView secondIcon;
    @ViewById
    Button countButton;

    /**
     * Count loaded most recently in onResume.
     */
    long orderCount;

    User currentUser;

    public RentOrderFragment() {
        mode = TradeType.RENT;
    }

    @Override
    @AfterViews
    public void initViews() {
        super.initViews();

        instance = this;

        currentUser = accountService.getCurrentUser();

        firstButton.setVisibility(View.GONE);
        firstIcon.setVisibility(View.GONE);
        secondIcon.setVisibility(View.GONE);

        // Made non-clickable, so the button only displays the count.
        countButton.setClickable(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relies on initViews having stored a non-null current user before the first resume.
        orderCount = dataService.countHouses(currentUser.id, TradeType.RENT);
        countButton.setText(String.valueOf(orderCount));
    }

}
