/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package net.drarimex.hce.library.config.gson;

public class HceGsonAdapterFactory$Exception extends RuntimeException {
}
