/*
 * Concrete ContactRequest class plus its Gson adapter for a JSON object holding a contacts array
 * of P2PContact. read decodes the list with a List<P2PContact> adapter resolved once from the
 * supplied Gson and passes it to the constructor; write emits the single contacts key, as an
 * explicit null when the list is null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ContactRequest extends $AutoValue_ContactRequest {

  public AutoValue_ContactRequest(
      final List<P2PContact> contacts) {
    super(contacts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactRequest> {
    private final Gson gson;

    /**
     * Cached after the first lookup and shared by read and write; volatile for visibility across
     * threads.
     */
    private volatile TypeAdapter<List<P2PContact>> listP2PContactAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ContactRequest read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Stays null when the key is missing or its value is null; an empty JSON array gives an
      // empty list.
      List<P2PContact> contacts = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "contacts":
            {
              TypeAdapter<List<P2PContact>> listP2PContactAdapter = this.listP2PContactAdapter;
              if (listP2PContactAdapter == null) {
                // getParameterized makes the generic type at runtime and Gson returns a
                // wildcard-typed adapter, hence the unchecked cast.
                this.listP2PContactAdapter = listP2PContactAdapter = (TypeAdapter<List<P2PContact>>) gson.getAdapter(TypeToken.getParameterized(List.class, P2PContact.class));
              }
              contacts = listP2PContactAdapter.read(reader);
              break;
            }

          default:
            // Keys other than contacts are skipped, nested content included.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_ContactRequest(contacts);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, ContactRequest object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("contacts");
      if (object.contacts() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<P2PContact>> listP2PContactAdapter = this.listP2PContactAdapter;
        if (listP2PContactAdapter == null) {
          this.listP2PContactAdapter = listP2PContactAdapter = (TypeAdapter<List<P2PContact>>) gson.getAdapter(TypeToken.getParameterized(List.class, P2PContact.class));
        }
        listP2PContactAdapter.write(writer, object.contacts());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ContactRequest" + ")";
    }
  }
}
