/*
 * Drives an Activity's title bar. It sets the title text, logs back clicks and passes them to the
 * activity's back handling, and appends clickable text items to the container, each preceded by a
 * separator image. Its fields are filled by AndroidAnnotations injection or, in InjectedTitleBar,
 * by hand. setTitle, onBackClicked and addTextItem need those fields set first.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.http.AppLogger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.DimensionRes;

@EBean
public class TitleBar {
    @RootContext
    Activity activity;
    @ViewById
    ImageButton backButton;
    @ViewById(R.id.container)
    LinearLayout container;
    @ColorRes(R.color.yellow)
    int textColor;
    @DimensionRes(R.dimen.title_bar_text_size)
    float textSize;
    @ViewById
    TextView titleText;
    /**
     * getClass() names the runtime class, so a subclass such as InjectedTitleBar logs under its
     * own name.
     */
    AppLogger logger = new AppLogger(getClass().getSimpleName());

    @Click({R.id.backButton})
    void onBackClicked() {
        this.logger.log("toBack");
        this.activity.onBackPressed();
    }

    public TextView addTextItem(String text, View.OnClickListener listener) {
        ImageView separatorImage = new ImageView(this.activity);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so each added view is as wide as its
        // content and as tall as the bar.
        separatorImage.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        separatorImage.setImageResource(R.drawable.separator_light);
        separatorImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.container.addView(separatorImage);
        TextView textItem = new TextView(this.activity);
        textItem.setText(text);
        textItem.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX because textSize already holds pixels from the
        // dimension resource; gravity 17 is CENTER.
        textItem.setTextSize(0, this.textSize);
        textItem.setTextColor(this.textColor);
        textItem.setGravity(17);
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The 48dp minimum width and 8dp padding are scaled by screen density, so at density 2.0
        // they become 96 px and 16 px.
        textItem.setMinWidth((int) (48.0f * metrics.density));
        int padding = (int) (8.0f * metrics.density);
        textItem.setPadding(padding, padding, padding, padding);
        textItem.setOnClickListener(listener);
        this.container.addView(textItem);
        return textItem;
    }

    @AfterViews
    void onAfterViews() {
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }
}
