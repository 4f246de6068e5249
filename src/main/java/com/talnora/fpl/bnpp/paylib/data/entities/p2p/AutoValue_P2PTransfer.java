/*
 * Concrete subclass of $AutoValue_P2PTransfer whose constructor passes all thirteen properties up
 * unchanged, together with a Gson adapter that maps a P2PTransfer to and from a flat JSON object.
 * The adapter fetches one delegate adapter per property from the shared Gson on first use and
 * caches it in a field. A Date, BigDecimal or map property is therefore encoded however that Gson
 * instance is configured. read and write use the same thirteen key names. Keys that are absent or
 * null on input leave the matching property null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

final class AutoValue_P2PTransfer extends $AutoValue_P2PTransfer {

  AutoValue_P2PTransfer(String id, String state, Date creationDate, String label, String payerIdType, String payerIdValue, String maskedPayerIban, String payeeIdType, String payeeIdValue, String payeeLabel, BigDecimal amount, String currency, Map<String, String> parameters) {
    // The argument order here must match the superclass constructor; most parameters are Strings,
    // so a swap would compile and silently mix up values.
    super(id, state, creationDate, label, payerIdType, payerIdValue, maskedPayerIban, payeeIdType, payeeIdValue, payeeLabel, amount, currency, parameters);
  }

  /**
   * Reads and writes P2PTransfer as a JSON object keyed by its property names; unknown names are
   * skipped and null values are written as JSON null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<P2PTransfer> {
    /**
     * The Gson instance every delegate adapter is taken from; the fields below hold what it
     * returned.
     */
    private final Gson gson;

    /**
     * Each cache field starts null and is filled on the first read or write that needs it;
     * volatile lets a thread see an adapter another thread stored without locking.
     */
    private volatile TypeAdapter<String> idAdapter;
    private volatile TypeAdapter<String> stateAdapter;
    private volatile TypeAdapter<Date> creationDateAdapter;
    private volatile TypeAdapter<String> labelAdapter;
    private volatile TypeAdapter<String> payerIdTypeAdapter;
    private volatile TypeAdapter<String> payerIdValueAdapter;
    private volatile TypeAdapter<String> maskedPayerIbanAdapter;
    private volatile TypeAdapter<String> payeeIdTypeAdapter;
    private volatile TypeAdapter<String> payeeIdValueAdapter;
    private volatile TypeAdapter<String> payeeLabelAdapter;
    private volatile TypeAdapter<BigDecimal> amountAdapter;
    private volatile TypeAdapter<String> currencyAdapter;
    private volatile TypeAdapter<Map<String, String>> parametersAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> idAdapter() {
      // The field is read once into a local, so the null test and the return use the same value
      // even if another thread writes the field meanwhile.
      TypeAdapter<String> adapter = this.idAdapter;
      if (adapter == null) {
        // Two threads racing here may both call getAdapter and both store the result; either
        // stored adapter serves, so no lock is taken.
        this.idAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> stateAdapter() {
      TypeAdapter<String> adapter = this.stateAdapter;
      if (adapter == null) {
        this.stateAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Date> creationDateAdapter() {
      TypeAdapter<Date> adapter = this.creationDateAdapter;
      if (adapter == null) {
        // Dates go through whatever Date adapter the Gson instance holds, so its date format
        // settings decide the JSON text.
        this.creationDateAdapter = adapter = (TypeAdapter<Date>) gson.getAdapter(TypeToken.get(Date.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> labelAdapter() {
      TypeAdapter<String> adapter = this.labelAdapter;
      if (adapter == null) {
        this.labelAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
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

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> maskedPayerIbanAdapter() {
      TypeAdapter<String> adapter = this.maskedPayerIbanAdapter;
      if (adapter == null) {
        this.maskedPayerIbanAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> payeeIdTypeAdapter() {
      TypeAdapter<String> adapter = this.payeeIdTypeAdapter;
      if (adapter == null) {
        this.payeeIdTypeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> payeeIdValueAdapter() {
      TypeAdapter<String> adapter = this.payeeIdValueAdapter;
      if (adapter == null) {
        this.payeeIdValueAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> payeeLabelAdapter() {
      TypeAdapter<String> adapter = this.payeeLabelAdapter;
      if (adapter == null) {
        this.payeeLabelAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<BigDecimal> amountAdapter() {
      TypeAdapter<BigDecimal> adapter = this.amountAdapter;
      if (adapter == null) {
        // Gson's BigDecimal adapter keeps the number exactly, scale included: "10.50" reads back
        // with scale 2, with no rounding through double.
        this.amountAdapter = adapter = (TypeAdapter<BigDecimal>) gson.getAdapter(TypeToken.get(BigDecimal.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> currencyAdapter() {
      TypeAdapter<String> adapter = this.currencyAdapter;
      if (adapter == null) {
        this.currencyAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Map<String, String>> parametersAdapter() {
      TypeAdapter<Map<String, String>> adapter = this.parametersAdapter;
      if (adapter == null) {
        // getParameterized builds the Map<String, String> type at runtime, so map values are read
        // as strings. It returns a wildcard token, which is why the cast is unchecked.
        this.parametersAdapter = adapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
      }
      return adapter;
    }

    @Override
    public P2PTransfer read(JsonReader reader) throws IOException {
      // A JSON null at the top level gives a null transfer rather than a transfer with all
      // properties null.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      // beginObject requires the next token to be an object; an array or primitive here makes the
      // reader throw.
      reader.beginObject();
      // Every property starts null so that keys missing from the input stay null in the result.
      String id = null;
      String state = null;
      Date creationDate = null;
      String label = null;
      String payerIdType = null;
      String payerIdValue = null;
      String maskedPayerIban = null;
      String payeeIdType = null;
      String payeeIdValue = null;
      String payeeLabel = null;
      BigDecimal amount = null;
      String currency = null;
      Map<String, String> parameters = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value is consumed and ignored, so {"amount":null} leaves amount null exactly as
        // if the key were absent.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Each case assigns, so a key repeated in the input keeps its last value.
        switch (_name) {
          case "id":
            id = idAdapter().read(reader);
            break;
          case "state":
            state = stateAdapter().read(reader);
            break;
          case "creationDate":
            creationDate = creationDateAdapter().read(reader);
            break;
          case "label":
            label = labelAdapter().read(reader);
            break;
          case "payerIdType":
            payerIdType = payerIdTypeAdapter().read(reader);
            break;
          case "payerIdValue":
            payerIdValue = payerIdValueAdapter().read(reader);
            break;
          case "maskedPayerIban":
            maskedPayerIban = maskedPayerIbanAdapter().read(reader);
            break;
          case "payeeIdType":
            payeeIdType = payeeIdTypeAdapter().read(reader);
            break;
          case "payeeIdValue":
            payeeIdValue = payeeIdValueAdapter().read(reader);
            break;
          case "payeeLabel":
            payeeLabel = payeeLabelAdapter().read(reader);
            break;
          case "amount":
            amount = amountAdapter().read(reader);
            break;
          case "currency":
            currency = currencyAdapter().read(reader);
            break;
          case "parameters":
            parameters = parametersAdapter().read(reader);
            break;
          default:
            // Unknown keys are skipped with their whole value, nested content included, so new
            // server fields do not break parsing.
            reader.skipValue();
        }
      }
      reader.endObject();
      // The constructor receives the collected values in its parameter order, null for each key
      // not seen.
      return new AutoValue_P2PTransfer(id, state, creationDate, label, payerIdType, payerIdValue, maskedPayerIban, payeeIdType, payeeIdValue, payeeLabel, amount, currency, parameters);
    }

    @Override
    public void write(JsonWriter writer, P2PTransfer object) throws IOException {
      // A null transfer is written as a bare JSON null, matching what read returns for one.
      if (object == null) {
        writer.nullValue();
        return;
      }
      // All thirteen names are written in a fixed order whether or not the value is set, so the
      // output always carries every key.
      writer.beginObject();
      writer.name("id");
      // Null values are written directly as JSON null, so the delegate adapters below only ever
      // receive non-null values.
      if (object.id() == null) {
        writer.nullValue();
      } else {
        idAdapter().write(writer, object.id());
      }
      writer.name("state");
      if (object.state() == null) {
        writer.nullValue();
      } else {
        stateAdapter().write(writer, object.state());
      }
      writer.name("creationDate");
      if (object.creationDate() == null) {
        writer.nullValue();
      } else {
        // The date is written by the Gson Date adapter fetched once above, the same one read uses.
        creationDateAdapter().write(writer, object.creationDate());
      }
      writer.name("label");
      if (object.label() == null) {
        writer.nullValue();
      } else {
        labelAdapter().write(writer, object.label());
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
      writer.name("maskedPayerIban");
      if (object.maskedPayerIban() == null) {
        writer.nullValue();
      } else {
        maskedPayerIbanAdapter().write(writer, object.maskedPayerIban());
      }
      writer.name("payeeIdType");
      if (object.payeeIdType() == null) {
        writer.nullValue();
      } else {
        payeeIdTypeAdapter().write(writer, object.payeeIdType());
      }
      writer.name("payeeIdValue");
      if (object.payeeIdValue() == null) {
        writer.nullValue();
      } else {
        payeeIdValueAdapter().write(writer, object.payeeIdValue());
      }
      writer.name("payeeLabel");
      if (object.payeeLabel() == null) {
        writer.nullValue();
      } else {
        payeeLabelAdapter().write(writer, object.payeeLabel());
      }
      writer.name("amount");
      if (object.amount() == null) {
        writer.nullValue();
      } else {
        // The BigDecimal is written through the same cached adapter that read uses.
        amountAdapter().write(writer, object.amount());
      }
      writer.name("currency");
      if (object.currency() == null) {
        writer.nullValue();
      } else {
        currencyAdapter().write(writer, object.currency());
      }
      writer.name("parameters");
      if (object.parameters() == null) {
        writer.nullValue();
      } else {
        // The map is written as a nested JSON object of string pairs by the parameterized Map
        // adapter.
        parametersAdapter().write(writer, object.parameters());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      // Identifies the adapter by the type it handles and says nothing about any transfer's
      // content.
      return "TypeAdapter(" + "P2PTransfer" + ")";
    }
  }
}
