/*
 * Empty class with no state, passed to ErrorReportingInterceptor's constructor.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class NetworkContext {
}
