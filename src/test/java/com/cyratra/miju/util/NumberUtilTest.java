package com.cyratra.miju.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumberUtilTest {

    /** Form input that is empty or not a number gives the default. */
    @Test
    public void parsesLeniently() {
        // Surrounding spaces are trimmed before parsing.
        assertEquals(12, NumberUtil.parseInt(" 12 ", -1));
        assertEquals(-1, NumberUtil.parseInt("", -1));
        assertEquals(-1, NumberUtil.parseInt(null, -1));
        // Text after the digits makes the whole input invalid; nothing is parsed from the leading
        // digits.
        assertEquals(0, NumberUtil.parseInt("70年"));
        assertEquals(88.5, NumberUtil.parseDouble("88.5", 0), 0);
        assertEquals(-1L, NumberUtil.parseLong("x", -1));
    }

    /** The house form allows two decimals for areas and sale prices and none for rents. */
    @Test
    public void limitsDecimalsAndRounds() {
        assertTrue(NumberUtil.hasMaxDecimals("88.25", 2));
        assertFalse(NumberUtil.hasMaxDecimals("88.255", 2));
        // With zero decimals allowed, any fractional part fails, even a single digit.
        assertFalse(NumberUtil.hasMaxDecimals("3500.5", 0));
        assertTrue(NumberUtil.hasMaxDecimals("3500", 0));
        // The half rounds up: 85.455 becomes 85.46.
        assertEquals(85.46, NumberUtil.round(2, 85.455), 0);
    }
}
