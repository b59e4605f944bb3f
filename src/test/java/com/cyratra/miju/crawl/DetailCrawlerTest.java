/*
 * Runs the sale and rent detail crawlers on one fixed house page each and checks every field they
 * parse into an SHouseModel. The checked fields are the trade type, title, price, layout, area,
 * orientation, floor, structure, fitment, property id and name, description and the photo group.
 * Before each test, TestSupport.server() is started and external storage is marked as mounted. The
 * photo checks expect downloaded files under AppPaths.rootDir.
 */
package com.cyratra.miju.crawl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.cyratra.miju.TestSupport;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.SHouseModel;
import com.cyratra.miju.prefs.AppPaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The house import's parsers read the listing site's house pages (served by the stand-in server
 * under the site's own address) into an SHouseModel, photos downloaded and compressed.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailCrawlerTest {

    @Before
    public void storageMounted() {
        // Only the call's effect matters here; the returned server is not used.
        TestSupport.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Every page must yield exactly one photo group, and count is the number of pictures in it.
     * Only the first picture is checked, and it must be a file under the app's root directory with
     * a length above zero.
     */
    private static void assertPhotos(SHouseModel house, int count) {
        assertEquals(1, house.photoTextList.size());
        assertEquals(count, house.photoTextList.get(0).pics.size());
        // The first entry of pics is cast to PicCache to reach its filePhoto.
        PicCache pic = (PicCache) house.photoTextList.get(0).pics.iterator().next();
        assertTrue(pic.filePhoto.getPath().startsWith(AppPaths.rootDir) && pic.filePhoto.length() > 0);
    }

    @Test
    public void saleDetailPage() throws Exception {
        SHouseModel house = new SaleDetailCrawler("http://esf.sz.soufun.com/house/sale/501.htm").crawl();
        // houseType is compared with TradeType.SALE.value rather than with the enum itself.
        assertEquals(TradeType.SALE.value, house.houseType);
        assertEquals("香蜜花园 南北通透三房 满五唯一", house.title);
        // The tags come back as one string, each followed by a semicolon, including the last.
        assertEquals("满五唯一;近地铁;", house.tag);
        // Price, area and floor are kept as the page's text, for example "89.5" for the area and
        // "6/19" for the floor, not as numbers.
        assertEquals("300", house.price);
        assertEquals("3室2厅1卫", house.huxing);
        assertEquals("89.5", house.area);
        assertEquals("南北", house.chaoxiang);
        assertEquals("6/19", house.louceng);
        assertEquals("平层", house.jiegou);
        assertEquals("精装修", house.fitment);
        assertEquals("xiangmihuayuan", house.propertyName);
        assertEquals("301", house.propertyId);
        // Only the start of the sale description is fixed, so whatever follows it does not affect
        // the test.
        assertTrue(house.desc.startsWith("业主诚心出售，随时看房。"));
        assertPhotos(house, 2);
    }

    @Test
    public void rentDetailPage() throws Exception {
        SHouseModel house = new RentDetailCrawler("http://zu.sz.soufun.com/house/rent/503.htm").crawl();
        assertEquals(TradeType.RENT.value, house.houseType);
        assertEquals("车公庙公寓 精装一房出租", house.title);
        assertEquals("4500", house.price);
        // Rent pages also fill payway with the payment terms, and this field is checked only here.
        assertEquals("押一付三", house.payway);
        assertEquals("1室1厅1卫", house.huxing);
        assertEquals("45", house.area);
        assertEquals("南", house.chaoxiang);
        assertEquals("12/28", house.louceng);
        assertEquals("平层", house.jiegou);
        assertEquals("精装修", house.fitment);
        assertEquals("302", house.propertyId);
        assertEquals("chegongmiaogongyu", house.propertyName);
        // Unlike the sale page, the whole rent description is compared exactly.
        assertEquals("家电齐全，近地铁。", house.desc);
        assertPhotos(house, 2);
    }
}
