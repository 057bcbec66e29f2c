/*
 * Checks AccountValidator through its shared INSTANCE at the edges of each rule. A +86 number must
 * be exactly eleven digits with a leading 1 and no spaces, while other region codes count
 * characters only after spaces are dropped. Password length is inclusive at both six and twenty. A
 * new password needs both length and variety. A passcode is exactly four digits.
 */
package com.callaria.superclass.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The login form rules: phone by region, password length and strength, passcode. */
public class AccountValidatorTest {
    private final AccountValidator v = AccountValidator.INSTANCE;

    @Test
    public void mainlandPhoneIsElevenDigitsStartingWithOne() {
        assertTrue(v.isValidPhoneNumber("13800138000", "+86"));
        assertFalse(v.isValidPhoneNumber("23800138000", "+86"));
        assertFalse(v.isValidPhoneNumber("1380013800", "+86"));
        // Spaces count against a +86 number, unlike other regions, where the same grouping is
        // accepted.
        assertFalse(v.isValidPhoneNumber("138 0013 8000", "+86"));
        assertFalse(v.isValidPhoneNumber(null, "+86"));
    }

    @Test
    public void otherRegionsTakeSevenToTwentyCharactersIgnoringSpaces() {
        // Eight characters with the space and seven without, so this passes only because the space
        // is dropped before counting.
        assertTrue(v.isValidPhoneNumber("912 3456", "+852"));
        assertFalse(v.isValidPhoneNumber("123456", "+852"));
        assertFalse(v.isValidPhoneNumber("123456789012345678901", "+1"));
    }

    @Test
    public void passwordLengthIsSixToTwenty() {
        assertTrue(v.isValidPasswordLength("abcdef"));
        assertTrue(v.isValidPasswordLength("abcdefghijklmnopqrst"));
        assertFalse(v.isValidPasswordLength("abcde"));
        assertFalse(v.isValidPasswordLength("abcdefghijklmnopqrstu"));
    }

    @Test
    public void newPasswordNeedsEightCharactersOfThreeKinds() {
        assertTrue(v.isValidPassword("Passw0rd"));
        // The underscore supplies the third kind here in place of an upper-case letter.
        assertTrue(v.isValidPassword("pass_w0rd"));
        // Nine characters but only two kinds, lower-case and digit, so length alone is not enough.
        assertFalse(v.isValidPassword("password1"));
        // Four kinds but only four characters, so it fails the eight-character floor.
        assertFalse(v.isValidPassword("Pa0!"));
    }

    @Test
    public void passcodeIsFourDigits() {
        assertTrue(v.isValidPasscode("0123"));
        assertFalse(v.isValidPasscode("123"));
        assertFalse(v.isValidPasscode("12a4"));
    }
}
