/*
 * Converts between the CustomerProfile type and a JSON object with a single data key, and builds a
 * HistoryEntity on read. The value of data is passed to whatever adapter the bound Gson instance
 * supplies for ProfileList. write takes that value from groups() and writes data as null when it
 * is absent. read leaves data null if the key is missing, null or never seen.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileList;

import java.io.IOException;

public final class HistoryEntity extends AbstractHistoryResponse {

    public HistoryEntity(ProfileList data) {
        super(data);
    }

    public static final class HistoryEntityAdapter extends TypeAdapter<CustomerProfile> {

        public final Gson gson;
        /**
         * Fetched from gson on first use and then reused by both write and read.
         */
        public volatile TypeAdapter<ProfileList> dataAdapter;

        public HistoryEntityAdapter(Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter out, CustomerProfile value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("data");
            // Writing an explicit null keeps the data key present for a profile without groups.
            if (value.groups() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ProfileList> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    this.dataAdapter = dataAdapter = this.gson.getAdapter(ProfileList.class);
                }
                dataAdapter.write(out, value.groups());
            }
            out.endObject();
        }

        @Override
        public CustomerProfile read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Stays null unless a non-null data value appears; an input of {} gives a
            // HistoryEntity whose data is null.
            ProfileList data = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        TypeAdapter<ProfileList> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null) {
                            this.dataAdapter = dataAdapter = this.gson.getAdapter(ProfileList.class);
                        }
                        data = dataAdapter.read(in);
                        break;
                    }
                    // Any other key is skipped with its value, so only data affects the result.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new HistoryEntity(data);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "HistoryResponse" + ")";
        }
    }
}
