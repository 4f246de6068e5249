/*
 * Declares an interface with no methods for implementers to provide.
 */
package com.jalrilor.sdk;

public interface MarkerCallback {
}
