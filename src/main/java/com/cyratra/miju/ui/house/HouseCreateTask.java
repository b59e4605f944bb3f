/*
 * Saves a newly entered house in the background behind a progress dialog, then moves the user on.
 * runTask rebuilds the photo groups from the shared static photo controller and marks the house
 * dirty. It fills a missing cover image, then either stores the house locally or uploads it and
 * broadcasts a sync request, depending on uploadOnSave and network, and refreshes the home
 * fragment. finish reads the savedHouse that runTask left, then opens label editing or the
 * open-house screen.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.plugin.openhouse.ui.OpenHouseUI_;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.task.BaseDialogTask;
import com.cyratra.miju.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;

class HouseCreateTask extends BaseDialogTask<BrokerHouse, Void> {
	/**
	 * Written by runTask and read by finish. A null here after a successful task is reported as a
	 * sync failure toast.
	 */
	private BrokerHouse savedHouse;
	final HouseEditUI editUI;

	public HouseCreateTask(HouseEditUI editUI) {
		super(editUI.asActivity());
		this.editUI = editUI;
		setMessage2("正在保存");
		setSuccessMessage("保存房源成功");
	}

	@Override
	protected void finish(Boolean boolean1) {
		// The base finish runs first, and saved records the outcome on the edit screen whichever
		// branch follows.
		super.finish(boolean1);
		if (boolean1.booleanValue()) {
			editUI.saved = true;
			if (savedHouse == null) {
				showToast("同步失败");
			} else {
				editUI.onMessage("Create house success, need to go to edit labels.");
				// A local save goes straight to label editing and closes the edit screen.
				// Upload-on-save instead opens the open-house screen for a result under request
				// code 550 and leaves the edit screen open.
				if (!editUI.uploadOnSave) {
					EditLabelsUI_.intentBuilder(editUI.asActivity())
							.setBrokerHouse(savedHouse).start();
					editUI.finish();
				} else {
					OpenHouseUI_.createIntentBuilder(
							editUI.asActivity()).brokerHouse(savedHouse)
							.saleRentType(editUI.saleRentType)
							.startForResult(550);
				}
			}
		} else {
			editUI.saved = false;
		}
	}

	@Override
	protected void runTask(BrokerHouse... brokerHouses) {
		BrokerHouse brokerHouse = brokerHouses[0];
        ArrayList<PhotoTextGroup> photoList = HouseEditUI.photoController.getPhotoTextGroups();
        brokerHouse.houseInfo.photoTextList = editUI.buildPhotoGroups(photoList);
        // Set before the save branch is chosen, so both the local save and the upload receive the
        // flag.
        brokerHouse.isDirty = 1;
        String defaultImg = brokerHouse.houseInfo.defaultImg;
        Collection<PhotoTextGroup> photoGroups = brokerHouse.houseInfo.photoTextList;
        // Without a cover image, take the first picture of the first photo group: its guid when the
        // house is uploaded on save, its local file name otherwise
        if (editUI.uploadOnSave || (defaultImg != null && !defaultImg.equals(""))
                || (photoGroups == null || photoGroups.size() <= 0)) {
            // This branch is entered when uploading, when a cover already exists, or when there
            // are no groups. Of these, only uploading with groups and no cover passes this inner
            // check.
            if ((defaultImg == null || defaultImg.equals(""))
                    && brokerHouse.houseInfo.photoTextList != null
                    && brokerHouse.houseInfo.photoTextList.size() > 0) {
                ArrayList<PhotoTextGroup> groupList = new ArrayList<PhotoTextGroup>();
                groupList.addAll(brokerHouse.houseInfo.photoTextList);
                PhotoTextGroup firstGroup = groupList.get(0);
                Pic pic = (Pic) firstGroup.pics.iterator().next();
                String str = pic.guid;
                brokerHouse.houseInfo.defaultImg = str;
            }
        } else {
            // Reached only when not uploading, with an empty cover and at least one group, so
            // index 0 exists. The first group is expected to hold at least one pic.
            PhotoTextGroup photoTextGroup = (PhotoTextGroup) photoGroups.toArray()[0];
            Pic photo = (Pic) photoTextGroup.pics.toArray()[0];
            String photoFileName = photo.fileName;
            brokerHouse.houseInfo.defaultImg = photoFileName;
        }
        boolean hasNetwork = NetworkUtils.isNetworkAvailable(
                MBApplication.getInstance()
                        .getApplicationContext(), true);
        // Upload-on-save without network also falls back to the local save, so savedHouse comes
        // from saveBrokerHouse in that case too.
        if ((!editUI.uploadOnSave) || (!hasNetwork)) {
            savedHouse = editUI.fileService.saveBrokerHouse(brokerHouse);
        } else {
            ArrayList<PhotoTextGroup> groups = new ArrayList<PhotoTextGroup>();
            groups.addAll(brokerHouse.houseInfo.photoTextList);
            // Only the upload path serialises the groups into photoTextJson; the local save leaves
            // that field as it was.
            String json = editUI.fileService.toPhotoTextJson(groups);
            brokerHouse.houseInfo.photoTextJson = json;
            savedHouse = editUI.fileService.uploadHouse(brokerHouse);
            // After an upload the sync-working broadcast is sent from the edit activity; the local
            // path sends none.
            Intent intent = new Intent(
                    "com.cyratra.miju.action_req_sync_working");
            Context context = editUI.asActivity();
            context.sendBroadcast(intent);
        }
        // Runs after either branch on the background path, reloading the home fragment held in the
        // static instance field.
        HomeFragment instance = HomeFragment.instance;
        instance.refreshData();
	}
}
