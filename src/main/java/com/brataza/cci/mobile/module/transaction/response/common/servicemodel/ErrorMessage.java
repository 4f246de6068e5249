/*
 * Serializable error entry mapped by Gson, with severity, code and label all kept as raw strings.
 */
package com.brataza.cci.mobile.module.transaction.response.common.servicemodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Service Model for ErrorMessage
 */

public class ErrorMessage implements Serializable {

    @SerializedName("severity")
    public String severity;

    @SerializedName("code")
    public String code;

    @SerializedName("label")
    public String label;

    /**
     * Assigns all three fields as given, including nulls.
     */
    public ErrorMessage(String severity, String code, String label) {
        this.severity = severity;
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getSeverity() {
        return severity;
    }

    @Override public String toString() {
        return "errorMessage{" +
                "severity='" + severity + '\'' +
                ", code='" + code + '\'' +
                ", label=" + label +
                '}';
    }
}
