/*
 * Converts between the GenericError type and a JSON object with the keys code, message and
 * description, and builds a GenericErrorEntity on read. The Integer and String adapters are
 * fetched lazily from the bound Gson instance and cached for both directions. write emits the
 * three keys in a fixed order with explicit nulls. read takes them in any order and falls back to
 * 0 or null for anything missing.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GenericErrorEntity extends BaseGenericError {

    public GenericErrorEntity(int code, String message, String description) {
        super(code, message, description);
    }

    /**
     * For any JSON object, read produces a GenericErrorEntity, whatever GenericError
     * implementation was passed to write.
     */
    public static final class GenericErrorEntityAdapter extends TypeAdapter<GenericError> {

        public final Gson gson;
        /**
         * Whichever of write or read needs these first fills them from gson. They are volatile so
         * a value stored by one thread is seen by others, and a race costs only a repeated lookup.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        public GenericErrorEntityAdapter(Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter out, GenericError value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("code");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
            }
            integerAdapter.write(out, value.code());
            out.name("message");
            // A null message or description is still written under its key as an explicit null, so
            // a non-null value gives an object with all three names.
            if (value.message() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.message());
            }
            out.name("description");
            if (value.description() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.description());
            }

            out.endObject();
        }

        @Override
        public GenericError read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // code defaults to 0 when its key is missing or null; e.g. {"message":"x"} reads as
            // code 0, message "x", description null.
            int code = 0;
            String message = null;
            String description = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Peeking after the name lets a JSON null be consumed before the switch, so no
                // typed adapter is handed a null token and the unboxing into code never receives
                // null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "code": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        code = integerAdapter.read(in);
                        break;
                    }
                    case "message": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        message = stringAdapter.read(in);
                        break;
                    }
                    case "description": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        description = stringAdapter.read(in);
                        break;
                    }
                    // Unrecognised keys are skipped with their whole value.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // endObject needs every name and value inside to have been consumed, which the skip
            // branch ensures for unknown keys.
            in.endObject();
            return new GenericErrorEntity(code, message, description);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "GenericError" + ")";
        }
    }
}
