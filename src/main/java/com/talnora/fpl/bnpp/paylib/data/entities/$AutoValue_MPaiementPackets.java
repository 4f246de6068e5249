/*
 * Maps MPaiementPackets to and from a JSON object whose "paquet" key holds an array of strings,
 * for example {"paquet":["a","b"]} becomes a list of two strings. The abstract class only forwards
 * its constructor argument to its parent. The nested adapter asks Gson for a List<String> adapter
 * on first use and caches it in a volatile field shared by write and read.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_MPaiementPackets extends $$AutoValue_MPaiementPackets {
  public $AutoValue_MPaiementPackets(
      final List<String> packets) {
    super(packets);
  }

  public static final class MPaiementPacketsTypeAdapter extends TypeAdapter<MPaiementPackets> {
    public final Gson gson;
    /**
     * Starts null and is set on the first write or read that meets a non-null list.
     */
    public volatile TypeAdapter<List<String>> listAdapter;

    public MPaiementPacketsTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final MPaiementPackets object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("paquet");
      // A missing list is still written under its key, giving {"paquet":null}.
      if (object.getPackets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          // getAdapter on a parameterized token yields an adapter of unknown type, so the
          // unchecked cast to TypeAdapter<List<String>> is needed and is the reason for the
          // warning suppression.
          this.listAdapter = listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(
              TypeToken.getParameterized(
                  List.class,
                  String.class
              )
          );
        }
        listAdapter.write(jsonWriter, object.getPackets());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public MPaiementPackets read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final MPaiementPackets.MPaiementPacketsBuilder builder = MPaiementPackets.builder();
      while (jsonReader.hasNext()) {
        final String jsonName = jsonReader.nextName();
        // Null values are consumed and skipped, so the builder never receives a null list from
        // this path.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "paquet":
            TypeAdapter<List<String>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter = listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(
                  TypeToken.getParameterized(
                      List.class,
                      String.class
                  )
              );
            }
            builder.setPackets(listAdapter.read(jsonReader));
            break;
          default:
            // Any key other than "paquet" is skipped together with its whole value.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "MPaiementPackets" + ")";
    }
  }
}
