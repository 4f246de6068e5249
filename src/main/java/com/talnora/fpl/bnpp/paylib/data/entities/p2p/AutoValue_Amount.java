/*
 * Concrete Amount class plus its Gson adapter for a JSON object with currencyCode and value keys.
 * Unlike the constructor-based adapters, read feeds each field into an Amount.Builder as it is met
 * and calls build() at the end, so whatever build() enforces also applies to parsed input. write
 * emits both keys in a fixed order, with nulls written explicitly.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

final class AutoValue_Amount extends $AutoValue_Amount {

  public AutoValue_Amount(
      final String currencyCode,
      final BigDecimal value) {
    super(currencyCode, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Amount> {
    private final Gson gson;

    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Both adapters are fetched from Gson on first use and cached; the BigDecimal adapter decides
     * how a JSON number becomes the value.
     */
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Amount read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // A new builder for each object read, so nothing carries over between parsed amounts.
      Amount.Builder builder = Amount.builder();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null field never reaches the builder and leaves that property unset, the same as a
        // missing key.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "currencyCode":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.currencyCode(stringAdapter.read(reader));
              break;
            }

          case "value":
            {
              TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
              if (bigDecimalAdapter == null) {
                this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
              }
              // E.g. {"currencyCode":"EUR","value":12.50,"note":"x"} sets both properties and the
              // note key falls to the default branch and is skipped.
              builder.value(bigDecimalAdapter.read(reader));
              break;
            }

          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return builder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, Amount object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("currencyCode");
      // A null currencyCode or value is written as an explicit JSON null, so both keys always
      // appear in the output.
      if (object.currencyCode() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.currencyCode());
      }
      writer.name("value");
      if (object.value() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(writer, object.value());
      }
      writer.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Amount" + ")";
    }
  }
}
