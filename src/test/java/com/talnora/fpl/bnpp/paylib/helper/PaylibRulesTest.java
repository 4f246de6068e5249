/*
 * Checks the SDK's form rules through their public entry points. The password and email validators
 * return a TextHolder whose text is an error code, or null when the input passes. AmountParser
 * turns typed amounts into BigDecimal values, and CurrencyUtils loads numeric currency codes from
 * the SDK's resources.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the enrolment and transfer forms of the payments SDK rest on. */
@RunWith(RobolectricTestRunner.class)
public class PaylibRulesTest {

    /**
     * Maps a passing result (null) to null, so each check is a plain equality on the code.
     */
    private static String code(TextHolder holder) {
        return holder == null ? null : holder.getText();
    }

    @Test
    public void passwordRules() {
        assertEquals("ERR_PWD_SHORT", code(PasswordValidator.validate("ab1")));
        // A null password counts as too short.
        assertEquals("ERR_PWD_SHORT", code(PasswordValidator.validate(null)));
        // Twenty-six letters give ERR_PWD_LONG.
        assertEquals("ERR_PWD_LONG", code(PasswordValidator.validate("abcdefghijklmnopqrstuvwxyz")));
        // A run of three digits in either direction, 123 or 987, gives the same error.
        assertEquals("ERR_PWD_LOGIC", code(PasswordValidator.validate("pass123word")));
        assertEquals("ERR_PWD_LOGIC", code(PasswordValidator.validate("pass987word")));
        // A letter repeated five times in a row gives ERR_PWD_IDENT.
        assertEquals("ERR_PWD_IDENT", code(PasswordValidator.validate("paaaaass")));
        assertNull(PasswordValidator.validate("p4ss-w0rd"));
        // The confirmation differs only in the case of its last letter, and that is enough for
        // ERR_PWD_CONF.
        assertEquals("ERR_PWD_CONF", code(PasswordValidator.validateConfirmation("p4ss-w0rd", "p4ss-w0rD")));
        assertNull(PasswordValidator.validateConfirmation("p4ss-w0rd", "p4ss-w0rd"));
    }

    @Test
    public void emailRules() {
        assertEquals("ERR_EMAIL_EMPTY", code(EmailValidator.validate("")));
        assertEquals("ERR_EMAIL_INVALID", code(EmailValidator.validate("jean.dupont@")));
        assertNull(EmailValidator.validate("jean.dupont@example.com"));
    }

    @Test
    public void amountsTakeACommaAndABlankIsZero() {
        AmountParser parser = new AmountParser();
        // BigDecimal.equals also compares scale, so "12,50" must parse to 12.50 with two decimals,
        // not to 12.5.
        assertEquals(new BigDecimal("12.50"), parser.parse("12,50"));
        // A blank field parses to zero instead of failing.
        assertEquals(BigDecimal.ZERO, parser.parse(""));
    }

    @Test(expected = NumberFormatException.class)
    public void anAmountThatIsNoNumberIsRefused() {
        // A second comma makes the text no number at all.
        new AmountParser().parse("12,5,0");
    }

    @Test
    public void currencyCodesComeFromTheSdkResources() {
        // Read through the SDK's own R ids, so this holds only while public.xml keeps them.
        CurrencyUtils.loadCurrencyCodes(RuntimeEnvironment.getApplication());
        // The map is keyed by the ISO 4217 numeric code as text: 978 maps to EUR and 840 to USD.
        assertEquals("EUR", CurrencyUtils.currencyCodeMap.get("978"));
        assertEquals("USD", CurrencyUtils.currencyCodeMap.get("840"));
    }
}
