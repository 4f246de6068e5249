// Stand-in for the card emulation SDK, which cannot be had.
package shared.hce.common.model.card.issuer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import net.drarimex.hce.library.obfuscated.ReflectiveAdapters;

public class IssuerInfo {

    public static TypeAdapter<IssuerInfo> typeAdapter(final Gson gson) {
        return ReflectiveAdapters.of(IssuerInfo.class);
    }
}
