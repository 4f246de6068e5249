package com.talnora.fpl.ita.secu.bw.client.crypto.checker;

import com.talnora.fpl.ita.secu.bw.client.BWLogger;
import com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries.CryptoOperation;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidArgumentCryptoException;

/**
 * Common argument checks
 */
public class CryptoArgumentChecker {

    /** a logger */
    private static final BWLogger logger = BWLogger
            .getLogger(CryptoArgumentChecker.class);

    /**
     * check String arguments
     * 
     * @param operationType
     *            the operation type for a log message
     * @param argumentName
     *            the argument name for a log message
     * @param argumentValue
     *            the argument for a log message
     * @throws InvalidArgumentCryptoException
     *             the String argument is null or empty
     **/
    public static void stringNotNullOrEmpty(final CryptoOperation operationType,
    		final String argumentName, final String argumentValue) throws InvalidArgumentCryptoException {

        if ((argumentValue == null) || argumentValue.isEmpty()) {
            throw new InvalidArgumentCryptoException(logger, operationType,
                    argumentName, "the string argument is null or empty");
        }
    }

    /**
     * Check argument is not null argument
     * 
     * @param operationType
     *            operation type for a log message
     * @param argumentName
     *            the argument name for a log message
     * @param argument
     *            the argument to check for null if null this method throws an
     *            exception
     * @throws InvalidArgumentCryptoException
     *             if argument is null
     */
    public static void notNull(final CryptoOperation operationType,
            final String argumentName, final Object argument) throws InvalidArgumentCryptoException {
        if (argument == null) {
            throw new InvalidArgumentCryptoException(logger, operationType,
                    argumentName, "the argument is null");
        }
    }

}
