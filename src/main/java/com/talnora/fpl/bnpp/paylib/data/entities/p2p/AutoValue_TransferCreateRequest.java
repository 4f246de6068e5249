/*
 * Converts TransferCreateRequest values to and from JSON objects with Gson; the value class's
 * constructor only forwards its eight properties to its superclass. Gson reaches the nested
 * GsonTypeAdapter through TransferCreateRequest.typeAdapter. write emits the eight keys in a fixed
 * order, while read accepts them in any order and collects them in a TransferCreateRequest
 * builder. The adapter keeps two lazily filled caches, one for Amount and one shared by every
 * String property, so each nested adapter is normally fetched from Gson once per adapter instance.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_TransferCreateRequest extends $AutoValue_TransferCreateRequest {
  public AutoValue_TransferCreateRequest(
      final Amount amount, 
      final java.lang.String label, 
      final java.lang.String type, 
      final java.lang.String payerIdType, 
      final java.lang.String payerIdValue, 
      final java.lang.String payeeIdType, 
      final java.lang.String payeeIdValue, 
      final java.lang.String payeeLabel) {
    super(amount, label, type, payerIdType, payerIdValue, payeeIdType, payeeIdValue, payeeLabel);
  }

  /**
   * An instance holds no per-document state, only the Gson instance and the adapter caches, so one
   * adapter can be reused across many write and read calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TransferCreateRequest> {

    private final com.google.gson.Gson gson;

    /**
     * This volatile cache is filled on first use. A thread that races another may fetch the same
     * adapter a second time, which only repeats the Gson lookup.
     */
    private volatile TypeAdapter<Amount> amount_adapter;
    /**
     * This cache is shared by label, type, the four id properties and payeeLabel, so whichever
     * String property is handled first fills it for all of them.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(
        final JsonWriter jsonWriter, final TransferCreateRequest object) throws IOException {
      // A null request becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        jsonWriter.beginObject();
        // Each key is written even when its property is null. With a JsonWriter that does not
        // serialize nulls, Gson drops the name together with the null value.
        jsonWriter.name("amount");
        if (object.amount() == null) {
          jsonWriter.nullValue();
        } else {
          // The volatile field is read once into a local, so the null check and the write use the
          // same adapter.
          TypeAdapter<Amount> _amount_adapter = amount_adapter;
          if (_amount_adapter == null) {
            amount_adapter = _amount_adapter = gson.getAdapter(Amount.class);
          }
          _amount_adapter.write(jsonWriter, object.amount());
        }
        jsonWriter.name("label");
        if (object.label() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> _string_adapter = string_adapter;
          if (_string_adapter == null) {
            string_adapter = _string_adapter = gson.getAdapter(String.class);
          }
          _string_adapter.write(jsonWriter, object.label());
        }
        jsonWriter.name("type");
        if (object.type() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> _string_adapter = string_adapter;
          if (_string_adapter == null) {
            string_adapter = _string_adapter = gson.getAdapter(String.class);
          }
          _string_adapter.write(jsonWriter, object.type());
        }
        jsonWriter.name("payerIdType");
        if (object.payerIdType() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> _string_adapter = string_adapter;
          if (_string_adapter == null) {
            string_adapter = _string_adapter = gson.getAdapter(String.class);
          }
          _string_adapter.write(jsonWriter, object.payerIdType());
        }
        jsonWriter.name("payerIdValue");
        if (object.payerIdValue() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> _string_adapter = string_adapter;
          if (_string_adapter == null) {
            string_adapter = _string_adapter = gson.getAdapter(String.class);
          }
          _string_adapter.write(jsonWriter, object.payerIdValue());
        }
        jsonWriter.name("payeeIdType");
        if (object.payeeIdType() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> _string_adapter = string_adapter;
          if (_string_adapter == null) {
            string_adapter = _string_adapter = gson.getAdapter(String.class);
          }
          _string_adapter.write(jsonWriter, object.payeeIdType());
        }
        jsonWriter.name("payeeIdValue");
        if (object.payeeIdValue() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> _string_adapter = string_adapter;
          if (_string_adapter == null) {
            string_adapter = _string_adapter = gson.getAdapter(String.class);
          }
          _string_adapter.write(jsonWriter, object.payeeIdValue());
        }
        jsonWriter.name("payeeLabel");
        if (object.payeeLabel() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> _string_adapter = string_adapter;
          if (_string_adapter == null) {
            string_adapter = _string_adapter = gson.getAdapter(String.class);
          }
          _string_adapter.write(jsonWriter, object.payeeLabel());
        }
        jsonWriter.endObject();
      }
    }

    @Override
    public final TransferCreateRequest read(
        final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null request, and the token is consumed so the reader stays
      // in step with the stream.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      TransferCreateRequest.Builder _binder = TransferCreateRequest.builder();
      while (jsonReader.hasNext()) {
        final String _jsonKeyName = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, which leaves that builder property
        // unset just as if the key were absent. For example, {"label":null} sets no label.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched case-sensitively. A repeated key calls the same setter again, so the
        // last value wins.
        switch (_jsonKeyName) {
          case "amount": {
            // The ternary fills the cache on the first read, the same way the explicit check does
            // in write.
            _binder.amount(
                ((TypeAdapter<Amount>) 
                    (amount_adapter == null 
                        ? (amount_adapter = gson.getAdapter(Amount.class)) 
                        : amount_adapter)).read(jsonReader));
            break;
          }
          case "label": {
            _binder.label(
                ((TypeAdapter<String>) 
                    (string_adapter == null 
                        ? (string_adapter = gson.getAdapter(String.class)) 
                        : string_adapter)).read(jsonReader));
            break;
          }
          case "type": {
            _binder.type(
                ((TypeAdapter<String>) 
                    (string_adapter == null 
                        ? (string_adapter = gson.getAdapter(String.class)) 
                        : string_adapter)).read(jsonReader));
            break;
          }
          case "payerIdType": {
            _binder.payerIdType(
                ((TypeAdapter<String>) 
                    (string_adapter == null 
                        ? (string_adapter = gson.getAdapter(String.class)) 
                        : string_adapter)).read(jsonReader));
            break;
          }
          case "payerIdValue": {
            _binder.payerIdValue(
                ((TypeAdapter<String>) 
                    (string_adapter == null 
                        ? (string_adapter = gson.getAdapter(String.class)) 
                        : string_adapter)).read(jsonReader));
            break;
          }
          case "payeeIdType": {
            _binder.payeeIdType(
                ((TypeAdapter<String>) 
                    (string_adapter == null 
                        ? (string_adapter = gson.getAdapter(String.class)) 
                        : string_adapter)).read(jsonReader));
            break;
          }
          case "payeeIdValue": {
            _binder.payeeIdValue(
                ((TypeAdapter<String>) 
                    (string_adapter == null 
                        ? (string_adapter = gson.getAdapter(String.class)) 
                        : string_adapter)).read(jsonReader));
            break;
          }
          case "payeeLabel": {
            _binder.payeeLabel(
                ((TypeAdapter<String>) 
                    (string_adapter == null 
                        ? (string_adapter = gson.getAdapter(String.class)) 
                        : string_adapter)).read(jsonReader));
            break;
          }
          // An unknown key is skipped together with its whole value, nested objects included, so
          // extra fields from the server do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any property whose key was missing or null reaches build() unset, and the builder decides
      // how to handle that.
      return _binder.build();
    }

    @Override
    public String toString() {
      // This names the adapter as TypeAdapter(TransferCreateRequest) when it is logged or
      // inspected.
      return "TypeAdapter(" + "TransferCreateRequest" + ")";
    }
  }
}
