/*
 * Activity for picking a house orientation from the TextView children of directionsBar. After the
 * views are bound, each TextView child gets one shared click listener and is collected in order
 * into directionViews. selectInitial then marks the view at initialIndex as selected, falling back
 * to the first. directionToIndex maps a direction name to a position from 0 to 9.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 朝向选择：东，西，南，北，东南，东北，西南，西北，南北，东西
 */
@SuppressWarnings("ALL")
@EActivity(R.layout.orientations_layout)
public class OrientationsUI extends BaseActivity {

    @Extra
    Integer initialIndex;

    @ViewById(R.id.ol_direction)
    LinearLayout directionsBar;

    private ArrayList<View> directionViews;

    /**
     * 朝向文字转化为数字，未知的朝向按"东"处理
     */
    int directionToIndex(String name) {
        // name must be non-null, and matching is exact.
        if (name.equals("东")) {
            return 0;
        }
        if (name.equals("西")) {
            return 1;
        }
        if (name.equals("南")) {
            return 2;
        }
        if (name.equals("北")) {
            return 3;
        }
        if (name.equals("东南")) {
            return 4;
        }
        if (name.equals("东北")) {
            return 5;
        }
        if (name.equals("西南")) {
            return 6;
        }
        if (name.equals("西北")) {
            return 7;
        }
        if (name.equals("南北")) {
            return 8;
        }
        if (name.equals("东西")) {
            return 9;
        }
        return 0;
    }

    @AfterViews
    void setupViews() {
        // Positions count only TextView children, so other children in the bar do not shift them.
        directionViews = new ArrayList<View>();

        int childCount = directionsBar.getChildCount();
        View childAt;
        View.OnClickListener listener = new OrientationsClickListener(this);
        for (int index = 0; index < childCount; index++) {
            childAt = directionsBar.getChildAt(index);
            if (childAt instanceof TextView) {
                childAt.setOnClickListener(listener);
                directionViews.add(childAt);
            }
        }
        selectInitial(directionViews, initialIndex, 0);
    }

    @Click(R.id.hel_header_back)
    void onBackClick() {
        onBackPressed();
    }


    /**
     * Selects allValues[initialIndex] when it is non-null and below the size, otherwise
     * defaultIndex: with 10 views, initialIndex 12 or null selects view 0. allValues must have
     * more than defaultIndex entries, or get throws.
     */
    protected void selectInitial(ArrayList<View> allValues, Integer initialIndex, int defaultIndex) {
        int index = 0;
        int count = allValues.size();
        while (index < count) {
            // The null check comes first because comparing with initialIndex unboxes the Integer.
            if (initialIndex != null && index == initialIndex) {
                allValues.get(index).setSelected(true);
                return;
            }
            index++;
        }
        allValues.get(defaultIndex).setSelected(true);
    }
}
