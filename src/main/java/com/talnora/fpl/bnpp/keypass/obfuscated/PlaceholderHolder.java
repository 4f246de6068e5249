/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class PlaceholderHolder {
}
