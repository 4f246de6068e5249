package com.jalrilor.sdk;

/**
 * Common type of the callbacks passed to file resolvers.
 */
public interface FileCallbackBase {
}
