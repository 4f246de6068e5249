/*
 * Turns P2PFeasabilityRequest into JSON and back with Gson. The nested adapter asks the Gson
 * instance once for an Amount adapter and for a String adapter for each payer property, caching
 * each in a volatile field. read() walks one JSON object, hands the amount value to the Amount
 * adapter as a nested object and the payer fields to String adapters, then passes all three to the
 * constructor. write() emits amount, payerIdType and payerIdValue in that order.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_P2PFeasabilityRequest extends $AutoValue_P2PFeasabilityRequest {

  AutoValue_P2PFeasabilityRequest(Amount amount, String payerIdType, String payerIdValue) {
    super(amount, payerIdType, payerIdValue);
  }

  /**
   * Reads and writes P2PFeasabilityRequest as a JSON object keyed by its property names; unknown names are
   * skipped and null values are written as JSON null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<P2PFeasabilityRequest> {
    private final Gson gson;

    /**
     * Each cache is filled on first use by its accessor and then reused for every read and write
     * through this adapter instance.
     */
    private volatile TypeAdapter<Amount> amountAdapter;
    private volatile TypeAdapter<String> payerIdTypeAdapter;
    private volatile TypeAdapter<String> payerIdValueAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Amount> amountAdapter() {
      // Reads the volatile field once so the check and the return agree; a race only means
      // getAdapter is called more than once.
      TypeAdapter<Amount> adapter = this.amountAdapter;
      if (adapter == null) {
        // Uses whatever adapter the Gson instance resolves for Amount, so how the nested amount
        // object is read and written depends on that instance's configuration.
        this.amountAdapter = adapter = (TypeAdapter<Amount>) gson.getAdapter(TypeToken.get(Amount.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> payerIdTypeAdapter() {
      TypeAdapter<String> adapter = this.payerIdTypeAdapter;
      if (adapter == null) {
        this.payerIdTypeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> payerIdValueAdapter() {
      TypeAdapter<String> adapter = this.payerIdValueAdapter;
      if (adapter == null) {
        this.payerIdValueAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @Override
    public P2PFeasabilityRequest read(JsonReader reader) throws IOException {
      // A top-level JSON null reads as a null request.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      Amount amount = null;
      String payerIdType = null;
      String payerIdValue = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null value is consumed and the property stays null, which makes the constructor
        // fail below.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "amount":
            amount = amountAdapter().read(reader);
            break;
          case "payerIdType":
            payerIdType = payerIdTypeAdapter().read(reader);
            break;
          case "payerIdValue":
            payerIdValue = payerIdValueAdapter().read(reader);
            break;
          default:
            // Unrecognised names have their whole value skipped, so the object can carry extra
            // fields.
            reader.skipValue();
        }
      }
      reader.endObject();
      // All three are required, and the constructor throws NullPointerException at the first one
      // absent or null, in the order amount, payerIdType, payerIdValue; for example an object with
      // only amount and payerIdType fails with "Null payerIdValue".
      return new AutoValue_P2PFeasabilityRequest(amount, payerIdType, payerIdValue);
    }

    @Override
    public void write(JsonWriter writer, P2PFeasabilityRequest object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      // Properties are always written in this fixed order, whatever order they were read in.
      writer.beginObject();
      writer.name("amount");
      // A null property is written as explicit JSON null instead of being omitted.
      if (object.amount() == null) {
        writer.nullValue();
      } else {
        amountAdapter().write(writer, object.amount());
      }
      writer.name("payerIdType");
      if (object.payerIdType() == null) {
        writer.nullValue();
      } else {
        payerIdTypeAdapter().write(writer, object.payerIdType());
      }
      writer.name("payerIdValue");
      if (object.payerIdValue() == null) {
        writer.nullValue();
      } else {
        payerIdValueAdapter().write(writer, object.payerIdValue());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      // Names the handled type so the adapter is recognisable in logs and debugger output.
      return "TypeAdapter(" + "P2PFeasabilityRequest" + ")";
    }
  }
}
