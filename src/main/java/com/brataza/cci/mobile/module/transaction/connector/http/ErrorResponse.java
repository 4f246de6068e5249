/*
 * Gson binding for a server error body, filled in by HttpException from the error stream text.
 * Each SerializedName matches a JSON key, and a key missing from the body leaves its field null.
 */
package com.brataza.cci.mobile.module.transaction.connector.http;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("traceId")
    public String traceId;

    @SerializedName("correlationId")
    public String correlationId;

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("xLogId")
    public String xLogId;

    public String getTraceId() {
        return traceId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getxLogId() {
        return xLogId;
    }

    /**
     * Prints all five fields, writing a null field as the text null.
     */
    @Override
    public String toString() {
        return "ErrorResponse{" +
                "traceId='" + traceId + '\'' +
                ", code='" + code + '\'' +
                ", correlationId='" + correlationId + '\'' +
                ", message='" + message + '\'' +
                ", xLogId='" + xLogId + '\'' +
                '}';
    }

}
