/*
 * Unchecked exception that carries a P2PServiceErrorBase, readable through the public field or
 * through getError.
 */
package com.talnora.fpl.bnpp.paylib.data.exception;

import com.talnora.fpl.bnpp.paylib.domain.exception.P2PServiceErrorBase;

public class P2PHttpException extends RuntimeException {

    public final P2PServiceErrorBase error;

    public P2PHttpException(P2PServiceErrorBase error) {
        this.error = error;
    }

    public P2PServiceErrorBase getError() {
        return error;
    }
}
