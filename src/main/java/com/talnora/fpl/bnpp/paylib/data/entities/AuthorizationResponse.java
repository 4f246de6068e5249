/*
 * Converts between the Limit type and a JSON object with the keys result, date and number, and
 * builds an AuthorizationResponse on read. The adapter is bound to one Gson instance. It fetches
 * the String and Integer adapters from that instance the first time they are needed, and write and
 * read both reuse them from volatile fields. For a non-null value, write emits all three keys in
 * that fixed order and writes explicit nulls. read accepts the keys in any order, skips null
 * values and unknown keys, and uses null or 0 for anything absent.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails.Limit;

import java.io.IOException;

/**
 * Carries the three authorization values through the base class; read hands instances of it back
 * wherever a Limit is expected.
 */
public final class AuthorizationResponse extends BaseAuthorizationEntity {

    public AuthorizationResponse(String result, String date, int number) {
        super(result, date, number);
    }

    public static final class AuthorizationResponseAdapter extends TypeAdapter<Limit> {

        public final Gson gson;
        /**
         * The result and date branches of both write and read share this field, so one String
         * lookup serves all of them. If two threads race, each may look it up and one store wins,
         * with no other effect.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;

        public AuthorizationResponseAdapter(Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter out, Limit value) throws IOException {
            // A null Limit becomes a JSON null rather than an empty object, and read maps that
            // back to null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("result");
            if (value.result() == null) {
                out.nullValue();
            } else {
                // Copying the volatile field into a local means it is read once here, and the
                // adapter used is the one just checked.
                TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                if (stringAdapter1 == null) {
                    this.stringAdapter = stringAdapter1 = this.gson.getAdapter(String.class);
                }
                stringAdapter1.write(out, value.result());
            }
            out.name("date");
            if (value.date() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    this.stringAdapter = stringAdapter2 = this.gson.getAdapter(String.class);
                }
                stringAdapter2.write(out, value.date());
            }
            out.name("number");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
            }
            integerAdapter.write(out, value.number());
            out.endObject();
        }

        @Override
        public Limit read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String result = null;
            String date = null;
            // 0 is what a missing or null number key produces, so an object without number cannot
            // be told apart from one holding 0.
            int number = 0;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null for any key is consumed and leaves that field at its default; for
                // example {"result":null,"number":7} reads as result null, date null, number 7.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // If a key repeats, the later value overwrites the earlier one, because each case
                // just reassigns its local.
                switch (_name) {
                    case "result": {
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            this.stringAdapter = stringAdapter1 = this.gson.getAdapter(String.class);
                        }
                        result = stringAdapter1.read(in);
                        break;
                    }
                    case "date": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            this.stringAdapter = stringAdapter2 = this.gson.getAdapter(String.class);
                        }
                        date = stringAdapter2.read(in);
                        break;
                    }
                    case "number": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        number = integerAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not stop parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new AuthorizationResponse(result, date, number);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "HistoryResponse.TransactionResponse.Authorization" + ")";
        }
    }
}
