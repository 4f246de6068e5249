/*
 * Concrete AccountsResponse class plus its Gson adapter, which maps it to a JSON object holding a
 * single accounts array. The list adapter is resolved once from the supplied Gson for
 * List<AccountP2P> and cached, and each element is handled by whatever adapter that Gson resolves
 * for AccountP2P.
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

final class AutoValue_AccountsResponse extends $AutoValue_AccountsResponse {

  public AutoValue_AccountsResponse(
      final List<AccountP2P> accounts) {
    super(accounts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AccountsResponse> {
    private final Gson gson;

    /**
     * Cached parameterized list adapter shared by read and write; volatile so other threads see it
     * once stored.
     */
    private volatile TypeAdapter<List<AccountP2P>> listAccountP2PAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AccountsResponse read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      List<AccountP2P> accounts = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null or missing accounts key leaves the list null, while an empty JSON array gives an
        // empty list.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "accounts":
            {
              TypeAdapter<List<AccountP2P>> listAccountP2PAdapter = this.listAccountP2PAdapter;
              if (listAccountP2PAdapter == null) {
                // getParameterized builds the List<AccountP2P> type at runtime and Gson hands back
                // a wildcard-typed adapter, hence the unchecked cast.
                this.listAccountP2PAdapter = listAccountP2PAdapter = (TypeAdapter<List<AccountP2P>>) gson.getAdapter(TypeToken.getParameterized(List.class, AccountP2P.class));
              }
              accounts = listAccountP2PAdapter.read(reader);
              break;
            }

          default:
            // Any other key is skipped, nested content included.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_AccountsResponse(accounts);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, AccountsResponse object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("accounts");
      // A null list is written as "accounts": null rather than omitted.
      if (object.accounts() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<AccountP2P>> listAccountP2PAdapter = this.listAccountP2PAdapter;
        if (listAccountP2PAdapter == null) {
          this.listAccountP2PAdapter = listAccountP2PAdapter = (TypeAdapter<List<AccountP2P>>) gson.getAdapter(TypeToken.getParameterized(List.class, AccountP2P.class));
        }
        listAccountP2PAdapter.write(writer, object.accounts());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AccountsResponse" + ")";
    }
  }
}
