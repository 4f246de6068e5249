package com.brataza.cci.mobile.module.transaction.response.common.businessmodel;

/**
 * An error handed to a ResponseCallback: its message and code, and the position of the list item
 * that the request was made for.
 */
public class ErrorResponseBM {

    public String errorMessage;

    public String errorCode;

    public int itemPosition;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
