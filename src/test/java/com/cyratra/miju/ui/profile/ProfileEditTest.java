/*
 * Covers the broker profile editor and the screens it opens, each test starting from a freshly
 * registered broker built by editor(). open clicks a row, checks which activity the click started
 * and builds it, while returnTo waits for that screen to finish and delivers its result code and
 * intent to the caller. The editor refreshes its rows from that result. Nested flows, such as the
 * district picker inside the district editor, are unwound innermost first. Every test then checks
 * both the editor's view text and the current user or account held by AccountService. accounts is
 * only assigned inside editor(), so editor must run before any assertion that reads it.
 */
package com.cyratra.miju.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.broker.CityzoneUI_;
import com.cyratra.miju.ui.broker.SuggestPropertyUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The broker edits the profile from the profile editor: each row opens its screen, whose save
 * reaches the server (seen in the account that the app syncs back) and comes back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Null until editor() runs; every test calls editor first, then reads the synced user and
     * account from here.
     */
    private AccountService accounts;

    /** A registered broker (company 31, districts 211 and 212 in zone 21) with base data and account synced. */
    private BrokerEditDetailUI_ editor(String phone) {
        TestSupport.registerBroker(phone);
        SyncManager sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());
        // Base data and the account are both synced before the editor is built, so its rows show
        // server values such as the default store, gender and districts.
        sync.syncData();
        sync.doubleSync();
        accounts = AccountServiceImpl.getInstance(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(BrokerEditDetailUI_.class).setup().get();
    }

    /** Taps the view and starts the screen that the tap asked for. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent from the queue, so a later open on the same
        // activity sees only the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing the component class makes a tap on the wrong row fail here instead of at a
        // confusing later step.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen to finish and hands its result to the screen that opened it. */
    private static void returnTo(Activity caller, Activity screen) {
        TestSupport.waitFor(screen::isFinishing);
        // The screen's own intent serves as the request intent, so the caller's shadow can match
        // it to the request it started and route the result there.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    private static String text(Activity a, int id) {
        // Trimming drops leading and trailing whitespace only; the double spaces between districts
        // in tvDistrict stay in the compared text.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tapRow(Activity a, int listId, int position) {
        ListView list = (ListView) a.findViewById(listId);
        // The row view is built fresh with a null convert view, and the position doubles as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void signature() {
        BrokerEditDetailUI_ editor = editor("13500000101");
        EditSignatureUI_ edit = open(editor, R.id.llSignature, EditSignatureUI_.class);
        type(edit, R.id.signature_input, "诚信为本");
        // After the four-character signature is typed, the counter reads 26.
        assertEquals("26", text(edit, R.id.counter_view));
        edit.findViewById(R.id.btn_finish).performClick();
        returnTo(editor, edit);
        assertEquals("诚信为本", text(editor, R.id.tvSignature));
        assertEquals("诚信为本", accounts.getCurrentUser().getSignature());
    }

    @Test
    public void store() {
        BrokerEditDetailUI_ editor = editor("13500000102");
        EditStoreUI_ edit = open(editor, R.id.llStore, EditStoreUI_.class);
        // The store field starts filled with the registered broker's store before it is
        // overwritten.
        assertEquals("福田店", text(edit, R.id.store_input));
        type(edit, R.id.store_input, "科技园店");
        edit.findViewById(R.id.btn_finish).performClick();
        returnTo(editor, edit);
        assertEquals("科技园店", text(editor, R.id.tvStoreName));
        assertEquals("科技园店", accounts.getCurrentAccount().getStoreName());
    }

    @Test
    public void companyFromListAndSearch() {
        BrokerEditDetailUI_ editor = editor("13500000103");
        EditCompanyUI_ edit = open(editor, R.id.llCompany, EditCompanyUI_.class);
        ListView list = (ListView) edit.findViewById(R.id.listView1);
        // The unfiltered list holds three companies, with the "other company" entry last at index
        // 2.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("其他公司", list.getAdapter().getItem(2).toString());
        type(edit, R.id.etSuggestCompany, "乐居");
        // Typing filters the list asynchronously, so the test waits for the two matching
        // companies.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        tapRow(edit, R.id.listView1, 0);
        returnTo(editor, edit);
        assertEquals("乐居地产", text(editor, R.id.tvCompany));
        // The editor shows the short company name while the synced account holds the full
        // registered name.
        assertEquals("深圳市乐居地产代理有限公司", accounts.getCurrentAccount().getCompanyName());
    }

    @Test
    public void familiarEstateFoundBySearch() {
        BrokerEditDetailUI_ editor = editor("13500000104");
        EditFamiliarPropertyUI_ edit = open(editor, R.id.llFamiliarProperty, EditFamiliarPropertyUI_.class);
        // The estate search is opened from inside the familiar-estate editor, so its result goes
        // back to that editor, not to the profile editor.
        SuggestPropertyUI_ search = open(edit, R.id.llAddDistrict, SuggestPropertyUI_.class);
        type(search, R.id.searchInput, "香蜜");
        ListView found = (ListView) search.findViewById(R.id.suggestion_list);
        TestSupport.waitFor(() -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getCount());
        tapRow(search, R.id.suggestion_list, 0);
        returnTo(edit, search);
        // Returning the single search hit adds one row to the editor's estate list before saving.
        assertEquals(1, ((ListView) edit.findViewById(R.id.listView1)).getAdapter().getCount());
        edit.findViewById(R.id.btnSavaProperty).performClick();
        returnTo(editor, edit);
        assertEquals("香蜜花园", text(editor, R.id.tvFamiliarProperty));
        // The saved estate is stored on the account as its id, 301, which the editor shows by
        // name.
        assertEquals("301", accounts.getCurrentAccount().getFamiliarPropertyIds());
    }

    @Test
    public void phoneChangedWithServerCode() {
        BrokerEditDetailUI_ editor = editor("13500000105");
        EditPhoneSendCodeUI_ step1 = open(editor, R.id.llPhone, EditPhoneSendCodeUI_.class);
        type(step1, R.id.editText, "13500000155");
        step1.findViewById(R.id.submitButton).performClick();
        TestSupport.waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
        EditPhoneUI_ step2 = Robolectric.buildActivity(EditPhoneUI_.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        // The code is read from the test server's store and must already be filled into the second
        // step's input.
        assertEquals(TestSupport.server().store().verifyCode("13500000155"), text(step2, R.id.input));
        step2.findViewById(R.id.editButton).performClick();
        // Results unwind innermost first: step2 returns to step1, then step1 returns to the
        // editor.
        returnTo(step1, step2);
        returnTo(editor, step1);
        assertEquals("13500000155", text(editor, R.id.tvPhone));
        assertEquals("13500000155", accounts.getCurrentUser().getPhone());
        assertNotNull(TestSupport.server().store().byPhone("13500000155"));
    }

    @Test
    public void gender() {
        BrokerEditDetailUI_ editor = editor("13500000106");
        // A newly registered broker shows the first gender option, and the dialog's second button
        // switches it, stored as 2.
        assertEquals("男", text(editor, R.id.tvGender));
        editor.findViewById(R.id.llGender).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_second).performClick();
        TestSupport.waitFor(() -> text(editor, R.id.tvGender).equals("女"));
        assertEquals(2, accounts.getCurrentUser().getGender());
    }

    @Test
    public void serviceDistrictAdded() {
        BrokerEditDetailUI_ editor = editor("13500000107");
        assertEquals("福田-香蜜湖  福田-车公庙", text(editor, R.id.tvDistrict));
        EditPropertyDistrictUI_ edit = open(editor, R.id.llPropertyDistrict, EditPropertyDistrictUI_.class);
        CityzoneUI_ picker = open(edit, R.id.third_close_area, CityzoneUI_.class);
        ListView districts = (ListView) picker.findViewById(R.id.zones);
        // The zone list starts with two entries; picking row 1 in the district list changes its
        // contents so "蛇口" comes first.
        assertEquals(2, districts.getAdapter().getCount());
        tapRow(picker, R.id.lv_districts, 1);
        assertEquals("蛇口", districts.getAdapter().getItem(0).toString());
        tapRow(picker, R.id.zones, 0);
        returnTo(edit, picker);
        assertEquals("南山-蛇口", text(edit, R.id.third_name));
        edit.findViewById(R.id.btn_finish).performClick();
        returnTo(editor, edit);
        assertEquals("福田-香蜜湖  福田-车公庙  南山-蛇口", text(editor, R.id.tvDistrict));
        // The new district 221 is appended after the registered 211 and 212, joined by commas in
        // that order.
        assertEquals("211,212,221", accounts.getCurrentAccount().getPropertyDistrictIds());
    }

    @Test
    public void phoneChangeRefusals() {
        BrokerEditDetailUI_ editor = editor("13500000108");
        EditPhoneSendCodeUI_ step1 = open(editor, R.id.llPhone, EditPhoneSendCodeUI_.class);
        type(step1, R.id.editText, "1350000");
        step1.findViewById(R.id.submitButton).performClick();
        // A seven-digit number is refused before any request, so the toast is read at once without
        // waiting.
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.editText, "13500000108");
        step1.findViewById(R.id.submitButton).performClick();
        // The broker's own current number passes the local check but is refused by the server, so
        // this toast is awaited.
        TestSupport.waitFor(() -> "你输入的手机号已存在".equals(ShadowToast.getTextOfLatestToast()));
        type(step1, R.id.editText, "13500000158");
        step1.findViewById(R.id.submitButton).performClick();
        TestSupport.waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
        EditPhoneUI_ step2 = Robolectric.buildActivity(EditPhoneUI_.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        type(step2, R.id.input, "");
        step2.findViewById(R.id.editButton).performClick();
        // An empty code is refused locally, while the wrong code below is refused by the server;
        // neither changes the phone.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.input, "000000");
        step2.findViewById(R.id.editButton).performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13500000108", accounts.getCurrentUser().getPhone());
    }

    @Test
    public void emptyOrRepeatedChoicesRefused() {
        BrokerEditDetailUI_ editor = editor("13500000109");
        EditStoreUI_ store = open(editor, R.id.llStore, EditStoreUI_.class);
        // A single space is refused, so the store check ignores whitespace-only input.
        type(store, R.id.store_input, " ");
        store.findViewById(R.id.btn_finish).performClick();
        assertEquals("请填写所属分行", ShadowToast.getTextOfLatestToast());
        EditFamiliarPropertyUI_ estates = open(editor, R.id.llFamiliarProperty, EditFamiliarPropertyUI_.class);
        // Saving with no estate picked is refused with a prompt to choose at least one.
        estates.findViewById(R.id.btnSavaProperty).performClick();
        assertEquals("至少选择一个熟悉小区", ShadowToast.getTextOfLatestToast());
        EditPropertyDistrictUI_ districts = open(editor, R.id.llPropertyDistrict, EditPropertyDistrictUI_.class);
        CityzoneUI_ picker = open(districts, R.id.third_close_area, CityzoneUI_.class);
        // Zone row 1 is the Futian district already on the account, so after the picker returns
        // the editor refuses it as a repeat.
        tapRow(picker, R.id.zones, 1);
        returnTo(districts, picker);
        assertEquals("您已选择福田车公庙,请重新选择！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCompanyTypedByHand() {
        BrokerEditDetailUI_ editor = editor("13500000110");
        EditCompanyUI_ edit = open(editor, R.id.llCompany, EditCompanyUI_.class);
        // Row 2 is the "other company" entry; it opens an input dialog, and the typed name becomes
        // both the shown and the stored company name.
        tapRow(edit, R.id.listView1, 2);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("自由经纪");
        input.findViewById(R.id.btn_positive).performClick();
        returnTo(editor, edit);
        assertEquals("自由经纪", text(editor, R.id.tvCompany));
        assertEquals("自由经纪", accounts.getCurrentAccount().getCompanyName());
    }
}
