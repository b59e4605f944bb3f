/*
 * Saves changes to an existing house in the background behind a progress dialog. runTask takes
 * photo groups from the shared photo controller only when it reports changes, and otherwise from
 * the house itself. It fills a missing cover image, then either saves locally or uploads, sending
 * sync-working broadcasts as network and sync state allow, and refreshes the home fragment. finish
 * reads savedHouse and either opens the house homepage or returns the house as the activity
 * result, then closes the edit screen.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.task.BaseDialogTask;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;

class HouseEditTask extends BaseDialogTask<BrokerHouse, Void> {
	/**
	 * Written by runTask and read by finish. Null after a successful task leads to a sync failure
	 * toast, and the screen stays open.
	 */
	private BrokerHouse savedHouse;
	final HouseEditUI editUI;

	public HouseEditTask(HouseEditUI editUI) {
		super(editUI.asActivity());
		this.editUI = editUI;
		setMessage2("正在保存");
		setSuccessMessage("保存房源成功");
	}

	@Override
	protected void finish(Boolean boolean1) {
		super.finish(boolean1);
		if (boolean1.booleanValue()) {
			editUI.saved = true;
			if (savedHouse == null) {
				showToast("同步失败");
			} else {
				editUI.onMessage("Edit house success, need to go to edit labels.");
				// The homepage opens only when initialTab is not 2 and uploadOnSave is off.
				// Otherwise the saved house goes back to the caller under the brokerHouse extra
				// with RESULT_OK. Either way the edit screen closes afterwards.
				if (editUI.initialTab != 2 && !editUI.uploadOnSave) {
					MyHouseHomepageUI_.builder(editUI.asActivity())
							.setBrokerHouseId(savedHouse.id).start();
				} else {
					Intent intent = new Intent();
					intent.putExtra("brokerHouse", savedHouse);
					editUI.setResult(Activity.RESULT_OK, intent);
				}
				editUI.finish();
			}
		} else {
			editUI.saved = false;
		}
	}

	@Override
	protected void runTask(BrokerHouse... brokerHouses) {
		BrokerHouse brokerHouse = brokerHouses[0];
		ArrayList<PhotoTextGroup> photoList;
		// Unmodified photos are copied from the house's own list, so photoTextList must be
		// non-null in that case or addAll throws.
		if (HouseEditUI.photoController.modified) {
			photoList = HouseEditUI.photoController.getPhotoTextGroups();
		} else {
			photoList = new ArrayList<PhotoTextGroup>();
			photoList.addAll(brokerHouse.houseInfo.photoTextList);
		}
		brokerHouse.houseInfo.photoTextList = editUI.buildPhotoGroups(photoList);
		brokerHouse.isDirty = 1;
        String defaultImg = brokerHouse.houseInfo.defaultImg;
        Collection<PhotoTextGroup> photoGroups = brokerHouse.houseInfo.photoTextList;
        PhotoTextGroup photoTextGroup = null;
        // Without a cover image, take the first picture of the first photo group
        if ((!editUI.uploadOnSave)
                && (defaultImg == null || defaultImg.equals(""))
                && photoGroups != null && photoGroups.size() > 0) {
            // Local save with no cover and at least one group: the cover becomes the first pic's
            // local fileName.
            photoTextGroup = (PhotoTextGroup)photoGroups.toArray()[0];
            brokerHouse.houseInfo.defaultImg = ((Pic) photoTextGroup.pics
                    .toArray()[0]).fileName;
        } else if ((defaultImg == null || defaultImg.equals(""))
                && brokerHouse.houseInfo.photoTextList != null
                && brokerHouse.houseInfo.photoTextList.size() > 0) {
            // photoGroups and photoTextList are the same list, so this branch is reached only with
            // uploadOnSave on, no cover and groups present. The cover then becomes the first pic's
            // guid.
            ArrayList<PhotoTextGroup> groupList = new ArrayList<PhotoTextGroup>();
            groupList.addAll(brokerHouse.houseInfo.photoTextList);
            PhotoTextGroup firstGroup = groupList.get(0);
            Pic pic = (Pic) firstGroup.pics.iterator().next();
            String str = pic.guid;
            brokerHouse.houseInfo.defaultImg = str;
        }
        boolean hasNetwork = NetworkUtils.isNetworkAvailable(MBApplication
                .getInstance().getApplicationContext(), true);
        // Upload-on-save without network also takes the local save.
        if ((!editUI.uploadOnSave) || (!hasNetwork)) {
            savedHouse = editUI.fileService.saveBrokerHouse(brokerHouse);
            // A sync is requested when online and either no sync is running and Wi-Fi is up, or a
            // sync is already running. Online without Wi-Fi and no running sync sends nothing.
            // progressEnabled is set before each broadcast.
            if ((!SyncModel.SYNC_RUNNING)
                    && (hasNetwork)
                    && (CommonUtils.isWifiConnected(editUI.asActivity()))) {
                editUI.fileService.progressEnabled = true;
                Intent localIntent = new Intent("com.cyratra.miju.action_req_sync_working");
                editUI.asActivity().sendBroadcast(localIntent);
            } else if (hasNetwork && SyncModel.SYNC_RUNNING) {
                editUI.fileService.progressEnabled = true;
                Intent localIntent = new Intent(
                        "com.cyratra.miju.action_req_sync_working");
                Context context = editUI.asActivity();
                context.sendBroadcast(localIntent);
            }
        } else {
            ArrayList<PhotoTextGroup> groups = new ArrayList<PhotoTextGroup>();
            groups.addAll(brokerHouse.houseInfo.photoTextList);
            // Only the upload path fills photoTextJson from the groups.
            String json = editUI.fileService.toPhotoTextJson(groups);
            brokerHouse.houseInfo.photoTextJson = json;
            savedHouse = editUI.fileService.uploadHouse(brokerHouse);
            Intent intent = new Intent("com.cyratra.miju.action_req_sync_working");
            Context context = editUI.asActivity();
            context.sendBroadcast(intent);
        }
		// Runs after either save path, reloading the home fragment held in the static instance
		// field.
		HomeFragment instance = HomeFragment.instance;
		instance.refreshData();
	}
}
