package net.drarimex.hce.library.config.gson;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson TypeAdapterFactory.
 */
public abstract class HceGsonAdapterFactory implements TypeAdapterFactory {
}
