// Stand-in for the broker service's outer hosts: the photo upload and image hosts, the Weibo API
// and the listing site's agent pages (see BrokerServer).
package com.cyratra.miju.server;

import static com.cyratra.miju.server.BrokerServer.failIf;
import static com.cyratra.miju.server.BrokerServer.ok;
import static com.cyratra.miju.server.Js.i;
import static com.cyratra.miju.server.Js.l;
import static com.cyratra.miju.server.Js.o;
import static com.cyratra.miju.server.Js.put;
import static com.cyratra.miju.server.Js.s;

import com.cyratra.miju.server.BrokerServer.Reply;
import com.cyratra.miju.server.BrokerServer.Req;
import com.cyratra.miju.server.Store.Person;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The hosts besides the REST root: photo upload and the image paths
 * (/rest/images/&lt;guid&gt;_&lt;w&gt;x&lt;h&gt;[_square].jpg, the stored photo whatever the size),
 * Weibo's sign-in page, statuses and users calls, and the listing site's agent list pages, house pages and
 * their photos, which the house import reads with its own parser.
 */
final class OuterSites {

    private static final Pattern IMAGE = Pattern.compile("^(.+?)_(\\d+)x(\\d+)(_square)?\\.jpg$");
    private static final int PAGE_SIZE = 20;

    private final BrokerServer server;
    private final Store st;

    OuterSites(BrokerServer server) {
        this.server = server;
        this.st = server.store;
    }

    void register() {
        images();
        weibo();
        listingSite();
    }

    // ---- photo upload and images ----

    private void images() {
        server.post("/rest/images/attachments/json/{volume}/{types}/{attachType}/{attachId}/{guid}/{token}", r -> {
            Person b = r.broker();
            byte[] file = r.files.containsKey("body") ? r.files.get("body") : r.files.values().stream().findFirst().orElse(null);
            failIf(file == null || file.length == 0, "没有收到图片");
            String guid = r.s("guid");
            if (guid == null || guid.equals("-1")) {
                guid = b.id + "_" + UUID.randomUUID().toString().replace("-", "");
            }
            st.images.put(guid, file);
            JsonObject pic = o("id", st.id(), "guid", guid, "volume", r.i("volume"), "types", r.i("types"), "type", r.i("types"),
                    "attachType", r.i("attachType"), "attachId", r.l("attachId"), "userId", b.id, "isDirty", 0,
                    "creationDate", System.currentTimeMillis());
            return ok(o("photoList", Store.values(pic)));
        });
        server.get("/rest/images/{file}", r -> {
            Matcher m = IMAGE.matcher(r.s("file", ""));
            byte[] image = m.matches() ? st.images.get(m.group(1)) : null;
            if (image == null) {
                return new Reply(404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            }
            return image;
        });
    }

    static byte[] jpeg(BufferedImage image) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        return bytes.toByteArray();
    }

    // ---- Weibo ----

