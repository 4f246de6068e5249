/*
 * Maps MPaiementResponse to and from a JSON object whose "m-paiement" key holds a payment. Reading
 * nests through the adapters Gson returns, so with the payment and packets adapters shown here,
 * {"m-paiement":{"paquets":{"paquet":["x"]}}} yields a response holding a payment holding one
 * packet string. The adapter for MPaiement is looked up on first use and cached in a volatile
 * field shared by write and read.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MPaiementResponse extends $$AutoValue_MPaiementResponse {
  public $AutoValue_MPaiementResponse(
      final MPaiement paiement) {
    super(paiement);
  }

  public static final class MPaiementResponseTypeAdapter extends TypeAdapter<MPaiementResponse> {
    public final Gson gson;
    /**
     * Cached after the first lookup; concurrent first calls may both look it up, and the last
     * assignment wins.
     */
    public volatile TypeAdapter<MPaiement> paiementAdapter;

    public MPaiementResponseTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final MPaiementResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("m-paiement");
      // A response without a payment is written as {"m-paiement":null}.
      if (object.getPaiement() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MPaiement> paiementAdapter = this.paiementAdapter;
        if (paiementAdapter == null) {
          this.paiementAdapter = paiementAdapter = gson.getAdapter(MPaiement.class);
        }
        paiementAdapter.write(jsonWriter, object.getPaiement());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public MPaiementResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // This type is built through newBuilder() and Builder, not builder() as the other payment
      // types are.
      final MPaiementResponse.Builder builder = MPaiementResponse.newBuilder();
      while (jsonReader.hasNext()) {
        final String jsonName = jsonReader.nextName();
        // A null value is consumed and skipped, so setPaiement is called only with a parsed
        // payment.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "m-paiement":
            TypeAdapter<MPaiement> paiementAdapter = this.paiementAdapter;
            if (paiementAdapter == null) {
              this.paiementAdapter = paiementAdapter = gson.getAdapter(MPaiement.class);
            }
            builder.setPaiement(paiementAdapter.read(jsonReader));
            break;
          default:
            // Keys other than "m-paiement" are skipped along with their whole values.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "MPaiementResponse" + ")";
    }
  }
}
