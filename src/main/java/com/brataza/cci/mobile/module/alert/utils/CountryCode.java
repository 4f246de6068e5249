/*
 * Enumerates ten country codes, each holding its own code string; value() scans every constant and
 * returns the first whose string matches the argument, ignoring case.
 */
package com.brataza.cci.mobile.module.alert.utils;

public enum CountryCode {

    FR("FR"),
    DE("DE"),
    BE("BE"),
    ES("ES"),
    PT("PT"),
    NL("NL"),
    UK("UK"),
    IT("IT"),
    CH("CH"),
    US("US");

    public String countryCode;

    CountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns null when nothing matches or the argument is null, because equalsIgnoreCase(null) is
     * false; for example "de" yields DE.
     */
    public static CountryCode value(String countryCode) {

        CountryCode[] values = CountryCode.values();
        for (CountryCode ct : values) {

            if (ct != null) {

                String value = ct.getCountryCode();

                if (value != null && (value.equalsIgnoreCase(countryCode))) {
                    return ct;
                }
            }
        }

        return null;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
