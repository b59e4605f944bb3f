/*
 * Robolectric tests that walk registration and password reset screen by screen. Robolectric
 * records started activities but does not launch them, so start() builds each next screen from the
 * intent its caller started, and answer() or receiveResult() passes results back. The test
 * server's store exposes the verification code it issued, so the tests type the code the app
 * actually requested. Server calls run asynchronously, which is why steps after a tap wait on a
 * toast, a started intent or a finishing activity.
 */
package com.cyratra.miju.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.BaseService;
import com.cyratra.miju.ui.broker.AddServiceDistrictUI_;
import com.cyratra.miju.ui.broker.CityzoneUI_;
import com.cyratra.miju.ui.broker.CompanyUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.broker.ResetPasswordUI_;
import com.cyratra.miju.ui.common.ActionDialog;
import com.cyratra.miju.ui.common.ConfirmCancelDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Registration from the welcome screen through the phone, code and profile steps to the success
 * screen, and the password reset from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {

    /** The services keep the preferences of the first test's application (a JVM runs several tests). */
    @Before
    public void sharePrefs() {
        BaseService.prefs = MBApplication.getInstance().prefs;
    }

    /**
     * A full registration goes from the welcome screen through the phone, code and profile steps
     * and, after every validation error is met once, ends on the success screen with the broker
     * created and logged in.
     */
    @Test
    public void registerThroughTheScreens() {
        String phone = "13200000001";
        Store store = TestSupport.server().store();
        Activity welcome = Robolectric.buildActivity(WelcomeUI_.class,
                WelcomeUI_.createBuilder(MBApplication.getInstance()).getIntent()).setup().get();
        welcome.findViewById(R.id.register_btn).performClick();
        Activity phoneStep = start(welcome, RegisterPhoneUI_.class);

        type(phoneStep, R.id.activity_register_phone_tv, phone);
        // The agreement starts checked: the first tap unchecks it and triggers the agreement
        // toast, and the second tap checks it again.
        phoneStep.findViewById(R.id.activity_register_agree_layout).performClick();
        phoneStep.findViewById(R.id.common_next_step_btn).performClick();
        assertEquals("请勾选阅读并同意用户服务协议", ShadowToast.getTextOfLatestToast());
        phoneStep.findViewById(R.id.activity_register_agree_layout).performClick();
        phoneStep.findViewById(R.id.common_next_step_btn).performClick();
        TestSupport.waitFor(() -> shadowOf(phoneStep).peekNextStartedActivity() != null);
        Activity codeStep = start(phoneStep, RegisterVerifyCodeUI_.class);
        assertEquals(phone, text(codeStep, R.id.tvPhoneNum));
        // The code is requested on the code screen's start, and its resend button then shows a
        // countdown in digits.
        TestSupport.waitFor(() -> store.verifyCode(phone) != null);
        TestSupport.waitFor(() -> text(codeStep, R.id.btnCode).matches("\\d+"));

        codeStep.findViewById(R.id.btnNext).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 000000 gets a server-side rejection, which only arrives asynchronously, hence the wait
        // on the toast.
        type(codeStep, R.id.etCode, "000000");
        codeStep.findViewById(R.id.btnNext).performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(codeStep, R.id.etCode, store.verifyCode(phone));
        codeStep.findViewById(R.id.btnNext).performClick();
        TestSupport.waitFor(() -> shadowOf(codeStep).peekNextStartedActivity() != null);
        Activity profileStep = start(codeStep, RegisterUI_.class);

        type(profileStep, R.id.nameEdit, "张三");
        type(profileStep, R.id.passwordEdit, "secret1");
        // The repeated password differs on purpose: the company and other fields are checked
        // first, so the mismatch toast only appears once they are filled.
        type(profileStep, R.id.repasswordEdit, "secret2");
        profileStep.findViewById(R.id.genderText).performClick();
        // In the gender sheet btn_first is "男".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_first).performClick();
        assertEquals("男", text(profileStep, R.id.genderText));
        profileStep.findViewById(R.id.submitButton).performClick();
        assertEquals("中介公司不能为空", ShadowToast.getTextOfLatestToast());
        // The company and district lists come from the bundled database (nothing has synced yet).
        profileStep.findViewById(R.id.companyText).performClick();
        Activity companies = start(profileStep, CompanyUI_.class);
        pickRow(companies, R.id.companyList, 0, "安家房产");
        answer(profileStep, companies);
        assertEquals("安家房产", text(profileStep, R.id.companyText));
        profileStep.findViewById(R.id.storeText).performClick();
        // The store picker's result is handed back directly, with result code 102 and a storeName
        // extra, without building that screen.
        shadowOf(profileStep).receiveResult(shadowOf(profileStep).getNextStartedActivityForResult().intent, 102,
                new Intent().putExtra("storeName", "福田店"));
        profileStep.findViewById(R.id.districtText).performClick();
        Activity districts = start(profileStep, AddServiceDistrictUI_.class);
        // The district screen starts the city zone picker as soon as it is created, with no click.
        Activity zones = start(districts, CityzoneUI_.class);
        pickRow(zones, R.id.lv_districts, 1, "南山");
        // Picking a zone finishes the zone screen, and its result then goes back to the district
        // screen.
        pickRow(zones, R.id.zones, 0, "蛇口");
        TestSupport.waitFor(zones::isFinishing);
        answer(districts, zones);
        // This tap returns the chosen districts to the profile step, which shows them as "  南山-蛇口"
        // with two leading spaces.
        districts.findViewById(R.id.districtCountLayout).performClick();
        answer(profileStep, districts);
        assertEquals("  南山-蛇口", text(profileStep, R.id.districtText));
        profileStep.findViewById(R.id.submitButton).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(profileStep, R.id.repasswordEdit, "secret1");
        profileStep.findViewById(R.id.submitButton).performClick();
        // A successful submit finishes the profile step.
        TestSupport.waitFor(profileStep::isFinishing);

        // The broker now exists on the server, and the stored current user id is that broker's id.
        long brokerId = store.byPhone(phone).id;
        assertEquals(brokerId, MBApplication.getInstance().prefs.currentUserId().get().longValue());
        Activity success = start(profileStep, RegisterSuccessUI_.class);
        // The code step finishes once it receives RESULT_OK for the profile step it started.
        shadowOf(codeStep).receiveResult(profileStep.getIntent(), Activity.RESULT_OK, null);
        assertTrue(codeStep.isFinishing());
        success.findViewById(R.id.show_open_home_view).performClick();
        assertEquals(MainUI_.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    /**
     * Password reset from the login screen carries the typed phone through the code step, sets a
     * new password, and a later login with it reaches the main screen.
     */
    @Test
    public void resetPasswordFromLogin() {
        String phone = "13200000002";
        Store store = TestSupport.server().store();
        TestSupport.registerBroker(phone);
        Activity login = Robolectric.buildActivity(LoginUI_.class,
                LoginUI_.createBuilder(MBApplication.getInstance()).getIntent()).setup().get();
        type(login, R.id.user_name, phone);
        login.findViewById(R.id.btnForgetPwd).performClick();
        Activity phoneStep = start(login, RegisterPhoneUI_.class);
        assertEquals(phone, text(phoneStep, R.id.activity_register_phone_tv));
        // In reset mode the agreement row is hidden, so the next step goes on without it.
        assertEquals(View.GONE, phoneStep.findViewById(R.id.activity_register_agree_layout).getVisibility());

        phoneStep.findViewById(R.id.common_next_step_btn).performClick();
        TestSupport.waitFor(() -> shadowOf(phoneStep).peekNextStartedActivity() != null);
        Activity codeStep = start(phoneStep, RegisterVerifyCodeUI_.class);
        assertEquals("找回密码", text(codeStep, R.id.tvPass));
        TestSupport.waitFor(() -> store.verifyCode(phone) != null);
        type(codeStep, R.id.etCode, store.verifyCode(phone));
        codeStep.findViewById(R.id.btnNext).performClick();
        // In reset mode the code step finishes on its own after a correct code and starts the
        // reset screen, unlike registration, where it waits for a result.
        TestSupport.waitFor(codeStep::isFinishing);
        Activity resetStep = start(codeStep, ResetPasswordUI_.class);
        type(resetStep, R.id.etPwd, "newpass1");
        resetStep.findViewById(R.id.btnResetPwd).performClick();
        TestSupport.waitFor(resetStep::isFinishing);

        // withUserName prefills the phone, so only the new password is typed.
        Activity again = Robolectric.buildActivity(LoginUI_.class,
                LoginUI_.createBuilder(MBApplication.getInstance()).withUserName(phone).getIntent()).setup().get();
        type(again, R.id.password_ed, "newpass1");
        again.findViewById(R.id.login_btn).performClick();
        TestSupport.waitFor(again::isFinishing);
        assertEquals(MainUI_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The phone step's answers to a phone that is, or is not, registered already. */
    @Test
    public void phoneStepKnownAndUnknownPhones() {
        Store store = TestSupport.server().store();
        TestSupport.registerBroker("13200000003");
        store.addClient("13200000004", "客户甲");

        Activity phoneStep = Robolectric.buildActivity(RegisterPhoneUI_.class,
                new Intent(MBApplication.getInstance(), RegisterPhoneUI_.class)).setup().get();
        // Seven digits are rejected locally, so the toast is there without waiting.
        type(phoneStep, R.id.activity_register_phone_tv, "1320000");
        phoneStep.findViewById(R.id.common_next_step_btn).performClick();
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());

        type(phoneStep, R.id.activity_register_phone_tv, "13200000003");
        phoneStep.findViewById(R.id.common_next_step_btn).performClick();
        // A phone already registered as a broker gets a ConfirmCancelDialog; its cancel button
        // leads to login with the phone as userName and finishes this step.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmCancelDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        Intent toLogin = shadowOf(phoneStep).getNextStartedActivity();
        assertEquals(LoginUI_.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("13200000003", toLogin.getStringExtra("userName"));
        assertTrue(phoneStep.isFinishing());

        Activity clientPhone = Robolectric.buildActivity(RegisterPhoneUI_.class,
                new Intent(MBApplication.getInstance(), RegisterPhoneUI_.class)).setup().get();
        type(clientPhone, R.id.activity_register_phone_tv, "13200000004");
        clientPhone.findViewById(R.id.common_next_step_btn).performClick();
        // A phone known only as a client gets an ActionDialog, and its cancel button still goes on
        // to the code step.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button).performClick();
        start(clientPhone, RegisterVerifyCodeUI_.class);

        // share_iv followed by the sheet's cancelButton returns to the welcome screen and finishes
        // the phone step.
        clientPhone.findViewById(R.id.share_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertEquals(WelcomeUI_.class.getName(), shadowOf(clientPhone).getNextStartedActivity().getComponent().getClassName());
        assertTrue(clientPhone.isFinishing());

        // 13200000005 was never registered, so the reset flow stops at a toast and starts nothing.
        Activity login = Robolectric.buildActivity(LoginUI_.class,
                LoginUI_.createBuilder(MBApplication.getInstance()).withUserName("13200000005").getIntent()).setup().get();
        login.findViewById(R.id.btnForgetPwd).performClick();
        Activity resetUnknown = start(login, RegisterPhoneUI_.class);
        resetUnknown.findViewById(R.id.common_next_step_btn).performClick();
        TestSupport.waitFor(() -> "该账号尚未注册！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(resetUnknown).getNextStartedActivity());
    }

    /** The code is sent again only once the countdown on the resend button has run out. */
    @Test
    public void codeIsResentAfterTheCountdown() {
        String phone = "13200000006";
        Store store = TestSupport.server().store();
        // With isResetPwd false and isFirst true, the code screen requests a code as soon as it is
        // created.
        Activity codeStep = Robolectric.buildActivity(RegisterVerifyCodeUI_.class,
                new Intent(MBApplication.getInstance(), RegisterVerifyCodeUI_.class).putExtra("phone", phone)
                        .putExtra("isResetPwd", false).putExtra("isFirst", true)).setup().get();
        TestSupport.waitFor(() -> store.verifyCode(phone) != null);
        String first = store.verifyCode(phone);
        // A tap during the countdown sends nothing, so the stored code is unchanged.
        codeStep.findViewById(R.id.btnCode).performClick();
        TestSupport.settle();
        assertEquals(first, store.verifyCode(phone));
        // Moving the clock 61 seconds ends the countdown, and the button then reads "重新发送".
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        TestSupport.settle();
        assertEquals("重新发送", text(codeStep, R.id.btnCode));
        codeStep.findViewById(R.id.btnCode).performClick();
        // Only this later tap issues a new code, different from the first.
        TestSupport.waitFor(() -> !first.equals(store.verifyCode(phone)));
    }

    /** The success screen leads home whichever way it is left: home, back, or a finished credit check. */
    @Test
    public void successScreenLeadsHome() {
        // The realName extra is passed on to the credit screen.
        Intent intent = new Intent(MBApplication.getInstance(), RegisterSuccessUI_.class).putExtra("realName", "张三");
        Activity success = Robolectric.buildActivity(RegisterSuccessUI_.class, intent).setup().get();
        success.findViewById(R.id.verify_credit_tv).performClick();
        Intent credit = shadowOf(success).getNextStartedActivity();
        assertEquals(CreditUI_.class.getName(), credit.getComponent().getClassName());
        assertEquals("张三", credit.getStringExtra("realName"));
        assertTrue(credit.getBooleanExtra("isToIntegrityAuthentication", false));
        // RESULT_OK from the credit screen opens the main screen and finishes the success screen.
        shadowOf(success).receiveResult(credit, Activity.RESULT_OK, null);
        assertEquals(MainUI_.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());

        Activity back = Robolectric.buildActivity(RegisterSuccessUI_.class, intent).setup().get();
        // Back leads to the main screen as well, instead of simply closing the success screen.
        back.onBackPressed();
        assertEquals(MainUI_.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertTrue(back.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText replaces the field's whole content, so typing again overwrites an earlier value.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the list's row, which holds the named item. */
    private static void pickRow(Activity activity, int list, int row, String name) {
        ListView rows = activity.findViewById(list);
        // Idling the main looper lets the adapter load and lay out its rows before one is read and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, rows.getAdapter().getItem(row).toString());
        rows.performItemClick(rows.getChildAt(row), row, row);
    }

    /** Hands the result of the screen back to the screen that started it. */
    private static void answer(Activity caller, Activity screen) {
        // The screen's own intent stands in for the request, and its result code and data are
        // whatever it set before finishing.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Starts the activity the caller started last (for a result or not) and checks its class. */
    private static <T extends Activity> T start(Activity caller, Class<T> screen) {
        // Throws when the caller started nothing, since there is then no intent to read the
        // component from.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
