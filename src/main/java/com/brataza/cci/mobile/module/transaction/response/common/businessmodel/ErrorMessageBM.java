/*
 * Holds one error with a code, a label and a Severity. setSeverity turns a numeric string into the
 * enum, and for the value 2 it reads the shared ErrorLabelHelper instance, so that case depends on
 * the order type set there beforehand. The enum's declaration order doubles as its ranking, with
 * the earliest constant being the most severe.
 */
package com.brataza.cci.mobile.module.transaction.response.common.businessmodel;

import com.brataza.cci.mobile.module.core.utils.ErrorLabelHelper;

import java.util.Collections;
import java.util.List;

/**
 * Business Model for ErrorMessage
 */

public class ErrorMessageBM {

    public String code;
    public String label;
    public Severity severity;


    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSeverity(String severity) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so
        // such input leaves severity unchanged.
        int s = Integer.parseInt(severity);
        switch (s) {
            case 1:
                this.severity = Severity.ERROR;
                break;
            case 2:
                // Input "2" becomes ERROR when the order type is VALID, CONFIRM or CANCEL, and
                // WARNING otherwise; this setter does not produce ERROR_WARNING, which
                // Severity.getSeverity returns for 2.
                ErrorLabelHelper errorLabelHelper = ErrorLabelHelper.getInstance();
                if (errorLabelHelper.getOrderType() == ErrorLabelHelper.OrderType.VALID || errorLabelHelper.getOrderType() == ErrorLabelHelper.OrderType.CONFIRM || (errorLabelHelper.getOrderType() == ErrorLabelHelper.OrderType.CANCEL)) {
                    this.severity = Severity.ERROR;
                } else {
                    this.severity = Severity.WARNING;
                }
                break;
            case 3:
                this.severity = Severity.WARNING;
                break;
            case 4:
                this.severity = Severity.INFORMATIONAL;
                break;

            // Any other number, such as 0 or 5, yields INVALID.
            default:
                this.severity = Severity.INVALID;
        }

    }

    @Override public String toString() {
        return "ErrorMessageBM{" +
                "severity='" + severity + '\'' +
                ", code='" + code + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

    public enum Severity {
        ERROR, ERROR_WARNING, WARNING, INFORMATIONAL, INVALID;

        /**
         * Collections.min compares enum ordinals, so [WARNING, ERROR] gives ERROR; an empty list
         * throws NoSuchElementException.
         */
        public static Severity getHighest(List<Severity> severities) {
            return Collections.min(severities);


        }

        public static Severity getSeverity(int index) {
            switch (index) {
                case 1:
                    return ERROR;

                case 2:
                    return ERROR_WARNING;

                case 3:
                    return WARNING;

                case 4:
                    return INFORMATIONAL;
            }

            return INVALID;
        }
    }

}
