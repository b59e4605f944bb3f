/*
 * Keeps the list of photo-and-text groups shown while a house is edited. In EDIT mode the groups
 * are loaded from the host activity's house, and they are then added or replaced when the
 * add-photo screen returns, removed on request, and read back with validation. New photos come
 * from the camera or gallery helper, whose callback wraps the file in a PicCache and opens the
 * add-photo screen with request code 32. The photoTextGroups list object is handed to the adapter,
 * and the modified flag records edits. The host activity is cast to HouseEditUI, so any other host
 * throws ClassCastException.
 */
package com.cyratra.miju.ui.client2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.CameraHelper;
import com.cyratra.miju.ui.base.FileCallback;
import com.cyratra.miju.ui.base.SelectPictureBean;
import com.cyratra.miju.ui.common.PhotoGroupAdapter;
import com.cyratra.miju.ui.house.AddPhotoIntentBuilder;
import com.cyratra.miju.ui.house.AddPhotoUI_;
import com.cyratra.miju.ui.house.HouseEditUI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.house_photos)
public class HousePhotoFragment extends BaseFragment {

    @Bean
    SelectPictureBean galleryHelper;

    @Bean
    CameraHelper cameraHelper;

    @ViewById(R.id.list_view)
    ListView listView;

    /**
     * Assigned in setupViews and read by getPhotoTextGroups, so that method needs views to have
     * been set up first.
     */
    HouseEditUI houseEditActivity = null;

    @Bean
    SyncManager dataManager;

    @Bean
    PhotoGroupAdapter photoTextAdapter;

    /**
     * Holds the PicCache built from the most recent camera or gallery file, and each new pick
     * replaces it.
     */
    PicCache pendingPhoto;

    /**
     * Set true by setupViews, by onPhotoTextEdited for added groups and by removal; only
     * getPhotoTextGroups clears it, and only when no groups exist in either source.
     */
    public boolean modified = false;

    /**
     * Starts at -1 and drops by one for each new group, so new groups get -1, -2, -3 in order and
     * stay distinct from one another.
     */
    int tempIdCounter = -1;

    /**
     * The same list object is given to the adapter through setItems, so changes to it show after
     * notifyDataSetChanged.
     */
    ArrayList<PhotoTextGroup> photoTextGroups = new ArrayList<PhotoTextGroup>();

    @AfterViews
    void setupViews() {
        // Marks the fragment modified as soon as views exist, whatever the edit mode.
        modified = true;
        houseEditActivity = (HouseEditUI) getActivity();
        HouseEditUI editActivity = (HouseEditUI)getActivity();
        // Only EDIT copies existing groups; every other mode starts with an empty list.
        switch (editActivity.editMode) {
            case EDIT:
                showMessage("Set photo text groups.");
                // A null photoTextList leaves the list empty.
                Collection<PhotoTextGroup> ptList = editActivity.house.houseInfo.photoTextList;
                if (ptList != null) {
                    for (PhotoTextGroup ptg : ptList) {
                        photoTextGroups.add(ptg);
                    }
                }
                break;
        }
        photoTextAdapter.setItems(photoTextGroups);
        listView.setAdapter(photoTextAdapter);
    }

    /**
     * A result other than RESULT_OK is ignored. A group with id 0 counts as new, and any nonzero
     * id is looked up and replaced in place.
     */
    public void onPhotoTextEdited(int resultCode, Intent data) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            // On RESULT_OK, data and its extras must be non-null or this throws
            // NullPointerException.
            Bundle extras = data.getExtras();
            PhotoTextGroup ptg = (PhotoTextGroup) extras.get("photoTextGroup");
            // Add to or update the fragment's list of photo text groups.
            boolean doNotifyDatasetChanged = false;
            // Example: with groups whose ids are -1 and 5, a returned id 5 replaces index 1. A
            // returned id 0, with tempIdCounter at -2, is appended as id -2.
            if (ptg.id != 0) {
                // Update existing one ...
                for (PhotoTextGroup existingPtg : this.photoTextGroups) {
                    if (existingPtg.id == ptg.id) {
                        // Replacing an existing group returns without marking the fragment modified.
                        int idx = this.photoTextGroups.indexOf(existingPtg);
                        this.photoTextGroups.set(idx, ptg);
                        this.photoTextAdapter.setItems(this.photoTextGroups);
                        this.photoTextAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // Not found: only appended when the list is empty.
                if (this.photoTextGroups != null && this.photoTextGroups.size() == 0) {
                    this.photoTextGroups.add(ptg);
                    doNotifyDatasetChanged = true;
                }
            } else {
                // Create new one ...
                // Use a temporary ID so we could use list.indexOf(..).
                ptg.id = tempIdCounter;
                // Decrements after the assignment so the next new group gets the next lower id.
                --tempIdCounter;
                this.photoTextGroups.add(ptg);
                doNotifyDatasetChanged = true;
            }

            if (doNotifyDatasetChanged) {
                this.photoTextAdapter.setItems(this.photoTextGroups);
                this.photoTextAdapter.notifyDataSetChanged();
            }
            // Reached for added groups and for unmatched updates, because in-place replacements
            // return before this line.
            modified = true;
        }
    }

