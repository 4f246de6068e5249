package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** POJO model class used to fetch JSON response from the server. The JSON response is mapped to this POJO using GSON.
 */
@AutoValue
public abstract class P2PFeasabilityResponse {

    /** Creates a {@link TypeAdapter} for this class. */
    @NonNull
    public static TypeAdapter<P2PFeasabilityResponse> typeAdapter(@NonNull Gson gson) {
        // The response holds one nullable content string; absent content leaves it null.
        return new AutoValue_P2PFeasabilityResponse.GsonTypeAdapter(gson);
    }

    // accessors
    @Nullable
    public abstract String content();
}
