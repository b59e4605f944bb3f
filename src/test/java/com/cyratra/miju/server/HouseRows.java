package com.cyratra.miju.server;

import com.cyratra.miju.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server as the house tests read and seed it: a broker's synced rows of one kind
 * (houseList, houseSendingList, ...), a house the broker already has on the server, a bound
 * Weibo account, the photos and statuses received, and what other brokers do in their app.
 */
public final class HouseRows {

    private HouseRows() {
    }

    /**
     * The server's rows of this kind for the broker with this phone.
     */
    public static List<JsonObject> of(String phone, String kind) {
        Store st = TestSupport.server().store();
        return st.brokerRows(st.byPhone(phone).id, kind);
    }

    /** The houseInfo of the broker's houses that are not deleted. */
    public static List<JsonObject> houses(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bh : of(phone, "houseList")) {
            if (!Js.b(bh, "isDelete")) {
                out.add(Js.obj(bh, "houseInfo"));
            }
        }
        return out;
    }

    /**
     * A house of the broker on the server (type 1 sale, 2 rent; 80 m², 2 bedrooms) with one
     * photo group of the photos named (stored on the image host); returns the broker house id.
     */
    public static long addHouse(String phone, int type, long propertyId, String title, double price, String... photos)
            throws IOException {
        Store st = TestSupport.server().store();
        // Every read and write of the store here holds its lock, so the ids, images and rows are
        // taken and placed under one lock.
        synchronized (st) {
            Store.Person b = st.byPhone(phone);
            long houseId = st.id();
            JsonArray groups = new JsonArray();
            if (photos.length > 0) {
                // photoTypes has one "1" per photo, so three photos give "1,1,1". It is only built
                // when there is a photo, since repeat(-1) would throw.
                groups.add(Js.o("id", st.id(), "type", 1, "objectId", houseId, "userId", b.id, "description", "客厅",
                        "photos", String.join(",", photos), "photoTypes", "1" + ",1".repeat(photos.length - 1), "isDirty", 0));
                for (String guid : photos) {
                    // Each guid gets a small JPEG on the image host, so hasImage(guid) is true for
                    // it.
                    st.images.put(guid, OuterSites.jpeg(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
                }
            }
            JsonObject h = Js.o("id", houseId, "userId", b.id, "type", type, "isSale", type == 1, "isRent", type == 2,
                    "title", title, "propertyId", propertyId, "status", 0, "constructionArea", 80.0, "bedroom", 2,
                    "liveroom", 1, "washroom", 1, "balcony", 1, "fitment", 2, "floor", 5, "totalFloor", 20,
                    "photoTextList", groups, "defaultImg", photos.length > 0 ? photos[0] : null);
            // Any type but 1 counts as rent: the sale price is 0 and the rent price is cut to an
            // int, so 3500.9 gives 3500.
            Js.put(h, "saleTotalPrice", type == 1 ? price : 0);
            Js.put(h, "rentTotalPrice", type == 1 ? 0 : (int) price);
            st.placeHouse(h);
            long now = System.currentTimeMillis();
            // The broker house has its own id, distinct from the house id, and that is the one
            // returned.
            JsonObject bh = Js.o("id", st.id(), "houseType", 1, "status", 0, "isDelete", false, "isClientDelete", false,
                    "isOpen", false, "isDirty", 0, "creationDate", now, "receiveDate", now, "houseInfo", h);
            st.touch(b, "houseList", bh);
            return Js.l(bh, "id");
        }
    }

    /** Whether the image host holds a photo under the guid. */
    public static boolean hasImage(String guid) {
        Store st = TestSupport.server().store();
        synchronized (st) {
            return st.images.containsKey(guid);
        }
    }

    /** The broker has bound a Weibo account (as /rest/comm/user/account/sinaweibo/bind leaves it). */
    public static void bindWeibo(String phone) {
        Store st = TestSupport.server().store();
        synchronized (st) {
            Store.Person b = st.byPhone(phone);
            String uid = String.valueOf(st.id()), token = "weibo-" + phone;
            Js.put(b.user, "sinaWeiboUid", uid);
            Js.put(b.user, "sinaWeiboAccessToken", token);
            // The token expires 86400000 ms, one day, from now.
            Js.put(b.user, "sinaWeiboTokenExpiration", System.currentTimeMillis() + 86400000L);
            st.weiboTokens.put(token, uid);
            st.touchAccount(b);
        }
    }

    /** The texts of the statuses posted to Weibo. */
    public static List<String> weiboStatuses() {
        Store st = TestSupport.server().store();
        synchronized (st) {
            List<String> out = new ArrayList<>();
            for (JsonObject status : st.statuses) {
                out.add(Js.s(status, "text"));
            }
            return out;
        }
    }

    /**
     * What another broker does in their own app: a form POST to the path as the broker with
     * this phone (logged in anew); returns the answer's body.
     */
    public static String postAs(String phone, String path, String... fields) throws IOException {
        Store st = TestSupport.server().store();
        String token;
        synchronized (st) {
            // Each call logs in anew, so the form carries a fresh authToken.
            token = Js.s(st.login(st.byPhone(phone)), "authToken");
        }
        StringBuilder form = new StringBuilder("token=" + token);
        // fields alternates name and value, so an odd count fails on fields[i + 1]. Only the
        // values are URL-encoded.
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(TestSupport.server().url() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws IOException here for an error status, so a refused POST fails
        // the test instead of returning a body.
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
