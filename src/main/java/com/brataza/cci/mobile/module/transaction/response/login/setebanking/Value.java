package com.brataza.cci.mobile.module.transaction.response.login.setebanking;

import com.google.gson.annotations.SerializedName;

/**
 * Model class holding a validity flag.
 */
public class Value {

    /**
     * A primitive, so a missing "valid" key reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("valid")
    public boolean valid;

    public boolean isValid() {
        return valid;
    }
}
