// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The one adapter source of the stand-in value types: Gson's reflective adapter, taken from a
 * plain Gson that does not hold the library's adapter factory, so that asking for it never comes
 * back to the factory.
 */
public final class ReflectiveAdapters {

    private static final Gson PLAIN = new Gson();

    private ReflectiveAdapters() {
    }

    public static <T> TypeAdapter<T> of(final Class<T> type) {
        return PLAIN.getAdapter(type);
    }
}
