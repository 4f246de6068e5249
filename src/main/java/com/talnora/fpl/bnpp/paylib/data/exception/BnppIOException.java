package com.talnora.fpl.bnpp.paylib.data.exception;

import java.io.IOException;

/**
 * An exception which encompasses IO errors.
 */
public class BnppIOException extends IOException {

    /**
     * Public and mutable; left null unless a caller sets it.
     */
    public String detail;

    public String getDetail() {
        return detail;
    }
}
