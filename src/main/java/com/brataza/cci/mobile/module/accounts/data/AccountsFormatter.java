/*
 * Maps a currency code to a display text for account figures. Eight codes (EUR, USD, CHF, GBP,
 * AUD, CAD, NZD, JPY) each return a string resource read through ServiceHelper.b(); any other code
 * is returned unchanged, and null gives an empty string.
 */
package com.brataza.cci.mobile.module.accounts.data;

import fr.lorveto.android.common.cci.R;

import com.melretix.service.helper.ServiceHelper;

public class AccountsFormatter {

    /**
     * Matching is exact and case-sensitive, so "eur" or "SEK" come back just as given.
     */
    public static String getCurrencySymbol(String currency) {
        if (currency != null) {
            if (currency.equals("EUR"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_EUR);
            else if (currency.equals("USD"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_USD);
            else if (currency.equals("CHF"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_CHF);
            else if (currency.equals("GBP"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_GBP);
            else if (currency.equals("AUD"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_AUD);
            else if (currency.equals("CAD"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_CAD);
            else if (currency.equals("NZD"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_NZD);
            else if (currency.equals("JPY"))
                return ServiceHelper.b().getString(R.string.CCITx_cci_ACC_JPY);
            else
                return currency;
        } else
            return "";
    }

}
