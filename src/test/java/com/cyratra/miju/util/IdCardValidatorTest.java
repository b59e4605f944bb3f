package com.cyratra.miju.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardValidatorTest {

    /** 18-character numbers must carry the right check character; 15-digit ones are accepted. */
    @Test
    public void checksTheCheckCharacter() {
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002X"));
        assertTrue(IdCardValidator.isValidIdCard("110105491231002"));
        // This differs from the first number only in the last character, so only the check
        // character rejects it.
        assertFalse(IdCardValidator.isValidIdCard("110105194912310021"));
        // Sixteen characters is neither of the accepted lengths.
        assertFalse(IdCardValidator.isValidIdCard("1101051949123100"));
    }
}
