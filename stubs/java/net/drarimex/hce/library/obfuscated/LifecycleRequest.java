// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class LifecycleRequest {

    public static TypeAdapter<LifecycleRequest> typeAdapter(final Gson gson) {
        return ReflectiveAdapters.of(LifecycleRequest.class);
    }
}
