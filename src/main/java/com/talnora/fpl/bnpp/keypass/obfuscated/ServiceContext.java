/*
 * Empty class with no fields or methods, supplied by ServiceContextFactory.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class ServiceContext {
}
