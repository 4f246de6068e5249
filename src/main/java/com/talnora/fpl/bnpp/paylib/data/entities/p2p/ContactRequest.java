package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/** POJO model class used to create this request placed on the client.
 *  This class needs to be mapped to JSON using GSON.
 *
 */
@AutoValue
public abstract class ContactRequest {
    /**
     * Factory method to create instance of ContactRequest
     *
     * @param contacts the contacts to send in the request
     * @return instance of ContactRequest
     */
    @NonNull
    public static ContactRequest create(@NonNull List<P2PContact> contacts) {
        // The list is passed as given; later changes to the caller's list may show through.
        return new AutoValue_ContactRequest(contacts);
    }

    /**
     * Creates a {@link TypeAdapter} for this class.
     */
    @NonNull
    public static TypeAdapter<ContactRequest> typeAdapter(@NonNull Gson gson) {
        // Register this with Gson so the request is serialized through the generated adapter.
        return new AutoValue_ContactRequest.GsonTypeAdapter(gson);
    }

    // required property in the request
    public abstract List<P2PContact> contacts();

}
