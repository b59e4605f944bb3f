/*
 * Runs a house move in the background behind a horizontal progress dialog. On a first load it
 * fetches every agent list page, and the page callback stores one pending move record per listing
 * and calls processRecords once all are counted; otherwise it resumes from the stored pending
 * records. Each record is crawled as a sale or rent detail page, converted to a house, saved as a
 * broker house and marked downloaded. The ui screen holds the shared state: trade type, counts,
 * retry counter, task state and the storage services.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.crawl.DetailCrawler;
import com.cyratra.miju.crawl.PageFetcher;
import com.cyratra.miju.crawl.RentDetailCrawler;
import com.cyratra.miju.crawl.SaleDetailCrawler;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.MoveRecord;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.PropertyModel;
import com.cyratra.miju.model.SHouseModel;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.LocalImagePaths;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.util.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.conn.ConnectTimeoutException;

class HouseMoveDownloadTask extends AsyncTask {
    final HouseMoveStartUI ui;
    /**
     * Created in onPreExecute; updateProgress writes to it, and processRecords or
     * onDownloadFinished dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * Value sent with the next progress update. Starting at 1 makes the first finished house show
     * as 1; on resume it is shifted by movedCount, so 10 moved makes the next report 11.
     */
    private int progressCount = 1;
    /**
     * Raised by HouseListPageCallback once per listing row over all list pages and compared with
     * houseCount there.
     */
    int processedCount = 0;
    private Context context;

    public HouseMoveDownloadTask(HouseMoveStartUI ui, Activity activity) {
        this.ui = ui;
        context = activity;
    }

    /**
     * Copies the cached property model field by field onto a new Property, mapping city and zone
     * to cityId and cityzoneId; a null model throws NullPointerException, which reaches
     * importHouse's catch.
     */
    private Property convertProperty(PropertyModel propertyModel){
        Property property=new Property();
        property.id=propertyModel.id;
        property.name=propertyModel.name;
        property.address=propertyModel.address;
        property.averagePrice=propertyModel.averagePrice;
        property.buildingArea=propertyModel.buildingArea;
        property.capacity=propertyModel.capacity;
        property.cityId=propertyModel.city;
        property.cityzoneId=propertyModel.zone;
        property.defaultImg=propertyModel.defaultImg;
        property.developerName=propertyModel.developerName;
        property.finishDate=propertyModel.finishDate;
        property.floorplans=propertyModel.floorplans;
        property.greenaryRate=propertyModel.greenaryRate;
        property.indoorPhotos=propertyModel.indoorPhotos;
        property.locationX=propertyModel.locationX;
        property.locationY=propertyModel.locationY;
        property.manageCompanyName=propertyModel.manageCompanyName;
        property.outviews=propertyModel.outviews;
        property.packsDetial=propertyModel.packsDetail;
        property.propertyDistrictId=propertyModel.propertyDistrictId;
        property.propertyFee=propertyModel.propertyFee;
        property.propertyType=propertyModel.propertyType;
        property.propertyTypeName=propertyModel.propertyTypeName;
        property.summary=propertyModel.summary;
        property.totalHouse=propertyModel.totalHouse;
        property.buildingInfo = propertyModel.buildingInfo;
        property.mamagementTel= propertyModel.mamagementTel;
        property.managementAddress=propertyModel.managementAddress;
        property.waterSupply =propertyModel.waterSupply;
        property.heatingSupply =propertyModel.heatingSupply;
        property.electricitySupply =propertyModel.electricitySupply;
        property.gasSupply =propertyModel.gasSupply;
        property.communicationInfo =propertyModel.communicationInfo;
        property.securityManagemen =propertyModel.securityManagemen;
        property.healthService =propertyModel.healthService;
        property.monthToMonth=propertyModel.monthToMonth;
        property.yearToYear=propertyModel.yearToYear;
        property.soufunPropertyType=propertyModel.soufunPropertyType;
        property.buildingStructure=propertyModel.buildingStructure;
        property.propertyRight=propertyModel.propertyRight;
        property.alias=propertyModel.alias;
        property.buildingType=propertyModel.buildingType;
        property.buildingName=propertyModel.buildingName;
        return property;
    }

    /**
     * Loads the user's state-0 records for the current trade type and downloads them in order. The
     * first record that returns false ends the loop, clears isFirstLoad and dismisses the dialog,
     * so onDownloadFinished then takes its non-first-load branch.
     */
    void processRecords() {
        Collection<MoveRecord> moveRecords = ui.houseService.getMoveRecords(ui.user.id, ui.saleRentType.value, 0);

        for (MoveRecord moveRecord : moveRecords) {
            if (!downloadRecord(moveRecord)) {
                ui.isFirstLoad = false;
                progressDialog.dismiss();
                break;
            }
        }
    }

    /**
     * State 1 keeps the record out of the state-0 query in processRecords and is what
     * onDownloadFinished counts as moved.
     */
    private void markRecordDownloaded(MoveRecord record) {
        record.state = 1;
        ui.houseService.saveMoveRecord(record);
    }

    /**
     * Returns true to keep going. Each timeout, interrupt or IO error raises the screen-wide
     * retryCount and leaves the record pending. Only once retryCount exceeds 2, which is the third
     * such failure counting across records, is a message shown and false returned.
     */
    private Boolean downloadRecord(MoveRecord moveRecord) {
        Log.w(HouseMoveStartUI.className, "正在采集" + ui.listUrl);

        Boolean flag = true;
        String url = moveRecord.url;
        DetailCrawler crawler = TradeType.SALE == ui.saleRentType ? new SaleDetailCrawler(url)
                : new RentDetailCrawler(url);

        try {
            SHouseModel houseModel = crawler.crawl();
            flag = importHouse(houseModel, moveRecord);
            // Published only when the crawl returns, whatever importHouse decided; a failed crawl
            // leaves progressCount unchanged.
            this.publishProgress(new Integer[]{this.progressCount});
            progressCount++;
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            ui.retryCount++;
            if (ui.retryCount > 2) {
                ui.showMessage("请求超时，请稍候重试!");
                flag = false;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            ui.retryCount++;
            if (ui.retryCount > 2) {
                ui.showMessage("请求中断，请稍候重试!");
                flag = false;
            }
        } catch (IOException e) {
            ui.retryCount++;
            e.printStackTrace();
            if (ui.retryCount > 2) {
                ui.showMessage("下载数据异常，请稍候重试!");
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Fetches one list page on the background thread, with the callback storing its records.
     * Interrupt and IO failures are only printed, so that page adds nothing to processedCount and,
     * if the total falls short of houseCount, the callback never starts processRecords.
     */
    private void fetchListPage(String pageUrl) {
        HouseListPageCallback callback = new HouseListPageCallback(HouseMoveDownloadTask.this);
        PageFetcher fetcher = new PageFetcher(callback);
        try {
            fetcher.fetch(pageUrl);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * taskState 1 is a first load that only collects list pages, and processing is started by the
     * callback; any other state resumes the stored pending records.
     */
    protected String downloadInBackground(String... params) {
        // 首次加载
        if (ui.taskState == 1) {
            // The double division lets ceil round up, assuming 20 listings per page: 45 houses
            // give ceil(2.25) = 3 pages, where int division would give 2, and a houseCount of 0
            // gives no pages.
            int pages = (int) Math.ceil((double) ui.houseCount / 20);
            String listUrl;
            if (TradeType.SALE == ui.saleRentType) {
                listUrl = "http://esf.sz.soufun.com/agent/agentnew/aloneesfhlist.aspx?housetype=second&agentid="
                        + ui.agentId + "&projname=&comarea=&pricemin=&pricemax=&purpose=&roomtype=&htype=&moretype=&page=";
            } else {
                listUrl = "http://esf.sz.soufun.com/agent/Agentnew/AlonerentHList.aspx?housetype=rent&agentid=" + ui.agentId
                        + "&projname=&comarea=&pricemin=&pricemax=&purpose=&roomtype=&htype=&moretype=&page=";
            }
            for (int i = 1; i <= pages; i++) {
                String pageUrl = listUrl + i;
                Log.i(HouseMoveStartUI.className, "正在保存该房源主页的列表链接" + pageUrl);
                fetchListPage(pageUrl);
                Log.i(HouseMoveStartUI.className, "该房源主页的列表链接处理好了" + pageUrl);
            }
        }
        // 接着上次未下载的内容下载
        else {
            progressCount = (int) (ui.movedCount + progressCount);
            publishProgress(new Integer[]{(int) ui.movedCount});
            processRecords();
        }// endif

        // Always null; onDownloadFinished does not read it.
        return null;
    }

    /**
     * Validates every group before copying any, so one group without pics shows a toast and
     * throws. Copies get id -1 and keep type and description. Only PicCache pics with a null or
     * empty guid are carried over, as new pics with a generated jpg guid, the cached file's
     * absolute path and isDirty 1; null and other pics are dropped, so a copied group can end up
     * empty.
     */
    Collection<PhotoTextGroup> buildPhotoGroups(ArrayList<PhotoTextGroup> groups) {
        for (PhotoTextGroup group : groups) {
            if (group.pics == null || group.pics.size() == 0) {
                ui.showToast("图文组必须包含一张或者一张以上图片");
                throw new RuntimeException("图文组必须包含一张或者一张以上图片");
            }
        }

        Collection<PhotoTextGroup> newPhotoGroups = new ArrayList<PhotoTextGroup>();

        for (PhotoTextGroup sourceGroup : groups) {
            Collection<Pic> newPics = new ArrayList<Pic>();
            for (Pic pic : sourceGroup.pics) {
                if (pic == null){
                    continue;
                }

                if (pic instanceof  PicCache
                        && (((PicCache) pic).guid == null || ((PicCache) pic).guid.equals(""))) {
                    PicCache cache = (PicCache) pic;

                    String guid = LocalImagePaths.generatePhotoGuid(ui.user.id, "jpg");

                    Pic newPic = new Pic();
                    newPic.guid = guid;
                    newPic.fileName = cache.filePhoto.getAbsolutePath();
                    newPic.isDirty = 1;

                    newPics.add(newPic);
                }
            }

            PhotoTextGroup newPhotoGroup = new PhotoTextGroup();
            newPhotoGroup.id = -1;
            newPhotoGroup.type = sourceGroup.type;
            newPhotoGroup.description = sourceGroup.description;
            newPhotoGroup.pics = newPics;

            newPhotoGroups.add(newPhotoGroup);
        }

        return newPhotoGroups;
    }

    /**
     * Runs on the UI thread. If isFirstLoad is still set, it reloads the houses, reports moved and
     * failed counts, requests a sync when conditions allow and goes back. Otherwise it sets
     * taskState 2 and refreshes. The home screen is told of the sync state either way.
     */
    protected void onDownloadFinished(String result) {
        Log.i(HouseMoveStartUI.className, "处理完毕");

        if (ui.isFirstLoad) {
            ui.loadHouses(true, true);
            progressDialog.dismiss();
            ui.finished = false;
            // 这个代表成功下载的数量
            ui.movedCount = ui.houseService.countMoveRecords(ui.user.id, ui.saleRentType.value, 1);

            String msg = "下载完成！本次搬家共成功搬取 "+ui.movedCount+" 套房源！";

            // Failures are expected houses minus state-1 records: 45 expected and 42 moved report
            // 3 failed, and 0 adds nothing to the message.
            int failCount = (int)(ui.houseCount - ui.movedCount);
            if (failCount > 0) {
                msg = msg + "失败 "+failCount+" 套房源";
            }

            ui.showMessage(msg);

            boolean connected = NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true);
            // The sync broadcast goes out only when no sync is running, a network is available and
            // Wi-Fi is connected.
            if (!SyncModel.SYNC_RUNNING && connected && CommonUtils.isWifiConnected(ui.getActivity())) {
                ui.userService.progressEnabled = true;
                Intent i = new Intent("com.cyratra.miju.action_req_sync_working");
                ui.getActivity().sendBroadcast(i);
            }

            ui.onBackClick();
        } else {// 不是首次加载
            ui.taskState = 2;
            ui.refreshView();
        }
        HomeFragment.instance.onSyncStateChanged(true);
    }

    /**
     * The cast holds only if execute was called with a String array.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return downloadInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onDownloadFinished((String) result);
    }

    /**
     * Shown before the background work starts, the bar begins at movedCount out of houseCount and
     * cannot be cancelled.
     */
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("数据正在下载中...");
        progressDialog.setCancelable(false);
        progressDialog.setProgress((int) ui.movedCount);
        progressDialog.setMax(ui.houseCount);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.show();

    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[]) values);
    }

    protected void updateProgress(Integer... values) {
        progressDialog.setProgress(values[0]);
    }


    /**
     * Returns false only for a null house and true otherwise, stored or not. A propertyId of 0
     * returns before saving, which leaves the record pending. A positive id fetches the property
     * from the cache service and saves it when the user service lacks it. Any nonzero id then
     * saves a new dirty broker house wrapping the house and marks the record downloaded.
     */
    boolean saveHouse(House houseInfo, ArrayList<PhotoTextGroup> photoGroups, MoveRecord moveRecord) {

        if (houseInfo == null) {
            return false;
        }

        Boolean flag = true;
        if (photoGroups != null) {
            // Swaps the crawled groups for copies pointing at local files; a group without pics
            // throws from here.
            houseInfo.photoTextList = buildPhotoGroups(photoGroups);
        }
        String defaultImg = houseInfo.defaultImg;
        Collection<PhotoTextGroup> pTGs = houseInfo.photoTextList;
        // With no default image, the first file of the first group is used, when that group holds
        // at least one pic.
        if ((defaultImg == null || defaultImg.equals(""))
                && pTGs != null && pTGs.size() > 0
                && ((PhotoTextGroup) pTGs.toArray()[0]).pics != null
                && ((PhotoTextGroup) pTGs.toArray()[0]).pics.size() > 0) {
            houseInfo.defaultImg = ((Pic) ((PhotoTextGroup) pTGs.toArray()[0]).pics.toArray()[0]).fileName;
        }
        if (ui.saleRentType == TradeType.SALE) {
            houseInfo.isRent = false;
            houseInfo.isSale = true;
        } else { // rent
            houseInfo.isRent = true;
            houseInfo.isSale = false;
        }

        houseInfo.type = ui.saleRentType.value;

        long propertyId = houseInfo.propertyId;
        // 没有小区信息时不保存
        if (propertyId == 0) {
            // Returning true lets processRecords go on, but the record stays in state 0 and counts
            // as failed.
            return flag;
        } else if (propertyId > 0) {
            Property property = ui.userService.getProperty(propertyId);
            if (property == null) {
                PropertyModel propertyModel = ui.cacheService.getPropertyDetail(propertyId);
                property = convertProperty(propertyModel);
                ui.cacheService.saveProperty(property);
            }
        }

        BrokerHouse brokerHouse = new BrokerHouse();
        brokerHouse.id = 0;
        brokerHouse.houseInfo = houseInfo;
        brokerHouse.isDirty = 1;
        brokerHouse.houseType = 1;
        brokerHouse.status = 0;
        brokerHouse.isDelete = false;
        brokerHouse.creationDate = System.currentTimeMillis();
        brokerHouse.modificationDate = System.currentTimeMillis();

        ui.userService.saveBrokerHouse(brokerHouse);

        markRecordDownloaded(moveRecord);

        return flag;
    }

    /**
     * Converts the crawled model through its string form and saves it. Any exception is printed
     * and still reported as success while retryCount is 2 or less, with the record left pending.
     * Past that, the message is shown and false stops processRecords. retryCount is not raised
     * here.
     */
    boolean importHouse(SHouseModel houseModel, MoveRecord moveRecord) {
        Boolean success = true;

        try {
            House house = ui.houseService.convertSofangHouse(houseModel.toString());
            success = saveHouse(house, houseModel.photoTextList, moveRecord);
        } catch (Exception e) {
            success = true;
            e.printStackTrace();
            if (ui.retryCount > 2) {
                ui.showMessage(e.getMessage());
                success = false;
            }
        }

        return success;
    }
}