    private void weibo() {
        // The sign-in page: a new Weibo account whose token goes back to the app's redirect address.
        server.get("/oauth2/authorize", r -> {
            // Unlike Weibo's authorize page, which asks the user to sign in and approve the app,
            // this stub shows no page and checks no client_id: each call makes a new uid and token
            // and redirects at once.
            String uid = String.valueOf(st.id()), token = UUID.randomUUID().toString().replace("-", "");
            st.weiboTokens.put(token, uid);
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            // The expires_in value is fixed, but here the token never lapses, since weiboUser only
            // looks it up in the map.
            reply.headers.put("Location", r.s("redirect_uri", "") + "#access_token=" + token + "&expires_in=2592000&uid=" + uid);
            return reply;
        });
        // The share page: the text and the picture (a guid) that the app shares.
        server.get("/share/share.php", r -> "<html><body><p>" + r.s("title", "") + "</p>"
                + (r.s("pic", "").isEmpty() ? "" : "<img src=\"" + r.origin() + "/rest/images/" + r.s("pic") + "_180x180.jpg\"/>") + "</body></html>");
        server.post("/2/statuses/update.json", r -> {
            String uid = weiboUser(r);
            if (uid == null) {
                return weiboError(r, 21332, "invalid_access_token");
            }
            if (r.s("status") == null) {
                return weiboError(r, 10016, "miss required parameter (status)");
            }
            long id = st.id();
            JsonObject status = o("id", id, "idstr", String.valueOf(id), "mid", id, "uid", uid, "text", r.s("status"),
                    "created_at", new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date()),
                    "source", "broker app", "reposts_count", 0, "comments_count", 0, "attitudes_count", 0);
            if (r.has("url")) {
                put(status, "original_pic", r.s("url"));
                put(status, "bmiddle_pic", r.s("url"));
                put(status, "thumbnail_pic", r.s("url"));
                put(status, "pic_urls", Store.values(o("thumbnail_pic", r.s("url"))));
            }
            st.statuses.add(status);
            return put(Js.copy(status), "user", weiboProfile(r, uid));
        });
        server.get("/2/statuses/user_timeline.json", r -> {
            if (weiboUser(r) == null) {
                return weiboError(r, 21332, "invalid_access_token");
            }
            String uid = r.s("uid", weiboUser(r));
            long maxId = r.l("max_id");
            int count = r.has("count") ? r.i("count") : 20;
            List<JsonObject> mine = new ArrayList<>();
            for (int n = st.statuses.size() - 1; n >= 0; n--) {
                JsonObject status = st.statuses.get(n);
                if (uid.equals(s(status, "uid")) && (maxId <= 0 || l(status, "id") <= maxId)) {
                    mine.add(put(Js.copy(status), "user", weiboProfile(r, uid)));
                }
            }
            List<JsonObject> shown = mine.subList(0, Math.min(count, mine.size()));
            return o("statuses", shown, "total_number", mine.size(), "previous_cursor", 0, "hasvisible", false,
                    "next_cursor", mine.size() > shown.size() ? l(mine.get(shown.size()), "id") : 0);
        });
        server.get("/2/users/show.json", r -> {
            if (weiboUser(r) == null) {
                return weiboError(r, 21332, "invalid_access_token");
            }
            return weiboProfile(r, r.s("uid", weiboUser(r)));
        });
    }

    private String weiboUser(Req r) {
        return r.s("access_token") == null ? null : st.weiboTokens.get(r.s("access_token"));
    }

    private static Reply weiboError(Req r, int code, String error) {
        JsonObject body = o("error", error, "error_code", code, "request", r.ex.getRequestURI().getPath());
        return new Reply(code == 21332 ? 401 : 400, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The Weibo user: the broker who bound the uid, with the statuses posted under it. */
    private JsonObject weiboProfile(Req r, String uid) {
        Person broker = null;
        for (Person p : st.people.values()) {
            broker = uid.equals(s(p.user, "sinaWeiboUid")) ? p : broker;
        }
        int posts = 0;
        for (JsonObject status : st.statuses) {
            posts += uid.equals(s(status, "uid")) ? 1 : 0;
        }
        String picture = broker == null ? null : s(broker.user, "picture");
        // Weibo returns the account's own profile; this stub fixes the location and sets follower
        // and friend counts to 0, and gives an unbound uid a made-up name built from the uid.
        return o("name", broker == null ? "微博用户" + uid : s(broker.user, "name"),
                "description", broker == null ? "" : s(broker.user, "signature"), "location", "广东 深圳",
                "avatar_large", picture == null ? null : r.origin() + "/rest/images/" + picture + "_180x180.jpg",
                "statuses_count", posts, "followers_count", 0, "friends_count", 0);
    }

    // ---- the listing site ----

    private JsonObject agent(long id) {
        for (JsonObject agent : st.agents) {
            if (l(agent, "id") == id) {
                return agent;
            }
        }
        return null;
    }

    private JsonObject listing(long id) {
        for (JsonObject agent : st.agents) {
            for (JsonObject house : Js.list(agent.get("houses"))) {
                if (l(house, "id") == id) {
                    return house;
                }
            }
        }
        return null;
    }

    private void listingSite() {
        server.get("/agent/agentnew/aloneesfhlist.aspx", r -> listPage(r, 1));
        server.get("/agent/agentnew/alonerenthlist.aspx", r -> listPage(r, 2));
        server.get("/house/sale/{page}", r -> detailPage(r, 1));
        server.get("/house/rent/{page}", r -> detailPage(r, 2));
        server.get("/house/photo/{file}", r -> {
            Matcher m = Pattern.compile("(\\d+)_(\\d+)\\.jpg").matcher(r.s("file", ""));
            if (!m.matches() || listing(Long.parseLong(m.group(1))) == null) {
                return new Reply(404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
            }
            // This stub serves no real photo, only a 320x240 block of one colour whose hue comes
            // from the house id and photo number. For example, house 5, photo 2 gives (5·7 + 2·3)
            // % 20 = 1, so a hue of 1/20.
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((Long.parseLong(m.group(1)) * 7 + Long.parseLong(m.group(2)) * 3) % 20 / 20f, 0.4f, 0.9f)));
            g.fillRect(0, 0, 320, 240);
            g.dispose();
            return jpeg(image);
        });
    }

    /** An agent's list page: the house count, and one page of 20 house links (sale links are relative). */
    private String listPage(Req r, int type) {
        JsonObject agent = agent(r.l("agentid"));
        List<JsonObject> houses = new ArrayList<>();
        for (JsonObject house : agent == null ? new ArrayList<JsonObject>() : Js.list(agent.get("houses"))) {
            if (i(house, "type") == type) {
                houses.add(house);
            }
        }
        int page = Math.max(1, r.i("page"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>经纪人房源</title></head><body>")
                .append("<div class=\"pages\">共<strong class=\"orange\">").append(houses.size()).append("</strong>套</div>")
                .append("<div class=\"houstlist02 mt10\">");
        for (JsonObject house : Js.list(Js.page(houses, (page - 1) * PAGE_SIZE, PAGE_SIZE))) {
            String link = (type == 1 ? "" : r.origin()) + (type == 1 ? "/house/sale/" : "/house/rent/") + l(house, "id") + ".htm";
            html.append("<div><p class=\"housetitle\"><a href=\"").append(link).append("\">").append(esc(s(house, "title")))
                    .append("</a></p><p>").append(esc(s(house, "price"))).append(type == 1 ? "万" : "元/月").append("</p></div>");
        }
        return html.append("</div></body></html>").toString();
    }

    /**
     * A house page laid out for both of the import's parsers: the title, tags, the price, layout
     * and area list, the orientation, floor, structure and fitment list with the estate's link,
     * the map frame naming the estate id, the estate links block and the description with photos.
     */
    private Object detailPage(Req r, int type) {
        String digits = r.s("page", "").replaceAll("\\D", "");
        JsonObject house = listing(digits.isEmpty() ? 0 : Long.parseLong(digits));
        if (house == null || i(house, "type") != type) {
            return new Reply(404, "text/html; charset=UTF-8", "<html><body>房源不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject estate = st.base("properties", l(house, "propertyId"));
        String name = estate == null ? "" : esc(s(estate, "name"));
        String estateLink = "http://" + (estate == null ? "estate" : s(estate, "pinyin")) + ".localhost:" + server.port() + "/estate/" + l(house, "propertyId");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(s(house, "title")))
                .append("</title></head><body><div class=\"main_center\"><div class=\"title\"><h1>").append(esc(s(house, "title"))).append("</h1></div><div class=\"note\">");
        for (String tag : String.valueOf(s(house, "tags")).split(";")) {
            html.append("<span>").append(esc(tag)).append("</span>");
        }
        html.append("</div><div class=\"wid730\"><div class=\"box730_center\"><div class=\"info\"><div class=\"base_info\"><dl>")
                .append(type == 1 ? "<dd class=\"gray6\">总价：" + esc(s(house, "price")) + "万</dd>"
                        : "<dd class=\"gray6\">租 金：" + esc(s(house, "price")) + "元/月(" + esc(s(house, "payway")) + ")</dd>")
                .append("<dd class=\"gray6\">户型：").append(esc(s(house, "huxing"))).append("</dd>")
                .append("<dd class=\"gray6\">面积：").append(esc(s(house, "area"))).append("㎡</dd></dl><dl class=\"borderb\">")
                .append("<dd>朝向：").append(esc(s(house, "orientation"))).append("</dd><dd>楼层：").append(esc(s(house, "floor")))
                .append("</dd><dd>结构：").append(esc(s(house, "structure"))).append("</dd><dd>装修：").append(esc(s(house, "fitment")))
                .append("</dd><dd>楼盘名称：<a href=\"").append(estateLink).append("\">").append(name).append("</a></dd></dl></div></div></div>")
                .append("<div class=\"box730_center\"></div><div class=\"box730_center\"></div><div class=\"box730_center\">")
                .append("<div class=\"house_detail\"><div class=\"introduct\"><dl><dd>楼盘名称：")
                .append("<a href=\"/estate/").append(l(house, "propertyId")).append("\">").append(name).append("</a> ")
                .append("<a href=\"/estate/").append(l(house, "propertyId")).append("/map\">地图</a> ")
                .append("<a href=\"/estate/").append(l(house, "propertyId")).append("/price\">房价</a> ")
                .append("<a href=\"").append(estateLink).append("\">详情</a></dd></dl></div>")
                .append("<div class=\"describe\">").append(esc(s(house, "desc")));
        for (int n = 1; n <= i(house, "photos"); n++) {
            html.append(" <div class=\"img\"><p>室内图</p><a target=\"_blank\" href=\"").append(r.origin()).append("/house/photo/")
                    .append(l(house, "id")).append('_').append(n).append(".jpg\">大图</a></div>");
        }
        return html.append("</div></div></div></div></div>")
                .append("<iframe id=\"iframeBaiduMap\" src=\"/estate/map?id=").append(l(house, "propertyId")).append("\"></iframe>")
                .append("</body></html>").toString();
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
