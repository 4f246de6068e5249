package com.talnora.fpl.bnpp.paylib.data.entities;

/** An error that the wallet server answers with: its code, message and description. */
public abstract class GenericError {

    public abstract int code();

    public abstract String message();

    public abstract String description();
}
