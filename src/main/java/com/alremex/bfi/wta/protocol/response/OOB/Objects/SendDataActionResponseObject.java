/*
 * Generic reply whose parameters payload has a type T chosen by the caller.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class SendDataActionResponseObject<T> extends CommonServerResponse {

    /**
     * Gson can only build T when given the full parameterized type, for example through a
     * TypeToken; with the raw class a JSON object ends up as a map.
     */
    @SerializedName("parameters")
    private T parameters;

    public T getParameters() {
        return parameters;
    }

    public void setParameters(T parameters) {
        this.parameters = parameters;
    }
}
