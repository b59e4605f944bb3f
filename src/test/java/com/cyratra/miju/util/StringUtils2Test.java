package com.cyratra.miju.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StringUtils2Test {

    /** Areas and prices print without a trailing ".0" and with at most two decimals. */
    @Test
    public void formatsAreasAndPrices() {
        // A whole value prints without a fraction.
        assertEquals("85", StringUtils2.format(85.0));
        assertEquals("85.5", StringUtils2.formatNumber(85.5));
        // Decimals beyond two are rounded, not cut: 85.456 becomes 85.46.
        assertEquals("85.46", StringUtils2.formatDouble(85.456));
        assertEquals("0", StringUtils2.formatDecimal(0));
    }

    /** Tag and guid lists split on the literal separator and join back; empty input is empty. */
    @Test
    public void splitsAndJoinsLists() {
        assertArrayEquals(new String[] { "a", "b" }, StringUtils2.split("a、b", "、"));
        // An empty input gives no elements, unlike String.split, which gives one empty string.
        assertEquals(0, StringUtils2.split("", ",").length);
        assertEquals("1,2", StringUtils2.join(Arrays.asList(1, 2), ","));
        // An empty list joins to an empty string.
        assertEquals("", StringUtils2.join(Collections.emptyList(), ","));
    }
}
