/*
 * Converts between the ProfileList type and a JSON object with a single transactions key holding
 * an array of ProfileDetails, and builds a HistoryListEntity on read. The list adapter comes from
 * the bound Gson instance through a parameterized type token and is cached after first use. Gson's
 * adapter for ProfileDetails reads and writes each element. A null list is written as null, and a
 * missing or null key reads back as a null list.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileList;

import java.io.IOException;
import java.util.List;

public final class HistoryListEntity extends AbstractHistoryListResponse {

    public HistoryListEntity(List<ProfileDetails> transactions) {
        super(transactions);
    }

    public static final class HistoryListEntityAdapter extends TypeAdapter<ProfileList> {

        public final Gson gson;
        /**
         * Typed as a list of ProfileDetails; the adapter is built from a parameterized TypeToken
         * because Java has no class literal for List<ProfileDetails>.
         */
        public volatile TypeAdapter<List<ProfileDetails>> transactionListAdapter;

        public HistoryListEntityAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ProfileList value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("transactions");
            // A null list is written as a JSON null; an empty list still goes through the list
            // adapter and comes out as [].
            if (value.profiles() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<ProfileDetails>> transactionListAdapter = this.transactionListAdapter;
                if (transactionListAdapter == null) {
                    // getParameterized returns a TypeToken of unknown type, so the adapter must be
                    // cast. The cast is unchecked and holds only because the token is built from
                    // List and ProfileDetails exactly as here.
                    this.transactionListAdapter = transactionListAdapter = (TypeAdapter<List<ProfileDetails>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ProfileDetails.class));
                }
                transactionListAdapter.write(out, value.profiles());
            }
            out.endObject();
        }

        @Override
        public ProfileList read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // A missing or null transactions key leaves this null, whereas [] gives an empty list,
            // so callers can tell the two apart.
            List<ProfileDetails> transactions = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "transactions": {
                        TypeAdapter<List<ProfileDetails>> transactionListAdapter = this.transactionListAdapter;
                        if (transactionListAdapter == null) {
                            this.transactionListAdapter = transactionListAdapter = (TypeAdapter<List<ProfileDetails>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ProfileDetails.class));
                        }
                        // Each array element is read by the adapter Gson holds for ProfileDetails.
                        transactions = transactionListAdapter.read(in);
                        break;
                    }
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new HistoryListEntity(transactions);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "HistoryResponse.HistoryListResponse" + ")";
        }
    }
}
