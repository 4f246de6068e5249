/*
 * Parses an IBAN string after removing its spaces. In manual mode it only stores the cleaned
 * string. Otherwise it splits the string into fixed-position parts and keeps the account number
 * only in encrypted form. toString joins the parts back in order.
 */
package com.jalrilor.sdk;

import android.text.TextUtils;
import android.util.Log;

public final class IbanModel {
    public String rawIban;
    public String countryCode;
    public String checkDigits;
    public String bankCode;
    public String branchCode;
    public String encryptedAccount;
    public String ribKey;

    /**
     * Null, empty or fewer than 26 characters after removing spaces throws
     * IndexOutOfBoundsException before any field is set.
     */
    public final void parseIban(String rawIban, boolean manual) {
        if (rawIban == null) throw new IndexOutOfBoundsException("IBAN IS NULL");
        rawIban = rawIban.replaceAll(" ", "");
        if (TextUtils.isEmpty(rawIban)) throw new IndexOutOfBoundsException("IBAN IS EMPTY OR NULL");
        if (rawIban.length() < 26) throw new IndexOutOfBoundsException("IBAN IS INVALID");
        if (manual) {
            this.rawIban = rawIban;
        } else {
            // Positions: 0-1 country, 2-3 check digits, 4-8 bank, 9-13 branch, 14-24 account (11
            // characters), 25 to the end key. A 27-character IBAN gives a two-character key.
            this.countryCode = rawIban.substring(0, 2);
            this.checkDigits = rawIban.substring(2, 4);
            this.bankCode = rawIban.substring(4, 9);
            this.branchCode = rawIban.substring(9, 14);
            String rawAccount = rawIban.substring(14, 25);
            try {
                // If encryption throws, the error is logged and encryptedAccount keeps its earlier
                // value while the other parts are still set.
                encryptedAccount = AesTokenEncryptor.encrypt(rawAccount);
            } catch (Exception e) {
                Log.e("ModelIban", "Error while crypting num account");
                e.printStackTrace();
            }
            this.ribKey = rawIban.substring(25, rawIban.length());
        }
    }

    @Override
    public final String toString() {
        // Joins the parts in IBAN order, with the encrypted account where the plain account number
        // stood.
        return countryCode + checkDigits + bankCode + branchCode + encryptedAccount + ribKey;
    }
}
