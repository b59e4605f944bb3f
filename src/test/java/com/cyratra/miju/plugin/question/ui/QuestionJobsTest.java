/*
 * Drives the broker's question screens under Robolectric against the server Store from
 * TestSupport. Each test registers and syncs a broker, seeds clients and their questions, and
 * opens screens from a bare host activity. Each next screen is built from the intent the previous
 * one started, and results are returned by hand with receiveResult. answerClientQuestion follows
 * the list, the reply viewer, the editor and the history. oneClientsQuestions checks that a
 * client's page lists only that client's questions. replyGates checks the toasts for an unverified
 * broker and a blacklisted client, the empty-answer refusal, and the answered status after a
 * reply.
 */
package com.cyratra.miju.plugin.question.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.common.BottomActionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The question plugin: a broker answers the questions that client users ask, from the list of
 * all questions or from one client's questions, behind the verification and blacklist gates.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {

    /**
     * Application context passed to the service singletons.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Stands for the screens that open these (the home menu, a client's homepage). */
    private final Activity home = Robolectric.buildActivity(Activity.class).setup().get();

    /** List → reply screen → editor → the answer reaches the server and shows in the history. */
    @Test
    public void answerClientQuestion() {
        // Verified, so the editor accepts a reply.
        broker("13700000001", true);
        long client = store().addClient("13700000101", "钱客户");
        store().clientQuestion(client, "香蜜花园还有三房吗？");

        ClientQuestionListUI_.intent(home).start();
        ClientQuestionListUI_ list = open(ClientQuestionListUI_.class, shadowOf(home).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.lvContent);
        clickFirst(rows, "香蜜花园还有三房吗？");
        // The row count is taken before answering, so the test can later show that answering does
        // not shrink this list.
        int shown = rows.getAdapter().getCount();
        Intent toViewer = shadowOf(list).getNextStartedActivityForResult().intent;
        ReplyQuestionUI_ viewer = open(ReplyQuestionUI_.class, toViewer);
        assertEquals("钱客户", text(viewer, R.id.client_name));
        assertEquals("香蜜花园还有三房吗？", text(viewer, R.id.client_question));

        click(viewer, "编辑");
        Intent toEditor = shadowOf(viewer).getNextStartedActivityForResult().intent;
        EditReplyQuestionUI_ editor = open(EditReplyQuestionUI_.class, toEditor);
        ((EditText) editor.findViewById(R.id.reply_question)).setText("有的，周末可以看房");
        // The nine-character answer "有的，周末可以看房" leaves 491, which fits a 500-character limit.
        assertEquals("491", text(editor, R.id.count_view));
        click(editor, "确定");
        TestSupport.waitFor(editor::isFinishing);
        assertEquals("回答成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Passing RESULT_OK back finishes the viewer. Passing it to the list, followed by
        // settle(), gives the list a chance to reload before the checks.
        shadowOf(viewer).receiveResult(toEditor, Activity.RESULT_OK, null);
        assertTrue(viewer.isFinishing());
        shadowOf(list).receiveResult(toViewer, Activity.RESULT_OK, null);
        TestSupport.settle();
        // The answered question stays in this list, with the same count and still first.
        assertEquals(shown, rows.getAdapter().getCount());
        assertEquals("香蜜花园还有三房吗？", ((Question) rows.getAdapter().getItem(0)).question);

        click(list, "历史");
        HistoryQuestionListUI_ history = open(HistoryQuestionListUI_.class, shadowOf(list).getNextStartedActivity());
        ListView answered = history.findViewById(R.id.listview);
        clickFirst(answered, "香蜜花园还有三房吗？");
        // The history opens the viewer with a plain start, not for a result. The saved answer
        // appears there only after loading, hence the wait.
        ReplyQuestionUI_ again = open(ReplyQuestionUI_.class, shadowOf(history).getNextStartedActivity());
        TestSupport.waitFor(() -> "有的，周末可以看房".equals(text(again, R.id.reply_question)));
    }

    /** One client's questions, from the client's homepage: the rows and a reply button that opens the editor. */
    @Test
    public void oneClientsQuestions() {
        broker("13700000002", true);
        long client = store().addClient("13700000102", "孙客户");
        long other = store().addClient("13700000103", "李客户");
        // Only this client's question id is kept. The other client's question must not appear on
        // this client's page.
        long asked = store().clientQuestion(client, "南山有两房出租吗？");
        store().clientQuestion(other, "学位房多少钱？");

        SomeClientQuestionUI_ questions = clientQuestions(client);
        ListView rows = questions.findViewById(R.id.data_listview);
        // Exactly one row, so the other client's question is filtered out. clientQuestions has
        // already waited for the rows to load.
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("南山有两房出租吗？", ((TextView) row.findViewById(R.id.question_text)).getText().toString());
        assertEquals("未回答", ((TextView) row.findViewById(R.id.question_status)).getText().toString());
        row.findViewById(R.id.btn_reply).performClick();
        Intent toEditor = shadowOf(questions).getNextStartedActivityForResult().intent;
        EditReplyQuestionUI_ editor = open(EditReplyQuestionUI_.class, toEditor);
        // The reply button passes the Question as the serializable "model" extra. Its id matches
        // the one the store returned.
        assertEquals(asked, ((Question) toEditor.getSerializableExtra("model")).id);
        assertEquals("孙客户", text(editor, R.id.client_name));
    }

    /**
     * The reply button asks for a verified broker and a client who is not blacklisted; the
     * editor refuses an empty answer, and for a blacklisted client it lifts the blacklist first.
     */
    @Test
    public void replyGates() {
        // Not verified, so the first reply attempt is refused.
        long broker = broker("13700000003", false);
        long client = store().addClient("13700000104", "周客户");
        store().clientQuestion(client, "宝安有新房吗？");
        // The client's message and the doubleSync that follows give the app the broker-client
        // record whose blacklist state setBlacklist changes below.
        store().clientMessage(client, broker, "你好");
        ServiceManager.getInstance(app).doubleSync();

        SomeClientQuestionUI_ questions = clientQuestions(client);
        replyButton(questions).performClick();
        // The verification gate comes first: a toast, and no screen started.
        assertEquals("尚未通过诚信认证，不能操作该功能!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(questions).getNextStartedActivity());

        store().approveBroker(broker);
        // After this call the client counts as blacklisted, as the toast on the next reply attempt
        // shows.
        AccountServiceImpl.getInstance(app).setBlacklist(client, false);
        // A fresh page is built after the approval and the blacklist change.
        questions = clientQuestions(client);
        replyButton(questions).performClick();
        assertEquals("该客户已被拉黑，不能执行此操作！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(questions).getNextStartedActivity());

        // From the all-questions list, the same blacklisted client's question can still be opened
        // in the editor. There the blacklist is handled by a dialog.
        ClientQuestionListUI_.intent(home).start();
        ClientQuestionListUI_ list = open(ClientQuestionListUI_.class, shadowOf(home).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.lvContent);
        clickFirst(rows, "宝安有新房吗？");
        ReplyQuestionUI_ viewer = open(ReplyQuestionUI_.class, shadowOf(list).getNextStartedActivityForResult().intent);
        click(viewer, "编辑");
        EditReplyQuestionUI_ editor = open(EditReplyQuestionUI_.class, shadowOf(viewer).getNextStartedActivityForResult().intent);
        click(editor, "确定");
        // Tapping "确定" with an empty answer first raises this dialog. Its cancel_button goes on,
        // and only then is the empty answer refused with a toast while the editor stays open.
        BottomActionDialog dialog = (BottomActionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        TestSupport.waitFor(() -> "请输入问题答复！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!editor.isFinishing());

        ((EditText) editor.findViewById(R.id.reply_question)).setText("有，欢迎来电");
        // This time the editor finishes without a dialog being answered, so the prompt did not
        // come back.
        click(editor, "确定");
        TestSupport.waitFor(editor::isFinishing);
        assertEquals("回答成功!", ShadowToast.getTextOfLatestToast());
        questions = clientQuestions(client);
        // A null parent is enough to build the row and read its status text.
        View row = ((ListView) questions.findViewById(R.id.data_listview)).getAdapter().getView(0, null, null);
        // The same question now shows "已回答" instead of "未回答".
        assertEquals("已回答", ((TextView) row.findViewById(R.id.question_status)).getText().toString());
    }

    /**
     * Approves before syncing, so doubleSync brings the verified state into the app before any
     * screen opens. Returns the broker's server id.
     */
    private long broker(String phone, boolean verified) {
        long id = TestSupport.registerBroker(phone);
        if (verified) {
            store().approveBroker(id);
        }
        ServiceManager.getInstance(app).doubleSync();
        return id;
    }

    private static Store store() {
        return TestSupport.server().store();
    }

    private SomeClientQuestionUI_ clientQuestions(long clientId) {
        // Opens one client's question page through its intent builder. It then waits until at
        // least one row has loaded, so callers can read rows at once.
        SomeClientQuestionUI_.createIntentBuilder(home).setCustomerId(clientId).start();
        SomeClientQuestionUI_ ui = open(SomeClientQuestionUI_.class, shadowOf(home).getNextStartedActivity());
        ListView rows = ui.findViewById(R.id.data_listview);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return ui;
    }

    /** Waits for the list to show this question first (the newest), then taps it. */
    private static void clickFirst(ListView rows, String question) {
        // Waits on the first row's question text rather than on a count, so the tap lands on this
        // question.
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0
                && question.equals(((Question) rows.getAdapter().getItem(0)).question));
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
    }

    private static View replyButton(SomeClientQuestionUI_ ui) {
        ListView rows = ui.findViewById(R.id.data_listview);
        // Builds a fresh view for row 0 and returns its reply button.
        return rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_reply);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks that the intent targets the expected screen before building it, then takes that
        // screen through its lifecycle until it is visible.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the title-bar item with this text. */
    private static void click(Activity activity, String item) {
        // Searches the whole window, title bar included, for a view with exactly this text.
        View found = find(activity.getWindow().getDecorView(), item);
        assertTrue("no item " + item, found != null);
        found.performClick();
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given
     * string. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
