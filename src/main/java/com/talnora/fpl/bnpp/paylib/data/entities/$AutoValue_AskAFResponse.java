/*
 * Adds a Gson TypeAdapter for AskAFResponse that handles a JSON object with two keys. write puts
 * the value of getStatusCode under transactionId and the value of getMessage under clePrivee. read
 * collects those two keys in any order, applies defaults for absent ones and passes both to the
 * AutoValue_AskAFResponse constructor. The Integer and String adapters are fetched from the Gson
 * instance the first time they are needed and cached in volatile fields shared by write and read.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

abstract class $AutoValue_AskAFResponse extends $$AutoValue_AskAFResponse {

  /**
   * Passes both values to the superclass unchanged.
   */
  public $AutoValue_AskAFResponse(final int transactionId, final String clePrivee) {
    super(transactionId, clePrivee);
  }

  public static final class AskAFResponseTypeAdapter extends TypeAdapter<AskAFResponse> {

    public final Gson gson;
    /**
     * Two threads may both find the cache empty, and each then looks up and stores an adapter and
     * uses the one it got.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<String> stringAdapter;

    public AskAFResponseTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AskAFResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("transactionId");
      // Reading the volatile field once into a local makes the null check and the write use the
      // same adapter.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      // getStatusCode returns an int, which is boxed to Integer here, so transactionId is never
      // written as null.
      integerAdapter.write(jsonWriter, object.getStatusCode());
      jsonWriter.name("clePrivee");
      // The clePrivee key is emitted even when the message is null, with a JSON null value.
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public AskAFResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that are absent from the input leave these defaults, 0 and null.
      int transactionId = 0;
      String clePrivee = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, so for example {"transactionId":null}
        // yields 0. If a key repeats, the last occurrence wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "transactionId": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            transactionId = integerAdapter.read(jsonReader);
            continue;
          }
          case "clePrivee": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            clePrivee = stringAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped so that extra fields in the input do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AskAFResponse(
          transactionId, clePrivee);
    }

    @Override
    public String toString() {
      return new StringBuilder(31)
          .append("TypeAdapter(").append("AskAFResponse").append(")")
          .toString();
    }
  }
}
