/*
 * Concrete AuthLoginResponse class plus its Gson adapter for a JSON object with one accessToken
 * string. read collects the token into a local and passes it to the constructor; write emits the
 * key with either the string or an explicit null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AuthLoginResponse extends $AutoValue_AuthLoginResponse {

  public AutoValue_AuthLoginResponse(
      final String accessToken) {
    super(accessToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AuthLoginResponse> {
    private final Gson gson;

    /**
     * Fetched from the supplied Gson on first use and reused afterwards.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AuthLoginResponse read(JsonReader reader) throws IOException {
      // A JSON null body gives a null response, not a response holding a null token.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String accessToken = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null or missing accessToken leaves the token null and other keys are skipped, so
        // {"accessToken":"t","expires":3600} yields just the token t.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "accessToken":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              accessToken = stringAdapter.read(reader);
              break;
            }

          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_AuthLoginResponse(accessToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, AuthLoginResponse object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("accessToken");
      // The key is always written, as null when no token is held.
      if (object.accessToken() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.accessToken());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AuthLoginResponse" + ")";
    }
  }
}
