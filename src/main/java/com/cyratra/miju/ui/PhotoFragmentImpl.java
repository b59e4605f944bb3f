/*
 * Inflates the photo layout, looks up the photo view by id, then calls showPhoto. onCreateView
 * stores the root view and onViewCreated does the binding, so findView only resolves ids once
 * onCreateView has run.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyratra.miju.R;

public final class PhotoFragmentImpl extends PhotoFragment {
    private View rootView;

    private void initState(Bundle savedInstanceState) {
    }

    public static PhotoFragmentBuilder builder() {
        return new PhotoFragmentBuilder();
    }

    private void bindViews() {
        this.photoView = (ImageView) findView(R.id.photo);
        showPhoto();
    }

    /**
     * Returns null until onCreateView has stored a root view.
     */
    public View findView(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself when the superclass supplies no view; attachToRoot is false
        // because the fragment manager adds the view to the container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(2130903350, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after rootView is set, so findView can resolve R.id.photo.
        bindViews();
    }
}
