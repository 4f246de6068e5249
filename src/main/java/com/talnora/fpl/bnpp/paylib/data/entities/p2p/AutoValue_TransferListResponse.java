/*
 * Converts TransferListResponse values to and from a JSON object with a single content key holding
 * a list of P2PTransfer. The list adapter comes from Gson for the parameterized type
 * List<P2PTransfer>, so converting each element is left to whatever adapter Gson has for
 * P2PTransfer. The list adapter is cached lazily in a volatile field shared by write and read.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_TransferListResponse extends $AutoValue_TransferListResponse {
  public AutoValue_TransferListResponse(
      final java.util.List<P2PTransfer> content) {
    super(content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TransferListResponse> {

    private final com.google.gson.Gson gson;

    /**
     * The adapter is built from TypeToken.getParameterized because List.class alone would lose the
     * element type, and Gson would then not parse the elements as P2PTransfer.
     */
    private volatile TypeAdapter<java.util.List<P2PTransfer>> list__p2PTransfer_adapter;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(
        final JsonWriter jsonWriter, final TransferListResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        jsonWriter.beginObject();
        jsonWriter.name("content");
        if (object.content() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<java.util.List<P2PTransfer>> _list__p2PTransfer_adapter = list__p2PTransfer_adapter;
          if (_list__p2PTransfer_adapter == null) {
            // getAdapter returns a wildcard-typed adapter for a token built at runtime, hence the
            // cast.
            list__p2PTransfer_adapter = _list__p2PTransfer_adapter = (TypeAdapter<java.util.List<P2PTransfer>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, P2PTransfer.class));
          }
          _list__p2PTransfer_adapter.write(jsonWriter, object.content());
        }
        jsonWriter.endObject();
      }
    }

    @Override
    public final TransferListResponse read(
        final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // This stays null unless a non-null content value is read. An object with no content key, or
      // with content set to null, therefore yields a response whose content() is null.
      java.util.List<P2PTransfer> _content = null;
      while (jsonReader.hasNext()) {
        final String _jsonKeyName = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_jsonKeyName) {
          case "content": {
            _content = ((TypeAdapter<java.util.List<P2PTransfer>>) 
                (list__p2PTransfer_adapter == null 
                    ? (list__p2PTransfer_adapter = (TypeAdapter<java.util.List<P2PTransfer>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, P2PTransfer.class))) 
                    : list__p2PTransfer_adapter)).read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The value class is constructed directly rather than through a builder, since content is
      // its only property.
      return new AutoValue_TransferListResponse(_content);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "TransferListResponse" + ")";
    }
  }
}
