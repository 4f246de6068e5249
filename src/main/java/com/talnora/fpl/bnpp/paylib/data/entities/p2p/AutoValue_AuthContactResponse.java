/*
 * Concrete AuthContactResponse class plus its Gson adapter for a JSON object holding a contacts
 * array. read passes the decoded list to an AuthContactResponse.Builder and builds at the end;
 * write emits the single contacts key. The List<ContactResponse> adapter is resolved from the
 * supplied Gson once and cached, and each element goes through whatever adapter that Gson resolves
 * for ContactResponse.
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

final class AutoValue_AuthContactResponse extends $AutoValue_AuthContactResponse {

  public AutoValue_AuthContactResponse(
      final List<ContactResponse> contacts) {
    super(contacts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AuthContactResponse> {
    private final Gson gson;

    /**
     * Cached on first use by read or write; volatile so a stored value is visible across threads.
     */
    private volatile TypeAdapter<List<ContactResponse>> listContactResponseAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AuthContactResponse read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      AuthContactResponse.Builder builder = AuthContactResponse.builder();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null contacts value is consumed and never passed to the builder, the same as a missing
        // key.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "contacts":
            {
              TypeAdapter<List<ContactResponse>> listContactResponseAdapter = this.listContactResponseAdapter;
              if (listContactResponseAdapter == null) {
                // The list type is built at runtime and Gson returns its adapter with a wildcard
                // type, hence the cast.
                this.listContactResponseAdapter = listContactResponseAdapter = (TypeAdapter<List<ContactResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactResponse.class));
              }
              builder.contacts(listContactResponseAdapter.read(reader));
              break;
            }

          default:
            // Unknown keys are skipped whole; a repeated contacts key replaces the list set
            // earlier.
            reader.skipValue();
        }
      }
      reader.endObject();
      return builder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, AuthContactResponse object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("contacts");
      // A null list is written as an explicit JSON null rather than omitted.
      if (object.contacts() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<ContactResponse>> listContactResponseAdapter = this.listContactResponseAdapter;
        if (listContactResponseAdapter == null) {
          this.listContactResponseAdapter = listContactResponseAdapter = (TypeAdapter<List<ContactResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactResponse.class));
        }
        listContactResponseAdapter.write(writer, object.contacts());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AuthContactResponse" + ")";
    }
  }
}
