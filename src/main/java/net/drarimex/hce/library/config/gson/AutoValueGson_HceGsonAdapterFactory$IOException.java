/*
 * Declares an unchecked exception with no members beyond those RuntimeException provides.
 */
package net.drarimex.hce.library.config.gson;

public class AutoValueGson_HceGsonAdapterFactory$IOException extends RuntimeException {
}
