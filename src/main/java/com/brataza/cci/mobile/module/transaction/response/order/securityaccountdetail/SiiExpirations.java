/*
 * Holds one validity choice for an order on a stock exchange: a date, a type code, its label and a
 * default flag.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

public class SiiExpirations {

    /**
     * These fields carry no SerializedName annotations, so under Gson's default naming the JSON
     * keys must match the field names exactly; renaming a field leaves it null or false without
     * any error.
     */
    public String expirationDate;

    public String expirationType;

    public String expirationTypeLabel;

    public boolean defaultValidity;

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationType() {
        return expirationType;
    }

    public String getExpirationTypeLabel() {
        return expirationTypeLabel;
    }

    public boolean isDefaultValidity() {
        return defaultValidity;
    }

    @Override
    public String toString() {
        return "SiiExpirations{" +
                "expirationDate='" + expirationDate + '\'' +
                ", expirationType='" + expirationType + '\'' +
                ", expirationTypeLabel='" + expirationTypeLabel + '\'' +
                ", defaultValidity=" + defaultValidity +
                '}';
    }

}
