/*
 * Concrete peer-to-peer service error plus the Gson TypeAdapter that reads and writes it as a
 * two-member JSON object with errorCode and serviceName. Writing goes through the
 * P2PServiceErrorBase accessors, while reading gathers both members first and then constructs a
 * P2PServiceError, whose parent constructor rejects nulls.
 */
package com.talnora.fpl.bnpp.paylib.domain.exception;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class P2PServiceError extends BaseP2PServiceError {


    public P2PServiceError(final String errorCode, final String serviceName) {
        super(errorCode, serviceName);
    }

    /**
     * Serializes any P2PServiceErrorBase and deserializes either to null or to a P2PServiceError;
     * P2PServiceErrorBase.typeAdapter hands out this class.
     */
    public static final class P2PServiceErrorTypeAdapter extends TypeAdapter<P2PServiceErrorBase> {
        public final Gson gson;
        /**
         * String adapter fetched from Gson on first use and then reused; volatile so a value set
         * by one thread is seen by others.
         */
        public volatile TypeAdapter<String> stringAdapter;

        public P2PServiceErrorTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, P2PServiceErrorBase object) throws IOException {
            // A null error is written as a JSON null rather than an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // For errorCode "E12" and serviceName "transfer" the output is
            // {"errorCode":"E12","serviceName":"transfer"}.
            jsonWriter.beginObject();
            jsonWriter.name("errorCode");

            // Null members are written as JSON null; instances built through BaseP2PServiceError
            // never hold them, but other subclasses are accepted here.
            if (object.getErrorCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getErrorCode());
            }
            jsonWriter.name("serviceName");

            if (object.getServiceName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getServiceName());
            }
            jsonWriter.endObject();
        }

        @Override
        public P2PServiceErrorBase read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String errorCode = null;
            String serviceName = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A member whose value is null is consumed and skipped, leaving its local variable
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "errorCode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        errorCode = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "serviceName": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        serviceName = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown members are skipped, so
                    // {"errorCode":"E12","serviceName":"x","extra":1} still reads as error E12 for
                    // service x.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // If errorCode or serviceName was absent or null, this constructor throws
            // NullPointerException instead of returning a partial error.
            return new P2PServiceError(errorCode, serviceName);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "P2PServiceError" + ")";
        }
    }
}
