/*
 * Tap handler for adding a picture to the owner's photo-text group. It refuses once the group
 * holds eight pictures. Otherwise it shows a three-button dialog whose buttons are handled by
 * PhotoSourceOptionsListener.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.ui.common.ThreeButtonDialog;
import com.cyratra.miju.ui.common.ViewClickCallback;

import java.util.Collection;

class AddPhotoOptionsListener implements ViewClickCallback {

    final AddPhotoUI owner;

    AddPhotoOptionsListener(AddPhotoUI owner) {
        this.owner = owner;
    }

    @Override
    public void onViewTapped(View view) {
        owner.onMessage("添加图片");
        Collection<Pic> existPics = owner.photoTextGroup.pics;
        // A null pics collection counts as empty. At 8 or more pictures the toast is shown and no
        // dialog opens.
        if (existPics != null && existPics.size() >= 8) {
            owner.showToast("一个图文组只能添加8张照片");
            return;
        }
        ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(owner.getActivity());
        PhotoSourceOptionsListener listener = new PhotoSourceOptionsListener(this, threeButtonDialog);
        threeButtonDialog.setListener(listener);
        threeButtonDialog.show();
    }

}
