/*
 * Plain checked exception with only the implicit no-argument constructor, so it carries no message
 * or cause.
 */
package com.talnora.fpl.ita.secu.tools.exceptions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncodingException extends Exception {
    private final static Logger logger = LoggerFactory.getLogger(EncodingException.class);
}
