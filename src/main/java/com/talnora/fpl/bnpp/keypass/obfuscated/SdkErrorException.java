/*
 * Unchecked exception that carries a ResultCode with its message; the message goes to super and is
 * also kept in a private field.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class SdkErrorException extends RuntimeException {

    public ResultCode errorCode;
    private String message;

    public SdkErrorException(ResultCode code, String message) {
        super(message);
        this.errorCode = code;
        this.message = message;
    }

}
