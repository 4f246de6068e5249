// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class TransactionStatus {

    public static TypeAdapter<TransactionStatus> typeAdapter(final Gson gson) {
        return ReflectiveAdapters.of(TransactionStatus.class);
    }
}
