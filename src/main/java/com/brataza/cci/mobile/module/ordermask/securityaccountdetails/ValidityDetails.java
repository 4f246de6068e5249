/*
 * Gson maps the JSON key "siiExpirations" onto the expiration list. The class has only a getter,
 * so the list is filled by the field mapping, and toString prints the list.
 */
package com.brataza.cci.mobile.module.ordermask.securityaccountdetails;

import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiExpirations;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidityDetails {
    @SerializedName("siiExpirations")
    public List<SiiExpirations> siiExpirations;

    public List<SiiExpirations> getSiiExpirations() {
        return siiExpirations;
    }

    @Override
    public String toString() {
        return "ValidityDetails{" +
                "siiExpirations=" + siiExpirations +
                '}';
    }
}
