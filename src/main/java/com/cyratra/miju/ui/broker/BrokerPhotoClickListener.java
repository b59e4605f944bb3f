/*
 * Opens the photo viewer on a tapped broker photo, starting at that photo's position in the
 * screen's picture list.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.common.OnViewTapListener;
import com.cyratra.miju.ui.house.HousePhotoSeeUI_;
import com.cyratra.miju.ui.house.PhotoShowType;

class BrokerPhotoClickListener
    implements OnViewTapListener
{


    final AddBrokerPhotoUI activity;

    BrokerPhotoClickListener(AddBrokerPhotoUI ui) {
        activity = ui;
    }

    @Override
    public void onViewTap(View view) {
        PicCache photo = ((PicCache) view.getTag());
        // The view's tag must be a PicCache; if it is not found in activity.pics, indexOf yields
        // -1 and that value is passed on as the start index.
        int index = activity.pics.indexOf(photo);
        HousePhotoSeeUI_.builder(activity.getActivity()).setIndex(index).setPhotoTextGroupId(activity.photoTextGroup.id).setShowType(PhotoShowType.PHOTO_BROKER).start();
    }
}
