/*
 * Concrete ContactResponse class plus its Gson adapter for a JSON object with the string keys
 * typeId, valueId and p2pPayeeStatus. read feeds each field into a ContactResponse.Builder as it
 * is met and calls build() at the end, so whatever build() enforces also applies to parsed input.
 * write emits the three keys in a fixed order. One String adapter, fetched lazily from the
 * supplied Gson, serves all three fields in both directions.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContactResponse extends $AutoValue_ContactResponse {

  public AutoValue_ContactResponse(
      final String typeId,
      final String valueId,
      final String p2pPayeeStatus) {
    // Arguments go to the superclass in the order typeId, valueId, p2pPayeeStatus.
    super(
        typeId,
        valueId,
        p2pPayeeStatus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactResponse> {
    private final Gson gson;

    /**
     * Single cached adapter reused for every field; volatile so a value stored by one thread is
     * seen by others.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ContactResponse read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // A fresh builder for each object read, so values never carry over between contacts in a
      // list.
      ContactResponse.Builder builder = ContactResponse.builder();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null field is consumed and its builder setter is not called; e.g.
        // {"typeId":"t","p2pPayeeStatus":null} sets only typeId.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "typeId":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.typeId(stringAdapter.read(reader));
              break;
            }

          case "valueId":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.valueId(stringAdapter.read(reader));
              break;
            }

          case "p2pPayeeStatus":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.p2pPayeeStatus(stringAdapter.read(reader));
              break;
            }

          default:
            // Unknown keys are skipped; a repeated known key calls the setter again with the later
            // value.
            reader.skipValue();
        }
      }
      reader.endObject();
      return builder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, ContactResponse object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("typeId");
      // Each null property is written as an explicit JSON null, so all three keys always appear in
      // the output.
      if (object.typeId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.typeId());
      }
      writer.name("valueId");
      if (object.valueId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.valueId());
      }
      writer.name("p2pPayeeStatus");
      if (object.p2pPayeeStatus() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.p2pPayeeStatus());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ContactResponse" + ")";
    }
  }
}
