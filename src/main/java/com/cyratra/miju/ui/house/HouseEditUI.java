/*
 * Activity for creating or editing a sale or rental house listing, with one tab for basic
 * information and one for photo-and-text groups. initViews sets the title from the mode and trade
 * type and builds both fragments and the pager. It then either starts a new house with id 0 or
 * loads one by propertyId. Results of started activities are routed by request code to one of the
 * two fragments. Saving validates both fragments, copies form data into house and runs a create or
 * update task, and buildPhotoGroups turns the photo fragment's groups into upload-ready copies.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.broker.BaseFragmentUI;
import com.cyratra.miju.ui.client2.HouseEditFragment;
import com.cyratra.miju.ui.client2.HouseEditFragment2;
import com.cyratra.miju.ui.client2.HousePhotoFragment;
import com.cyratra.miju.ui.client2.HousePhotoFragmentImpl;
import com.cyratra.miju.ui.common.OkCancelCallback;
import com.cyratra.miju.ui.common.OkCancelDialog;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageCompressor;
import com.cyratra.miju.util.LocalImagePaths;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EActivity(R.layout.client_upload)
public class HouseEditUI extends BaseFragmentUI implements OkCancelCallback {
	@ViewById(R.id.viewpager)
	ViewPager viewPager;

	@ViewById(R.id.indicator)
	TabPageIndicator tabIndicator;

	@Bean
	BrokerHouseService houseRepository;

	@Bean
	AccountService accountService;

	@Bean
	SyncManager fileService;

	@Bean
	TopBar titleBar;

	/**
	 * Static, so one instance is shared by all instances of this activity and replaced whenever
	 * initViews runs.
	 */
	public static HousePhotoFragment photoController;
	HouseEditFragment mediaManager;

	MijuPreferences photoAdapter;

	@Extra
	public HouseEditState editMode;
	@Extra
	public TradeType saleRentType;
	@Extra
	public long propertyId;
	/**
	 * When nonzero and house is set, leaving through back or the dialog's secondary action opens
	 * MyHouseHomepageUI_ for house.id.
	 */
	@Extra
	int fromMyHouses = 0;

	/**
	 * 1 opens on the photo tab and 2 changes the save label to the confirm text; other values keep
	 * the first tab and the save label.
	 */
	@Extra
	int initialTab = 0;
	
	/**
	 * Read by buildPhotoGroups: true uploads new local photos at once, false only marks them
	 * dirty.
	 */
	@Extra
	public boolean uploadOnSave = false;

	public BrokerHouse house;

	User user;
	/**
	 * Set when a save starts and never reset in this class, so any later tap only shows a toast.
	 */
	boolean saved = false;

	static final String[] tabTitles = {"基本信息", "照片说房"};

	HouseCreateTask saveTask;
	HouseEditTask updateTask;
	OkCancelDialog progressDialog;
	/**
	 * While true, back shows progressDialog instead of leaving.
	 */
	public boolean dialogShowing = false;
	
	int screenWidth = 0;
	int screenHeight = 0;

	@Override
	public void onBackPressed() {
		// Form data is pulled into house before leaving; the photo groups are read only when
		// updateHouseInfo returns false.
		if (!mediaManager.updateHouseInfo()) {
			photoController.getPhotoTextGroups();
		}

		if (dialogShowing) {
			progressDialog.show();
		} else {
			// The base back handling runs first, and the homepage is started after it.
			super.onBackPressed();

			if (fromMyHouses != 0 && house != null) {
				MyHouseHomepageUI_.builder(asActivity()).setBrokerHouseId(house.id).start();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancels the create task if it is still running before the activity is torn down.
		CommonUtils.cancelTask(saveTask);
		
		super.onDestroy();
	}

	private String newPhotoFileName() {
		// Needs user, which initViews sets; the guid is built from the user id with a "jpg"
		// extension.
		return LocalImagePaths.generatePhotoGuid(user.id, "jpg");
	}

	@AfterViews
	void initViews() {
		photoAdapter = new MijuPreferences(asActivity());
		progressDialog = new OkCancelDialog(this);
		progressDialog.setListener(this);

		user = houseRepository.getCurrentUser();

        Display display = getWindow().getWindowManager().getDefaultDisplay(); 
        DisplayMetrics dm = new DisplayMetrics();  
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
		
		// Defaults cover values the switches do not handle; EDIT with RENT gives the title
		// "编辑出租房源", and ADD with SALE gives "新建出售房源".
		String saleOrRent = "出售";
		switch (saleRentType) {
		case SALE:
			saleOrRent = "出售";
			break;
		case RENT:
			saleOrRent = "出租";
			break;
		}
		
		String opName = "新建";
		if (editMode == HouseEditState.ADD) {
			opName = "新建";
		} else if (editMode == HouseEditState.EDIT) {
			opName = "编辑";
		}
		titleBar.setTitle(opName + saleOrRent + "房源");
		String saveLabel = "保存";
		if (initialTab == 2) {
			saveLabel = "确定";
		}
		titleBar.addTextItem(saveLabel, new HouseEditClickListener(this));

		// Both fragments are built before the pager adapter is created with this activity.
		this.mediaManager = HouseEditFragment2.getRoomConfig().build();
		photoController = HousePhotoFragmentImpl.newBuilder().build();

		HouseEditPagerAdapter pagerAdapter = new HouseEditPagerAdapter(this, getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);

		tabIndicator.setViewPager(viewPager);

		// ADD starts from an empty BrokerHouse with id 0; EDIT loads the stored house by
		// propertyId.
		switch (editMode) {
		case ADD:
			house = new BrokerHouse();
			house.id = 0L;
			break;
		case EDIT:
			house = houseRepository.getBrokerHouse(propertyId);
			break;
		}
		
		if (initialTab == 1) {
			tabIndicator.setCurrentItem(1);
		}

	}

	/**
	 * Codes 1000 to 1009, 2000 to 2002, 10010 and 10011 go to the information fragment, while 100,
	 * 102 and 32 go to the photo fragment. Each handler only forwards resultCode and data, and the
	 * called method, not the handler's name, decides what happens.
	 */
	@OnActivityResult(1000)
	void onTagResult(int resultCode, Intent data) {
		mediaManager.onPropertyResult(resultCode, data);
	}

	@OnActivityResult(10010)
	void onDocumentResult(int resultCode, Intent data) {
		mediaManager.onSupportResult(resultCode, data);
	}

	@OnActivityResult(1003)
	void onRotateResult(int resultCode, Intent data) {
		mediaManager.onTitleResult(resultCode, data);
	}

	@OnActivityResult(1002)
	void onFilterResult(int resultCode, Intent data) {
		mediaManager.onPropertyTypeResult(resultCode, data);
	}

	@OnActivityResult(1009)
	void onLocationResult(int resultCode, Intent data) {
		mediaManager.onManagementFeeResult(resultCode, data);
	}

	@OnActivityResult(1004)
	void onGalleryResult(int resultCode, Intent data) {
		mediaManager.onRoomTypeResult(resultCode, data);
	}

	@OnActivityResult(1007)
	void onSelectResult(int resultCode, Intent data) {
		mediaManager.onRedbookResult(resultCode, data);
	}

	@OnActivityResult(10011)
	void onAudioResult(int resultCode, Intent data) {
		mediaManager.onStructureResult(resultCode, data);
	}

	@OnActivityResult(2000)
	void onPreviewResult(int resultCode, Intent data) {
		mediaManager.onCertDateResult(resultCode, data);
	}

	@OnActivityResult(2001)
	void onStickerResult(int resultCode, Intent data) {
		mediaManager.onProduceTimeResult(resultCode, data);
	}

	@OnActivityResult(1005)
	void onPhotoPicked(int resultCode, Intent data) {
		mediaManager.onFitmentResult(resultCode, data);
	}

	@OnActivityResult(2002)
	void onPhotoCropped(int resultCode, Intent data) {
		mediaManager.onHouseDescResult(resultCode, data);
	}

	@OnActivityResult(1006)
	void onCameraResult(int resultCode, Intent data) {
		mediaManager.onOrientationResult(resultCode, data);
	}

	@OnActivityResult(100)
	void onCropPageResult(int resultCode, Intent data) {
		photoController.onCameraResult(resultCode, data);
	}

	@OnActivityResult(102)
	void onPhotoPageResult(int resultCode, Intent data) {
		photoController.onGalleryResult(resultCode, data);
	}

	@OnActivityResult(32)
	void onAlbumResult(int resultCode, Intent data) {
		photoController.onPhotoTextEdited(resultCode, data);
	}

	/**
	 * Only RESULT_OK is passed up; leaving then goes through onBackPressed, including its dialog
	 * check.
	 */
	@OnActivityResult(550)
	void onSubmitResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			setResult(resultCode);
			onBackPressed();
		}
	}

	/**
	 * Short-circuits: the photo fragment is checked only when the information fragment passes.
	 */
	boolean validateInput() {
		return mediaManager.validateInput() && photoController.isValid();
	}

	void onSaveClick(View v) {
		if (saved) {
			showToast("房源已经保存，无需重复保存!");
			return;
		}

		// Sent before validation, so it goes out even when the save is rejected below.
		onMessage("toSave");

		if (!validateInput()) {
			return;
		}

		mediaManager.updateHouseInfo();

		// Reads as (age != -1 and age < 0) or age > 70: -1 is accepted, while other negatives and
		// anything above 70 are rejected; 0 and 70 pass, -5 and 71 fail.
		if (house.houseInfo.age != -1 && house.houseInfo.age < 0 || house.houseInfo.age > 70) {
			showToast("房龄填写不正确");
			return;
		}

		saved = true;
		switch (editMode) {
		case ADD:
			// A new task starts only when the previous one is idle.
			if (CommonUtils.isTaskIdle(saveTask)) {
				saveTask = new HouseCreateTask(this);
				// A new listing gets houseType 1, status 0, isDelete false and the current time in
				// milliseconds; saleRentType.value 1 sets isSale, any other value sets isRent.
				house.houseInfo.type = saleRentType.value;
				house.houseType = 1;
				house.status = 0;
				house.isDelete = false;
				if (saleRentType.value == 1) {
					house.houseInfo.isRent = false;
					house.houseInfo.isSale = true;
				} else {
					house.houseInfo.isRent = true;
					house.houseInfo.isSale = false;
				}
				house.creationDate = new Date().getTime();
				saveTask.execute(house);
			}
			break;
		case EDIT:
			if (CommonUtils.isTaskIdle(updateTask)) {
				updateTask = new HouseEditTask(this);
				// An edit changes only the trade type before house goes to the update task.
				house.houseInfo.type = saleRentType.value;
				updateTask.execute(house);
			}
			break;
		}

	}

	/**
	 * The primary action closes the dialog and stays; the secondary one closes it, may open the
	 * homepage, then finishes.
	 */
	@Override
	public void onPrimary() {
		progressDialog.dismiss();
	}

	@Override
	public void onSecondary() {
		progressDialog.dismiss();

		if (fromMyHouses != 0 && house != null) {
			MyHouseHomepageUI_.builder(asActivity()).setBrokerHouseId(house.id).start();
		}
		finish();
	}

	/**
	 * Any group with null or empty pics shows a toast and throws, so no list is returned.
	 * Otherwise each group is copied into a new PhotoTextGroup with id, type, description and
	 * converted pics, and null pictures are dropped.
	 */
	public Collection<PhotoTextGroup> buildPhotoGroups(ArrayList<PhotoTextGroup> groups) {
		for (PhotoTextGroup t : groups) {
			if (t.pics == null || t.pics.size() == 0) {
				showToast("图文组必须包含一张或者一张以上图片");
				throw new RuntimeException("图文组必须包含一张或者一张以上图片");
			}
		}

		Collection<PhotoTextGroup> list = new ArrayList<PhotoTextGroup>();

		for (PhotoTextGroup g : groups) {

			Collection<Pic> pics = new ArrayList<Pic>();

			for (Pic c : g.pics) {
				if (c != null && c instanceof PicCache && (((PicCache) c).guid == null || ((PicCache) c).guid.equals(""))) {
					// local file without guid: upload it now or mark it dirty
					PicCache pc = (PicCache) c;
					String pid = newPhotoFileName();
					Pic pic = new Pic();
					pic.guid = pid;
					pic.fileName = pc.filePhoto.getAbsolutePath();
					
					MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
					// When uploading, the compressed file goes into the multipart map under
					// "body", and the Pic returned by uploadPhoto replaces the one built above, so
					// its fields come from that result.
					if (uploadOnSave) {
						File sendFile = ImageCompressor.compressForScreen(pc.filePhoto);
						map.add("body", new FileSystemResource(sendFile));
						pic = fileService.uploadPhoto(6, 67, 202, 0L, pid, fileService.buildToken(), map, sendFile);
					} else {
						pic.isDirty = 1;
					}
					pics.add(pic);
					
				} else if (c != null && c instanceof PicCache && ((PicCache) c).guid != null && !((PicCache) c).guid.equals("")) {
					// already has a guid, keep only the guid
					PicCache pc = (PicCache) c;
					Pic pic = new Pic();
					pic.guid = pc.guid;
					pics.add(pic);

				} else if (c != null && c instanceof Pic) {
					// Any other non-null Pic is kept as the same object.
					Pic pic = (Pic) c;
					pics.add(pic);
				}
			}

			PhotoTextGroup h = new PhotoTextGroup();
			h.id = g.id;
			h.type = g.type;
			h.description = g.description;
			h.pics = pics;

			list.add(h);

		}
		return list;
	}
}
