/*
 * Holds the status of a reply to a payment control call and converts it to and from JSON with a
 * Gson TypeAdapter. Reading builds a Status from the "status" object and ignores every other key.
 * When "status" is absent, null or not an object, the result falls back to code 0, sub-code 0 and
 * an empty message. Writing emits the same shape, or a JSON null for a null status.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.bnpp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * What the payment service answers to a control call ("controleVirement"): its status, whose
 * non-zero code or sub-code refuses the transfer, with a message for the user.
 */
public class BnppPaymentInfo {

    public final Status status;

    public BnppPaymentInfo(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The Gson argument is unused, and each call returns a new Adapter that keeps no state.
     */
    public static TypeAdapter<BnppPaymentInfo> typeAdapter(Gson gson) {
        return new Adapter();
    }

    /** The return code, sub-code and message of a control call. */
    public static class Status {
        public final int code;
        public final int subCode;
        public final String message;

        public Status(int code, int subCode, String message) {
            this.code = code;
            this.subCode = subCode;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public int getSubCode() {
            return subCode;
        }

        public String getMessage() {
            return message;
        }
    }

    /** {"status": {"code": 0, "subCode": 0, "message": "..."}}; a missing status reads as 0, 0. */
    static final class Adapter extends TypeAdapter<BnppPaymentInfo> {
        @Override
        public void write(JsonWriter out, BnppPaymentInfo value) throws IOException {
            // A null value is written as JSON null, matching read, which returns null when it
            // meets a null token.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("status");
            Status status = value.getStatus();
            // A null status is written as "status": null, but read accepts only an object there,
            // so this reads back as the default 0, 0, "".
            if (status == null) {
                out.nullValue();
            } else {
                out.beginObject();
                out.name("code").value(status.code);
                out.name("subCode").value(status.subCode);
                out.name("message").value(status.message);
                out.endObject();
            }
            out.endObject();
        }

        @Override
        public BnppPaymentInfo read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The default stays in place when no usable "status" object appears. For example, {}
            // reads as code 0, sub-code 0 and message "".
            Status status = new Status(0, 0, "");
            in.beginObject();
            while (in.hasNext()) {
                // nextName is consumed before peek is checked, so a non-object "status" value
                // reaches skipValue. If "status" appears twice, the last object wins.
                if ("status".equals(in.nextName()) && in.peek() == JsonToken.BEGIN_OBJECT) {
                    int code = 0;
                    int subCode = 0;
                    String message = "";
                    in.beginObject();
                    while (in.hasNext()) {
                        String name = in.nextName();
                        // A null member is consumed and keeps its default. For example, {"code":
                        // null, "subCode": 3} gives code 0 and sub-code 3.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                        } else if ("code".equals(name)) {
                            // JsonReader.nextInt throws when the value cannot be read as an int,
                            // and that ends the whole read.
                            code = in.nextInt();
                        } else if ("subCode".equals(name)) {
                            subCode = in.nextInt();
                        } else if ("message".equals(name)) {
                            message = in.nextString();
                        } else {
                            in.skipValue();
                        }
                    }
                    in.endObject();
                    // A member missing from the status object keeps 0, or the empty string for the
                    // message.
                    status = new Status(code, subCode, message);
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new BnppPaymentInfo(status);
        }
    }
}
