/*
 * Gives AccountP2P a concrete final class and a Gson adapter that maps it to and from a JSON
 * object with the keys ref, typeLabel, iban and p2pFavourite. read walks the object key by key,
 * collects values into locals and constructs the instance at the end; write emits all four keys in
 * a fixed order. Both directions share one String adapter and one Boolean adapter, each fetched
 * lazily from the Gson passed in, so the result follows that Gson's configuration.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AccountP2P extends $AutoValue_AccountP2P {

  public AutoValue_AccountP2P(
      final String ref,
      final String typeLabel,
      final String iban,
      final boolean p2pFavourite) {
    super(ref, typeLabel, iban, p2pFavourite);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AccountP2P> {
    private final Gson gson;

    /**
     * Filled on first use and then reused by every field of that type in both read and write;
     * volatile so a value stored by one thread is seen by others.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AccountP2P read(JsonReader reader) throws IOException {
      // A top-level JSON null yields a null AccountP2P rather than an instance with empty fields.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String ref = null;
      String typeLabel = null;
      String iban = null;
      // Defaults used when a key is missing or null: the strings stay null and the flag stays
      // false.
      boolean p2pFavourite = false;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null field value is consumed and skipped, so the field keeps its default; e.g.
        // {"ref":"A1","p2pFavourite":null} gives ref A1 and p2pFavourite false.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "ref":
            {
              // The field is copied into a local so the volatile is read once; if it is still
              // empty, Gson is asked and the result is stored for later calls.
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              ref = stringAdapter.read(reader);
              break;
            }

          case "typeLabel":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              typeLabel = stringAdapter.read(reader);
              break;
            }

          case "iban":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              iban = stringAdapter.read(reader);
              break;
            }

          case "p2pFavourite":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              // The Boolean is unboxed here; a JSON null never reaches this point because the
              // check above already consumed it.
              p2pFavourite = booleanAdapter.read(reader);
              break;
            }

          // Unknown keys are skipped whole, nested content included; a repeated known key
          // overwrites the earlier value.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_AccountP2P(ref, typeLabel, iban, p2pFavourite);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, AccountP2P object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("ref");
      // Null strings are written as explicit JSON nulls rather than left out, so the output always
      // carries all four keys.
      if (object.ref() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.ref());
      }
      writer.name("typeLabel");
      if (object.typeLabel() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.typeLabel());
      }
      writer.name("iban");
      if (object.iban() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.iban());
      }
      writer.name("p2pFavourite");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(writer, object.p2pFavourite());
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AccountP2P" + ")";
    }
  }
}
