/*
 * Reads a drawable resource id from its arguments under the key "photo" and shows it in photoView
 * once the views have been bound.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(2130903350)
public class PhotoFragment extends Fragment {
    @ViewById(2131100565)
    ImageView photoView;
    private int photoResId;

    /**
     * Requires arguments to be set before views bind, since getArguments() is dereferenced
     * directly; a Bundle without the "photo" key makes getInt return 0.
     */
    @AfterViews
    public void showPhoto() {
        this.photoResId = getArguments().getInt("photo");
        this.photoView.setImageResource(this.photoResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
