/*
 * Drives the chat screens under Robolectric against the broker server from TestSupport. Each test
 * registers a broker, seeds clients, messages or delegations into the server's store, and runs the
 * app's own two-step sync. It then opens a screen by capturing the intent that a plain caller
 * activity starts and building the activity from it. Background work runs on real threads, so
 * every check that depends on it goes through waitFor, which idles the main looper until the
 * condition holds. Each test uses its own phone numbers because TestSupport creates the server
 * once and keeps it. NATIVE graphics makes Bitmap and Canvas encode for real, which the photo test
 * needs.
 */
package com.cyratra.miju.ui.chat;

import static com.cyratra.miju.TestSupport.registerBroker;
import static com.cyratra.miju.TestSupport.server;
import static com.cyratra.miju.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.enums.SendStatus;
import com.cyratra.miju.model.LoginRequestModel;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.house.AcceptShareHouseUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Chatting with a client as the message tab opens the chat: the client's message shows after a
 * sync, older messages come above on a pull, a text and a photo reach the server, a blacklisted
 * client cannot be written to; the lists of colleague-shared houses and of client inquiries.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    @Test
    public void clientMessageShowsAfterSync() {
        long broker = registerBroker("13600000031");
        long client = server().store().addClient("13600000131", "陈先生");
        // The message goes straight into the server's store from the client's side, so the screen
        // can only show it after openChat has synced.
        server().store().clientMessage(client, broker, "香蜜花园还有三房吗");
        ChattingUI_ chat = openChat();
        // bodies lists the adapter's messages in order, so a one-element list also shows that
        // nothing else landed in this thread.
        assertEquals(List.of("香蜜花园还有三房吗"), bodies(chat));
    }

    @Test
    public void sentTextReachesTheServer() {
        long broker = registerBroker("13600000032");
        long client = server().store().addClient("13600000132", "李小姐");
        server().store().clientMessage(client, broker, "你好");
        ChattingUI_ chat = openChat();
        // With the input still empty, the click must only show the empty-content toast; the text
        // is typed after that.
        chat.findViewById(R.id.send).performClick();
        assertEquals("发送内容不能空", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.input)).setText("有的，周末可以看房");
        chat.findViewById(R.id.send).performClick();
        // The server can hold the text before the adapter row reaches HAS_SENDED, so the two
        // conditions are awaited separately. Index 1 is the sent text because the client's
        // greeting fills index 0.
        waitFor(() -> server().store().messages(broker, client).contains("有的，周末可以看房"));
        waitFor(() -> chat.messageAdapter.getItems().get(1).msgStateType == SendStatus.HAS_SENDED);
    }

    @Test
    public void pickedPhotoInAHouseChatReachesTheServer() throws Exception {
        long broker = registerBroker("13600000033");
        long client = server().store().addClient("13600000133", "王先生");
        // The delegation's id is what the chat is opened with, so the subtitle shows that house.
        long requirement = server().store().clientDelegate(client, broker, 1, 301, "香蜜花园三房", 300);
        // Syncs before opening so the delegated house is on the phone when the subtitle is filled.
        sync();
        ChattingUI_ chat = open(b -> b.putHouseRequirementId(requirement).putRelUserId(client).putMsgType(202));
        assertEquals("香蜜花园, 300万", ((TextView) chat.findViewById(R.id.subtitleText)).getText().toString());
        chat.findViewById(R.id.more_button).performClick();
        // The more menu's second button starts a content picker for result; the test answers it
        // itself below.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The shadow content resolver serves a small encoded JPEG for the URI, so the screen can
        // read the photo when the picker result names it.
        shadowOf(chat.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The photo is the second message the server holds for this pair. The string kept for it
        // builds the 100x100 image path, so a 200 there shows the upload arrived.
        waitFor(() -> server().store().messages(broker, client).size() == 2);
        String guid = server().store().messages(broker, client).get(1);
        HttpURLConnection image = (HttpURLConnection) new URL(server().url() + "/rest/images/" + guid + "_100x100.jpg").openConnection();
        assertEquals(200, image.getResponseCode());
    }

    @Test
    public void blacklistedClientCannotBeWrittenTo() {
        long broker = registerBroker("13600000034");
        long client = server().store().addClient("13600000134", "赵先生");
        server().store().clientMessage(client, broker, "在吗");
        ChattingUI_ chat = openChat();
        // The block is set through the account service after the chat is already open, so the send
        // path must find it when sending.
        AccountServiceImpl.getInstance(chat).setBlacklist(client, false);
        ((EditText) chat.findViewById(R.id.input)).setText("在的");
        chat.findViewById(R.id.send).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发送信息失败,对方在您的黑名单中，请先解除黑名单", ShadowToast.getTextOfLatestToast());
        // The server still has only the client's message, so the text never left the phone.
        assertEquals(List.of("在吗"), server().store().messages(broker, client));
    }

    @Test
    public void colleagueSharedHousesOpenTheAcceptScreen() {
        long me = registerBroker("13600000035");
        // A colleague, on the same phone for the test, adds a house and shares it with me.
        registerBroker("13600000036");
        Context app = RuntimeEnvironment.getApplication();
        MultiValueMap<String, String> house = new LinkedMultiValueMap<>();
        // The second registration logged in as the colleague, so this token creates the house
        // under the colleague.
        house.add("token", AccountServiceImpl.getInstance(app).buildToken());
        house.add("type", "1");
        house.add("title", "海湾明珠 海景两房");
        house.add("propertyId", "303");
        house.add("saleTotalPrice", "420");
        long houseId = ApiManager.getInstance(app).createHouse(house).getData().houseId;
        // The first broker's id is passed as a string of ids.
        NotificationService.getInstance(app).sendHouseToBroker(houseId, String.valueOf(me));
        LoginRequestModel login = new LoginRequestModel();
        login.cellphone = "13600000035";
        login.password = "secret1";
        // Logs back in as the first broker, so the following sync fetches the share made to them.
        AccountServiceImpl.getInstance(app).login(login);
        sync();

        Thread group = groupThread(207);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MsgHousesUI_.builder(caller).putThread(group).start();
        // MsgHousesUI_ was started with start, not for result, so getNextStartedActivity finds its
        // intent.
        MsgHousesUI_ list = Robolectric.buildActivity(MsgHousesUI_.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Each row reads as thread title, then " | ", then the last message.
        assertEquals(List.of("经纪人0036 | 经纪人0036给您共享了一套房源：海湾明珠 海景两房"), rows(list));
        shadowOf((AdapterView<?>) list.findViewById(R.id.thread_list)).performItemClick(0);
        Intent accept = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AcceptShareHouseUI_.class.getName(), accept.getComponent().getClassName());
        // The accept screen gets the group thread itself, checked by id.
        assertEquals(group.id, ((Thread) accept.getSerializableExtra("thread")).id);

        // dialog_simple_alert: btn_positive reads 取消, btn_negative 确定.
        clickText(list, "清空");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Cancelling keeps the single row.
        assertEquals(1, rows(list).size());
        clickText(list, "清空");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        // Confirming empties the list asynchronously, so the test waits for the empty view instead
        // of counting rows.
        waitFor(() -> list.findViewById(R.id.message_emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void clientInquiriesOpenTheirChatAndClearOnConfirmOnly() {
        long broker = registerBroker("13600000037");
        long client = server().store().addClient("13600000137", "孙女士");
        server().store().clientDelegate(client, broker, 1, 302, "车公庙公寓一房", 260);
        sync();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 301 is both the group type and the request code that start passes, which is why the next
        // intent is read as one started for result.
        MsgHousesAskUI_.builder(caller).setThread(groupThread(301)).start(301);
        MsgHousesAskUI_ list = Robolectric.buildActivity(MsgHousesAskUI_.class, shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(List.of("孙女士 | 委托您出售房源：车公庙公寓一房"), rows(list));
        shadowOf((AdapterView<?>) list.findViewById(R.id.thread_list)).performItemClick(0);
        Intent chat = shadowOf(list).getNextStartedActivityForResult().intent;
        // The chat opened from an inquiry carries a thread whose related user is the client.
        assertEquals(client, ((Thread) chat.getSerializableExtra("thread")).relUser.id);

        clickText(list, "清空");
        // The confirmation dialog uses the same layout as in the shared-houses test, so the same
        // buttons cancel and confirm.
        assertEquals("是否清空出售客户信息？", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(1, rows(list).size());
        clickText(list, "清空");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        waitFor(() -> list.findViewById(R.id.message_emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullingDownShowsOlderMessagesAboveTheShownOnes() throws Exception {
        long broker = registerBroker("13600000038");
        long client = server().store().addClient("13600000138", "周先生");
        List<String> sent = new ArrayList<>();
        for (int i = 1; i <= 22; i++) {
            sent.add("第" + i + "条");
            server().store().clientMessage(client, broker, "第" + i + "条");
            java.lang.Thread.sleep(2); // each its own time: the paging cursor is the creation time
        }
        ChattingUI_ chat = openChat();
        // Only the newest 20 of the 22 messages load first: subList(2, 22) is messages 3 through
        // 22.
        assertEquals(sent.subList(2, 22), bodies(chat));
        // Scrolls to the top so that a downward drag reaches the list's pull-to-load.
        chat.messageList.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Raw events, all stamped at time t: down at y 10, then move and up at y 400, a 390-pixel
        // drag down.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            chat.messageList.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
        // 22 means the two older messages were added. The full order check then shows they went
        // above the shown ones.
        waitFor(() -> chat.messageAdapter.getCount() == 22);
        assertEquals(sent, bodies(chat));
    }

    /** Syncs, then opens the broker's one client thread as the message tab does. */
    private static ChattingUI_ openChat() {
        // Syncs first so the thread exists on the phone before it is looked up.
        sync();
        Thread thread = groupThread(1);
        ChattingUI_ chat = open(b -> b.putThread(thread));
        // Returns only once the adapter holds messages, so callers can read bodies at once.
        waitFor(() -> !chat.messageAdapter.getItems().isEmpty());
        return chat;
    }

    /** The newest thread of the message tab's group of the type, as the tab hands it on. */
    private static Thread groupThread(int type) {
        ThreadService threads = MessageSyncService.create(RuntimeEnvironment.getApplication());
        // The grouped entry yields only an id; getThread reloads the full thread. get(0) fails if
        // the group is empty.
        Thread thread = threads.getThread(threads.getGroupedThreads(type).get(0).id);
        thread.objectType = type;
        return thread;
    }

    /** Opens the chat with the extras that a caller puts (after the main screen has run). */
    private static ChattingUI_ open(Consumer<ChattingUIIntentBuilder> extras) {
        // Sets the flag that the main screen would have left, before the chat starts.
        MBApplication.getInstance().firstRun = true;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChattingUIIntentBuilder builder = ChattingUI_.builder(caller);
        extras.accept(builder);
        // Starts for result, with request code 206, so getNextStartedActivityForResult returns
        // this intent.
        builder.startForResult(206);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ChattingUI_.class, intent).setup().get();
    }

    /** The base data and the broker's rows, as the main screen syncs them. */
    private static void sync() {
        ServiceManager sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());
        sync.syncData();
        // Base data is synced first, then the broker's rows, in the order the main screen uses.
        sync.doubleSync();
    }

    /** Who each row of the thread list is with, and its last message. */
    private static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.thread_list);
        // Waits until rows exist, so rows never returns an empty list. A list that stays empty
        // fails the wait after ten seconds.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView builds a fresh row for every position, including rows off screen.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.thread_title) + " | " + text(row, R.id.thread_body));
        }
        return rows;
    }

    private static String text(Object holder, int id) {
        // Dialog and View both have findViewById but share no type, hence the instanceof.
        View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((View) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Clicks the view that shows the text (a top bar item). */
    private static void clickText(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches the label inside any view text, and the first match is
        // clicked. If nothing matches, get(0) throws.
        found.get(0).performClick();
    }

    private static List<String> bodies(ChattingUI chat) {
        List<String> bodies = new ArrayList<>();
        for (Message m : chat.messageAdapter.getItems()) {
            bodies.add(m.body);
        }
        return bodies;
    }
}
