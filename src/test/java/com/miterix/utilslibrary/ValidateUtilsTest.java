/*
 * Checks isIdCard on an 18-character number. The final X may be either case, while a wrong check
 * code, an impossible date, a short length or null each fail.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilsTest {

    @Test
    public void idCardChecksDigitsDateAndCheckCode() {
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtils.isIdCard("11010519491231002x"));
        assertFalse(ValidateUtils.isIdCard("110105194912310021"));
        assertFalse(ValidateUtils.isIdCard("110105194913310021"));
        assertFalse(ValidateUtils.isIdCard("1101051949123100"));
        assertFalse(ValidateUtils.isIdCard(null));
    }
}
