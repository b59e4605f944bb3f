/*
 * Turns one fetched list page into pending move records: each row under the list container gives a
 * detail link, which is saved with the screen's trade type and user id. The running count lives on
 * the owning download task and grows across pages, so only the page that makes it equal houseCount
 * starts processRecords. A page with no rows is only logged.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

import com.cyratra.miju.crawl.PageCallback;
import com.cyratra.miju.crawl.PageFetcher;
import com.cyratra.miju.domain.MoveRecord;
import com.cyratra.miju.enums.TradeType;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class HouseListPageCallback implements PageCallback {
    final HouseMoveDownloadTask task;

    HouseListPageCallback(HouseMoveDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onPageLoaded(Document document, PageFetcher fetcher) {
        Log.i(HouseMoveStartUI.className, "取得该列表页下面的所有房源链接");
        Elements houseEls = document.select(".houstlist02.mt10 > div");
        if (houseEls.size() > 0) {
            for (Element el : houseEls) {
                task.processedCount++;
                String url = el.select(".housetitle a").first().attr("href");
                if (TradeType.SALE == task.ui.saleRentType) {
                    // Sale hrefs get the sale host prefixed; rent hrefs are stored as found.
                    url = "http://esf.sz.soufun.com" + url;
                }
                MoveRecord moveRecord = new MoveRecord();
                moveRecord.houseType = task.ui.saleRentType.value;
                moveRecord.url = url;
                moveRecord.state = 0;
                moveRecord.userId = task.ui.user.id;
                task.ui.houseService.saveMoveRecord(moveRecord);
            }
            if (task.processedCount == task.ui.houseCount) {
                task.processRecords();
            }
        } else {
            Log.i(HouseMoveStartUI.className, "该列表页下面没有房源链接");
        }
    }
}
