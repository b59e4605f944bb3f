/*
 * Keeps the owner's selected-count label in step with the photo adapter and caps the selection at
 * maxCount photos.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.ui.common.ImageSelectListener;

class SelectLimitListener implements ImageSelectListener{
	final GridImageViewUI owner;

    private final int maxCount;
	SelectLimitListener(GridImageViewUI owner2, int photoCount) {
        owner = owner2;
		maxCount = photoCount;
	}

    @Override
	public void onSelectionChanged() {
        owner.currentCountView.setText(owner.photoAdapter.getSelectedCount() + "");
        owner.photoAdapter.notifyDataSetChanged();
	}

    @Override
	public void onItemSelected(PhotoItem item) {
        // With maxCount 9, a tenth selection gives a count of 10, which is greater than 9. That
        // item is unselected, a toast names the limit, and the label is set back to 9.
        final int selectedCount = owner.photoAdapter.getSelectedCount();
        owner.currentCountView.setText(selectedCount + "");
		if(selectedCount > maxCount){
			item.selected = false;
			owner.showToast("最多只能选择" + maxCount + "张图片");
            owner.currentCountView.setText(maxCount + "");
		} else
            owner.photoAdapter.notifyDataSetChanged();
	}

}