    /**
     * Opens the add-photo activity with the PicCache in extra "picCache" and request code 32. Any
     * exception is only printed, so the caller gets no signal of failure.
     */
    public void openAddPhoto(PicCache picCache) {
        try {
            AddPhotoIntentBuilder builder = AddPhotoUI_.builder(getActivity());
            builder.getIntent().putExtra("picCache", picCache);
            builder.start(32);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removal goes by equals on the group object; a group not in the list leaves it unchanged but
     * still marks the fragment modified.
     */
    public void removePhotoTextGroup(PhotoTextGroup vo) {
        // Set before the removal, so the flag is true even when the group was not present.
        modified = true;
        this.photoTextGroups.remove(vo);
        this.photoTextAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, after checking each group. A single group whose pics is
     * null or empty throws RuntimeException with a message for the user, before the modified flag
     * is touched.
     */
    public ArrayList<PhotoTextGroup> getPhotoTextGroups() {
        House houseInfo = new House();
        if (this.photoTextGroups != null && this.photoTextGroups.size() > 0) {
            houseInfo.photoTextList = this.photoTextGroups;
        }

        for (PhotoTextGroup ptg : this.photoTextGroups) {
            if (ptg.pics != null && ptg.pics.size() != 0) {
                continue;
            }
            else {
                throw new RuntimeException("每一个图文组必须包含一张或以上图片!");
            }
        } // for

        // modified keeps its value if either the host's house or this list has groups. When both
        // are empty, it resets to false.
        if ((houseEditActivity.house != null && houseEditActivity.house.houseInfo != null
                && houseEditActivity.house.houseInfo.photoTextList != null
                && houseEditActivity.house.houseInfo.photoTextList.size() != 0)
            || (photoTextGroups != null && photoTextGroups.size() != 0)) {
            // Keep modified state.
        }
        else {
            modified = false;
        }
        return this.photoTextGroups;
    }

    /**
     * Only forwards the request code and intent to the camera helper; the fragment reads nothing
     * from the result itself.
     */
    public void onCameraResult(int requestCode, Intent data) {
        cameraHelper.onActivityResult(requestCode, data);
    }

    /**
     * Hands the gallery result to the helper, which copies the picked content to a file.
     */
    public void onGalleryResult(int requestCode, Intent data) {
        galleryHelper.copyUriToFile(requestCode, data);
    }

    /**
     * Always returns true; the only group check is in getPhotoTextGroups.
     */
    public boolean isValid() {
        return true;
    }

    @Click
    void takePhoto() {
        showMessage("拍照");
        // The callback fires once the helper has a file, then builds a new pendingPhoto and opens
        // the add-photo screen.
        cameraHelper.capturePhoto(new FileCallback() {
            @Override
            public void onFileReady(File filePhoto) {
                pendingPhoto = new PicCache();
                pendingPhoto.filePhoto = filePhoto;
                openAddPhoto(pendingPhoto);
            }
        });
    }

    @Click
    void pickFromGallery() {
        // Same callback shape as takePhoto, but the file comes from the gallery helper.
        galleryHelper.pickImage(new FileCallback() {
            @Override
            public void onFileReady(File filePhoto) {
                pendingPhoto = new PicCache();
                pendingPhoto.filePhoto = filePhoto;
                openAddPhoto(pendingPhoto);
            }
        });
    }
}
