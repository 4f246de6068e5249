/*
 * Maps MPaiement to and from a JSON object with one "paquets" key, handing the nested value to
 * whatever adapter the shared Gson supplies for MPaiementPackets. The abstract class only passes
 * its constructor argument to its parent; the nested adapter does the JSON work. Both write and
 * read look up the nested adapter on first use and keep it in a volatile field for later calls.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MPaiement extends $$AutoValue_MPaiement {
  public $AutoValue_MPaiement(
      final MPaiementPackets packets) {
    super(packets);
  }

  public static final class MPaiementTypeAdapter extends TypeAdapter<MPaiement> {
    public final Gson gson;
    /**
     * Filled on first use by either write or read. Two threads may both see null and both look it
     * up; the later assignment replaces the earlier one.
     */
    public volatile TypeAdapter<MPaiementPackets> packetsAdapter;

    public MPaiementTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final MPaiement object) throws IOException {
      // A null payment is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("paquets");
      // The key is always written, so a payment without packets comes out as {"paquets":null}.
      if (object.getPackets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MPaiementPackets> packetsAdapter = this.packetsAdapter;
        if (packetsAdapter == null) {
          this.packetsAdapter = packetsAdapter = gson.getAdapter(MPaiementPackets.class);
        }
        packetsAdapter.write(jsonWriter, object.getPackets());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public MPaiement read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final MPaiement.MPaiementBuilder builder = MPaiement.builder();
      while (jsonReader.hasNext()) {
        final String jsonName = jsonReader.nextName();
        // A null value under any key is consumed and the builder is left untouched, so
        // {"paquets":null} and {} read the same way.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "paquets":
            TypeAdapter<MPaiementPackets> packetsAdapter = this.packetsAdapter;
            if (packetsAdapter == null) {
              this.packetsAdapter = packetsAdapter = gson.getAdapter(MPaiementPackets.class);
            }
            builder.setPackets(packetsAdapter.read(jsonReader));
            break;
          default:
            // Unknown keys are skipped whole, nested objects and arrays included, so extra fields
            // in the input do not stop parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "MPaiement" + ")";
    }
  }
}
