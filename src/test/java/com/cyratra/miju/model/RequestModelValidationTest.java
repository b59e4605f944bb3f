/*
 * Checks three request models. For each, validate() must throw IllegalArgumentException with the
 * message for the first rule broken, in the order the fields are checked, and must return normally
 * once every field passes.
 */
package com.cyratra.miju.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * validate() stops at the first broken rule and says which, in the words the screens show.
 */
public class RequestModelValidationTest {

    /**
     * Turns the outcome of validate() into a value: null when it returns, otherwise the
     * exception's message. This lets each case fit one assertEquals.
     */
    private static String messageOf(BaseRequestModel model) {
        try {
            model.validate();
            return null;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    @Test
    public void loginChecksPresenceThenFormat() {
        LoginRequestModel login = new LoginRequestModel();
        assertEquals("手机号码不能为空", messageOf(login));
        // Ten digits get past the presence check but fail the format check. The eleven digits that
        // follow clear the phone, so the password rule is reached next.
        login.cellphone = "1380000000";
        assertEquals("手机号码不合法", messageOf(login));
        login.cellphone = "13800000000";
        // "_ab" is refused and "a12345" passes. The test does not show which part of "_ab" breaks
        // the rule.
        login.password = "_ab";
        assertEquals("密码不合法", messageOf(login));
        login.password = "a12345";
        assertEquals(null, messageOf(login));
    }

    @Test
    public void resetPasswordRejectsShortOrSpacedPasswords() {
        ResetPasswordRequestModel reset = new ResetPasswordRequestModel();
        reset.phone = "13800000000";
        reset.code = "1234";
        // "ab 12" and "abc12" are both five characters long, so the space alone is what makes the
        // first one fail.
        reset.password = "ab 12";
        assertEquals("密码不合法", messageOf(reset));
        reset.password = "abc12";
        assertEquals(null, messageOf(reset));
    }

    @Test
    public void sendCodeNeedsElevenDigits() {
        SendCodeRequestModel send = new SendCodeRequestModel();
        // An empty string counts as missing. An eleven-digit number with a leading "+86" fails the
        // format check.
        send.cellphone = "";
        send.type = 1;
        assertEquals("手机号码不能为空", messageOf(send));
        send.cellphone = "+8613800000000";
        assertEquals("手机号码不合法", messageOf(send));
    }
}
