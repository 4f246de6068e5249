package com.talnora.fpl.bnpp.keypass.obfuscated;

/**
 * Marker interface which any view must implement (only to indicate it's a view).
 */
public interface BaseView {
}
