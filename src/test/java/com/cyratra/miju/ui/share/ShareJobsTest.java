/*
 * Tests the Weibo and WeChat sharing flows against the test server, which also answers the Weibo
 * sign-in and status endpoints under server().url(). bindWeibo() signs a broker in: it fetches the
 * authorize page over plain HTTP without following redirects, passes the redirect location to the
 * web view's client, and returns the invitation intent that the binding screen starts. Tests that
 * read the stored token call sync() first. A bare Activity from caller() launches each screen, so
 * its started intent can be read back and built. The WeChat test changes Robolectric's package
 * manager one step at a time to reach each branch of the entry screen.
 */
package com.cyratra.miju.ui.share;

import static com.cyratra.miju.TestSupport.registerBroker;
import static com.cyratra.miju.TestSupport.server;
import static com.cyratra.miju.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.setting.ShareToFriendsUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Sharing: binding Weibo through its sign-in page (no Weibo app on the phone), sharing the
 * invitation and reading my Weibo profile and timeline, and handing a house text to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @Test
    public void weiboBindsThroughTheSignInPage() throws Exception {
        registerBroker("13600000041");
        Intent invitation = bindWeibo();
        assertEquals(ShareToFriendsUI_.class.getName(), invitation.getComponent().getClassName());
        // The binding screen starts the invitation screen with num 1001. The extra is read with a
        // default of 0, so a missing extra fails the check.
        assertEquals(1001, invitation.getIntExtra("num", 0));
        // The token and uid are read after a sync, from the current user as the account service
        // holds it.
        sync();
        User user = AccountServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser();
        assertTrue(user.getSinaWeiboAccessToken().length() > 0);
        assertTrue(user.getSinaWeiboUid().length() > 0);
    }

    @Test
    public void sharedInvitationShowsInMyWeiboTimeline() throws Exception {
        registerBroker("13600000042");
        Intent invitation = bindWeibo();
        sync();
        ShareToFriendsUI_ card = Robolectric.buildActivity(ShareToFriendsUI_.class, invitation).setup().get();
        // This button shares the invitation, and the success toast arrives after the request ends.
        card.findViewById(R.id.btnSavaPhone).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        User user = AccountServiceImpl.getInstance(card).getCurrentUser();
        String timeline = server().url() + "/2/statuses/user_timeline.json?access_token="
                + URLEncoder.encode(user.getSinaWeiboAccessToken(), "UTF-8");
        // get returns an empty string when the request fails, so waitFor keeps polling until the
        // shared status shows up in the timeline.
        waitFor(() -> get(timeline).contains("我是经纪人"));

        Activity profile = caller();
        // launch only records the start on the caller, so the next line builds the profile screen
        // from the recorded intent.
        BrokerWeiboUI_.createBuilder(profile).launch();
        BrokerWeiboUI_ weibo = Robolectric.buildActivity(BrokerWeiboUI_.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The adapter exists once the profile has loaded, and the statuses count must read 1 for
        // the single shared invitation.
        waitFor(() -> weibo.adapter != null && "1".equals(text(weibo, R.id.OpenWeiboStatusesCount)));
        assertEquals("经纪人0042", text(weibo, R.id.OpenWeiboName));
        ListView list = weibo.findViewById(R.id.WeiboPropUserListView);
        // getView with no recycled view builds row 0 from the adapter, so its text can be read
        // without a layout pass.
        TextView status = list.getAdapter().getView(0, null, list).findViewById(R.id.ChatArea);
        assertTrue(status.getText().toString().startsWith("我是经纪人 我在蜜桔"));
    }

    @Test
    public void timelineLoadsMoreWithoutRepeats() throws Exception {
        registerBroker("13600000043");
        bindWeibo();
        sync();
        String token = AccountServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser().getSinaWeiboAccessToken();
        // Twelve statuses numbered 1 to 12 are posted straight to the server's update endpoint, so
        // the highest number is the last one posted.
        for (int i = 1; i <= 12; i++) {
            post(server().url() + "/2/statuses/update.json", "access_token=" + token + "&status=" + URLEncoder.encode("微博" + i, "UTF-8"));
        }
        Activity profile = caller();
        BrokerWeiboUI_.createBuilder(profile).launch();
        BrokerWeiboUI_ weibo = Robolectric.buildActivity(BrokerWeiboUI_.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        waitFor(() -> weibo.adapter != null);
        // The first page holds ten statuses, which leaves two for load more.
        assertEquals(10, weibo.adapter.getCount());
        weibo.loadMoreButton.performClick();
        // The main looper runs two seconds of delayed work posted by the load-more tap before the
        // count is polled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> weibo.adapter.getCount() == 12);
        ListView list = weibo.findViewById(R.id.WeiboPropUserListView);
        // Rows run from the highest number down: row i must show 12 - i, so row 0 shows 12 and row
        // 11 shows 1, and a repeated or missing status breaks the sequence.
        for (int i = 0; i < 12; i++) {
            TextView status = weibo.adapter.getView(i, null, list).findViewById(R.id.ChatArea);
            assertEquals("微博" + (12 - i), status.getText().toString());
        }
    }

    @Test
    public void weChatShareHandsTheHouseTextToWeChat() throws Exception {
        Activity caller = caller();
        WXEntryUI_.createBuilder(caller).putText("香蜜花园 3房2厅 300万").start();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WXEntryUI_ entry = Robolectric.buildActivity(WXEntryUI_.class, intent).setup().get();
        // Without the WeChat package installed, the entry screen shows a toast, finishes and
        // starts nothing.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());

        PackageManager packages = caller.getPackageManager();
        // Only the package is installed, with no activity to take the share, which leads to the
        // unsupported-version toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(packages).installPackage(weChat);
        entry = Robolectric.buildActivity(WXEntryUI_.class, intent).setup().get();
        assertEquals("您安装的微信版本不支持微信开放平台", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // An activity in that package with an ACTION_SEND filter for text/plain lets the share
        // intent resolve, so the entry screen sends the text and finishes.
        ComponentName share = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shadowOf(packages).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        shadowOf(packages).addIntentFilterForActivity(share, filter);
        entry = Robolectric.buildActivity(WXEntryUI_.class, intent).setup().get();
        Intent sent = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("香蜜花园 3房2厅 300万", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(entry.isFinishing());
    }

    /**
     * Opens the binding screen as the profile does without a Weibo app, signs in on Weibo's page
     * that the screen's web view loads, and follows its redirect; returns the screen it starts.
     */
    private static Intent bindWeibo() throws IOException {
        Activity caller = caller();
        BindingWeiboUI_.createBuilder(caller).launch();
        BindingWeiboUI_ bind = Robolectric.buildActivity(BindingWeiboUI_.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = bind.findViewById(R.id.WebView);
        // The shadow web view only records the URL it was asked to load; the page itself is
        // fetched below over HTTP.
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server().url() + "/oauth2/authorize"));
        HttpURLConnection signIn = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are not followed, so the Location header holding the sign-in callback URL can
        // be read directly.
        signIn.setInstanceFollowRedirects(false);
        String redirect = signIn.getHeaderField("Location");
        // The redirect is passed to the screen's WebViewClient as a page start, as a web view
        // would report it; the binding follows from there.
        shadowOf(web).getWebViewClient().onPageStarted(web, redirect, null);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The binding screen starts the invitation for a result, so its intent comes from
        // getNextStartedActivityForResult.
        return shadowOf(bind).getNextStartedActivityForResult().intent;
    }

    /** The screen that opens the next one. */
    private static Activity caller() {
        // A bare Activity serves as the caller, so the intent it starts can be read back through
        // its shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void sync() {
        ServiceManager.getInstance(RuntimeEnvironment.getApplication()).doubleSync();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The form is written as the request body, and any response code other than 200 fails the
        // test.
        assertEquals(200, connection.getResponseCode());
    }

    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Failures return an empty string instead of throwing, so a poll on this result just
            // tries again.
            return "";
        }
    }
}
