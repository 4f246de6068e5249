/*
 * Gson model holding a TRCResponseString under the JSON key "items", preset so a fresh container
 * never returns null.
 */
package com.ta.android.business.trc.protocol;

import com.google.gson.annotations.SerializedName;

public class TRCResponseContainer {
    @SerializedName("items")
    private TRCResponseString items = new TRCResponseString();

    public TRCResponseString getItems() {
        return items;
    }

    public void setItems(TRCResponseString items) {
        this.items = items;
    }
}
