package com.talnora.fpl.bnpp.keypass.interfaces;

/**
 * Marker interface
 */
public interface Marker2 {
}
