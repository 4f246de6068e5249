package com.talnora.fpl.bnpp.keypass.interfaces;

/**
 * Exposes an identifier
 */
public interface Identifiable {

    /**
     * Identifier value
     * @return String
     */
    String getIdentifier();
}
