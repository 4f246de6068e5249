/*
 * Unchecked exception with no fields or message of its own.
 */
package com.talnora.fpl.bnpp.paylib.data.exception;

public class BnppCardMatchingException extends RuntimeException {}
