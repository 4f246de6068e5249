/*
 * Base Gson response body with the fields the response classes here share: error message, return
 * code, return label and validation errors. Subclasses add their own fields.
 */
package com.ta.android.protocol.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FOMOBV2Response {

    /**
     * If a key is missing from the JSON, Gson leaves the matching field null, because no
     * constructor sets a default. Callers must therefore check for null.
     */
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("return_code")
    private String returnCode;
    @SerializedName("return_label")
    private String returnLabel;
    /**
     * This list is null, not empty, when the key validation_errors is absent from the response.
     */
    @SerializedName("validation_errors")
    private List<String> validationErrors;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnLabel() {
        return returnLabel;
    }

    public List<String> getValidationErrors() {
        return validationErrors;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnLabel(String returnLabel) {
        this.returnLabel = returnLabel;
    }

    public void setValidationErrors(List<String> validationErrors) {
        this.validationErrors = validationErrors;
    }
}
