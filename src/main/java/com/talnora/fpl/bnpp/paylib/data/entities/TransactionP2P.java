/*
 * Concrete peer-to-peer detail of a history transaction, made of seven strings (payment label,
 * phone and email, masked IBAN, status, and transfer label and reference), with a Gson adapter
 * mapping it to and from a JSON object. Reading starts every field at null, fills those whose key
 * appears with a non-null value, skips unknown keys and passes all seven to the constructor;
 * writing emits the seven keys in declaration order. A single String adapter, fetched lazily from
 * the supplied Gson, serves all fields in both directions.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TransactionP2P extends BaseTransactionP2P {

    /**
     * Parameter order matters: it must match the order in which read passes values, since all
     * seven are Strings and a swap would still compile.
     */
    public TransactionP2P(String paymentLabel,
                          String paymentPhone,
                          String paymentEmail,
                          String maskedIban,
                          String status,
                          String transferLabel,
                          String transferRef) {
        // Forwards all seven in the same order to BaseTransactionP2P.
        super(paymentLabel,
                paymentPhone,
                paymentEmail,
                maskedIban,
                status,
                transferLabel,
                transferRef);
    }

    /**
     * Typed to the P2P interface, so write can serialize any implementation using its accessors
     * only.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<HistoryResponse.TransactionResponse.P2P> {
        /**
         * Lazily set cache shared by every branch of read and write; volatile makes the stored
         * adapter visible across threads, and a race only fetches it twice.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Source of the String adapter, so any String adapter registered on this Gson is the one
         * used.
         */
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public HistoryResponse.TransactionResponse.P2P read(JsonReader jsonReader) throws IOException {
            // A JSON null where the object should be returns null, so callers must allow a missing
            // P2P part.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // All seven start null and stay so unless their key is present with a non-null value.
            String paymentLabel = null;
            String paymentPhone = null;
            String paymentEmail = null;
            String maskedIban = null;
            String status = null;
            String transferLabel = null;
            String transferRef = null;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are consumed and skipped before the switch; for example,
                // {"status":null,"transferRef":"R1"} leaves status null and sets transferRef to
                // R1.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and are case-sensitive; "PaymentLabel" would fall to default
                // and be skipped.
                switch (name) {
                    case "paymentLabel":
                        TypeAdapter<String> stringAdapter0 = this.stringAdapter;
                        if (stringAdapter0 == null) {
                            this.stringAdapter = stringAdapter0 = gson.getAdapter(String.class);
                        }
                        paymentLabel = stringAdapter0.read(jsonReader);
                        break;
                    case "paymentPhone":
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
                        }
                        paymentPhone = stringAdapter1.read(jsonReader);
                        break;
                    case "paymentEmail":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
                        }
                        paymentEmail = stringAdapter2.read(jsonReader);
                        break;
                    case "maskedIban":
                        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                        if (stringAdapter3 == null) {
                            this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
                        }
                        maskedIban = stringAdapter3.read(jsonReader);
                        break;
                    // status is a String here, unlike the int status of the card entity.
                    case "status":
                        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                        if (stringAdapter4 == null) {
                            this.stringAdapter = stringAdapter4 = gson.getAdapter(String.class);
                        }
                        status = stringAdapter4.read(jsonReader);
                        break;
                    case "transferLabel":
                        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                        if (stringAdapter5 == null) {
                            this.stringAdapter = stringAdapter5 = gson.getAdapter(String.class);
                        }
                        transferLabel = stringAdapter5.read(jsonReader);
                        break;
                    case "transferRef":
                        TypeAdapter<String> stringAdapter6 = this.stringAdapter;
                        if (stringAdapter6 == null) {
                            this.stringAdapter = stringAdapter6 = gson.getAdapter(String.class);
                        }
                        transferRef = stringAdapter6.read(jsonReader);
                        break;
                    // Any other key is skipped along with its value, nested objects included.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace so the reader is positioned after this object for the
            // caller.
            jsonReader.endObject();
            // Argument order mirrors the constructor; a swap would silently misplace values.
            return new TransactionP2P(paymentLabel, paymentPhone, paymentEmail, maskedIban, status, transferLabel,
                    transferRef);
        }

        @Override
        public void write(JsonWriter jsonWriter, HistoryResponse.TransactionResponse.P2P object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order matching the constructor's parameter order.
            jsonWriter.beginObject();
            jsonWriter.name("paymentLabel");
            // Every field follows the same pattern: nullValue for null, otherwise the cached
            // String adapter; with serializeNulls off, JsonWriter drops the key for a null value.
            if (object.paymentLabel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.paymentLabel());
            }
            jsonWriter.name("paymentPhone");
            // paymentPhone and paymentEmail are written as given, without reformatting.
            if (object.paymentPhone() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.paymentPhone());
            }
            jsonWriter.name("paymentEmail");
            if (object.paymentEmail() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.paymentEmail());
            }
            jsonWriter.name("maskedIban");
            // maskedIban is copied as a plain string; nothing here masks or checks it.
            if (object.maskedIban() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.maskedIban());
            }
            jsonWriter.name("status");
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.status());
            }
            jsonWriter.name("transferLabel");
            if (object.transferLabel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.transferLabel());
            }
            jsonWriter.name("transferRef");
            if (object.transferRef() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.transferRef());
            }
            // Closes the object after all seven keys; omitting it would leave the writer inside an
            // unfinished object.
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            // Constant label for logging the adapter, independent of its state.
            return "TypeAdapter(" + "HistoryResponse.TransactionResponse.P2P" + ")";
        }
    }
}
