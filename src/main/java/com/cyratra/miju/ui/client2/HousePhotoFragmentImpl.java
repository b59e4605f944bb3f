/*
 * Supplies the dependencies and view wiring for the photo fragment. onCreate fills the adapter,
 * sync manager and both picture helpers before the superclass runs, and onCreateView keeps the
 * inflated root. onViewCreated then finds the list, attaches the two button handlers, calls each
 * dependency's setup method and finally setupViews. findViewById searches only the kept root, so
 * it returns null until onCreateView has run.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.base.SelectPictureHelper;
import com.cyratra.miju.ui.base.TakePictureHelper;
import com.cyratra.miju.ui.common.PhotoGroupAdapterImpl;

public final class HousePhotoFragmentImpl extends HousePhotoFragment {
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        // Each field declared in the base class receives a concrete implementation built from the
        // host activity.
        photoTextAdapter = PhotoGroupAdapterImpl.create(getActivity());
        dataManager = ServiceManager.getInstance(getActivity());
        cameraHelper = TakePictureHelper.create(getActivity());
        galleryHelper = SelectPictureHelper.create(getActivity());
    }

    public static HousePhotoFragmentBuilder newBuilder() {
        return new HousePhotoFragmentBuilder();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        android.view.View view;
        view = findViewById(R.id.btn_take_photo);
        // A layout without this button is skipped instead of failing.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePhoto();
                }
            });
        }
        view = findViewById(R.id.btn_pick_from_gallery);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickFromGallery();
                }
            });
        }
        ((PhotoGroupAdapterImpl) this.photoTextAdapter).refresh();
        ((ServiceManager) this.dataManager).upSync();
        ((TakePictureHelper) this.cameraHelper).checkActivity();
        ((SelectPictureHelper) this.galleryHelper).checkActivity();
        // Runs last because it uses listView and the adapter, which are assigned above.
        this.setupViews();
    }

    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dependencies are assigned before super.onCreate, so they already exist while it
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating house_photos directly when the superclass returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.cyratra.miju.R.layout.house_photos, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
