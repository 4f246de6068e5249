/*
 * Checked IOException that wraps a cause and adds a final detail string alongside it.
 */
package com.talnora.fpl.bnpp.paylib.data.exception;

import java.io.IOException;

/**
 * An exception which encompasses IO errors.
 */
public class MPaiementIOException extends IOException {

    public final String detail;

    public MPaiementIOException(String detail, Throwable cause) {
        super(cause);
        this.detail = detail;
    }
}
