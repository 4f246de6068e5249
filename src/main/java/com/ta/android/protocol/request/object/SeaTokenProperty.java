/*
 * One property entry for the registration request, holding a property type and its value under the
 * JSON keys type and value.
 */
package com.ta.android.protocol.request.object;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.enums.SeaTokenPropertyType;

public class SeaTokenProperty {

    @SerializedName("type")
    private SeaTokenPropertyType type;
    /**
     * The value stays a plain string whatever the type is, and nothing here converts or checks it.
     */
    @SerializedName("value")
    private String value;

    public SeaTokenPropertyType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(SeaTokenPropertyType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
