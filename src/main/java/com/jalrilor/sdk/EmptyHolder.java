/*
 * Declares a final class with no fields or methods of its own.
 */
package com.jalrilor.sdk;

public final class EmptyHolder {
}
