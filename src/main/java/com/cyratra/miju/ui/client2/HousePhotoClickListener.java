/*
 * Opens the photo viewer at the tapped photo. It finds which row and column of the view holder's
 * photo rows hold the clicked view and turns that into a flat index. It then starts
 * HousePhotoSeeUI_ with the index and the photo group's id.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.LinearLayout;

import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.ui.house.HousePhotoSeeUI_;
import com.cyratra.miju.ui.house.PhotoShowType;

class HousePhotoClickListener
    implements android.view.View.OnClickListener
{

    final PhotoTextAdapter adapter;

    HousePhotoClickListener(PhotoTextAdapter photoTextAdapter) {
        adapter = photoTextAdapter;
    }

    @Override
    public void onClick(View view) {
        // The clicked photo view must carry its row's ListItemViewHolder as its tag.
        ListItemViewHolder listitemviewholder = (ListItemViewHolder)view.getTag();
        int rowCount = listitemviewholder.subItems.size();
        boolean found = false;
        // Stays 0 when the view is found in no row, so the viewer opens at the first photo.
        int photoIndex = 0;
        for (int row = 0; row < rowCount; row++)
        {
            LinearLayout rowLayout = listitemviewholder.subItems.get(row);
            int childCount = rowLayout.getChildCount();
            if (found)
            {
                break;
            }
            for (int column = 0; column < childCount; column++)
            {
                if (view == rowLayout.getChildAt(column))
                {
                    // Rows hold four photos each.
                    photoIndex = row * 4 + column;
                    found = true;
                    break;
                }
            }
        }
        HousePhotoSeeUI_.builder(adapter._owner.getActivity()).setIndex(photoIndex).setPhotoTextGroupId(((PhotoTextGroup) adapter.getItem(listitemviewholder.index)).id).setShowType(PhotoShowType.PHOTO_BROKER).start();
    }
}
