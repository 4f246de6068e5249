/*
 * Turns P2PContact into JSON and back with Gson. The nested adapter asks the Gson instance for a
 * String adapter the first time each property needs one and keeps it in a volatile field. read()
 * walks one JSON object, fills typeId and valueId from matching names, and passes both to the
 * constructor. write() emits both names in a fixed order. A JSON null at top level reads back as a
 * null P2PContact, and a null P2PContact writes as JSON null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_P2PContact extends $AutoValue_P2PContact {

  /**
   * Passes straight to the parent constructor, which throws NullPointerException when either
   * argument is null.
   */
  AutoValue_P2PContact(String typeId, String valueId) {
    super(typeId, valueId);
  }

  /**
   * Reads and writes P2PContact as a JSON object keyed by its property names; unknown names are
   * skipped and null values are written as JSON null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<P2PContact> {
    private final Gson gson;

    /**
     * Filled lazily by the matching accessor; volatile makes a stored adapter visible to other
     * threads that use the same adapter instance.
     */
    private volatile TypeAdapter<String> typeIdAdapter;
    private volatile TypeAdapter<String> valueIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> typeIdAdapter() {
      // Reads the field once into a local so the null test and the return use the same value; if
      // two threads race, each stores an adapter from gson.getAdapter and either one is returned.
      TypeAdapter<String> adapter = this.typeIdAdapter;
      if (adapter == null) {
        this.typeIdAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> valueIdAdapter() {
      TypeAdapter<String> adapter = this.valueIdAdapter;
      if (adapter == null) {
        this.valueIdAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @Override
    public P2PContact read(JsonReader reader) throws IOException {
      // A top-level JSON null yields a null contact instead of an object.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String typeId = null;
      String valueId = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A property whose value is JSON null is consumed and skipped, leaving that local as null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "typeId":
            typeId = typeIdAdapter().read(reader);
            break;
          case "valueId":
            valueId = valueIdAdapter().read(reader);
            break;
          default:
            // Unknown names have their value skipped, including nested objects and arrays, so
            // extra fields do not break reading.
            reader.skipValue();
        }
      }
      reader.endObject();
      // If either name was absent or null, the constructor throws NullPointerException; for
      // example {"typeId":"X"} fails with "Null valueId", and a repeated name keeps its last
      // value.
      return new AutoValue_P2PContact(typeId, valueId);
    }

    @Override
    public void write(JsonWriter writer, P2PContact object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("typeId");
      // Null properties are written as explicit JSON null instead of being left out.
      if (object.typeId() == null) {
        writer.nullValue();
      } else {
        typeIdAdapter().write(writer, object.typeId());
      }
      writer.name("valueId");
      if (object.valueId() == null) {
        writer.nullValue();
      } else {
        valueIdAdapter().write(writer, object.valueId());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "P2PContact" + ")";
    }
  }
}
