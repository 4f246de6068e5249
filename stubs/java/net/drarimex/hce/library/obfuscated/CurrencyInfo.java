// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class CurrencyInfo {

    public static TypeAdapter<CurrencyInfo> typeAdapter(final Gson gson) {
        return ReflectiveAdapters.of(CurrencyInfo.class);
    }
}
