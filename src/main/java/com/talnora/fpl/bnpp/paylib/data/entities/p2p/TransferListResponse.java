package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/** POJO model class used to fetch JSON response from the server. The JSON response is mapped to this POJO using GSON. */
@AutoValue
public abstract class TransferListResponse {

    /** Creates a {@link TypeAdapter} for this class. Should be used to retrieve a TypeAdapter to map this object to Json using Gson. */
    @NonNull
    public static TypeAdapter<TransferListResponse> typeAdapter(@NonNull Gson gson) {
        // Register this with Gson so the list is read through the generated adapter.
        return new AutoValue_TransferListResponse.GsonTypeAdapter(gson);
    }

    /**
     * Null when the server sends no content key or a null value, so callers must check it before
     * iterating.
     */
    @Nullable
    public abstract List<P2PTransfer> content();
}
