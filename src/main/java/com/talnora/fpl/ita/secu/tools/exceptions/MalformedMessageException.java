/*
 * Checked exception whose constructor prefixes "The message is malformed: " to the given text. It
 * then logs that full text at error level through an instance logger.
 */
package com.talnora.fpl.ita.secu.tools.exceptions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MalformedMessageException extends Exception {
    public final Logger logger = LoggerFactory.getLogger(MalformedMessageException.class);
    public MalformedMessageException(String message){
        super("The message is malformed: " + message);
        logger.error(this.getMessage());
    }
}
