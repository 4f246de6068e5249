/*
 * Calls AutoValueGson_HceGsonAdapterFactory and GsonUTCDateAdapter directly. The factory is
 * registered on a Gson so fromJson can build a WalletConfig, while a second instance is asked
 * which types it serves. The date adapter is called by hand with null contexts.
 */
package net.drarimex.hce.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

import net.drarimex.hce.library.config.gson.AutoValueGson_HceGsonAdapterFactory;
import net.drarimex.hce.library.config.gson.GsonUTCDateAdapter;
import net.drarimex.hce.library.obfuscated.CardProfile;
import net.drarimex.hce.library.obfuscated.WalletConfig;

import org.junit.Test;

/** The library's Gson set-up: the value types' factory and the UTC date adapter. */
public class GsonAdaptersTest {

    @Test
    public void factoryServesTheListedTypesOnly() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new AutoValueGson_HceGsonAdapterFactory()).create();
        AutoValueGson_HceGsonAdapterFactory factory = new AutoValueGson_HceGsonAdapterFactory();
        // The factory returns an adapter for the value types it lists and null for any other, here
        // Date, which lets Gson fall back to its other adapters.
        assertNotNull(factory.create(gson, TypeToken.get(WalletConfig.class)));
        assertNotNull(factory.create(gson, TypeToken.get(CardProfile.ProfileEntry.class)));
        assertNull(factory.create(gson, TypeToken.get(Date.class)));
        // An empty object still parses to a non-null WalletConfig through the registered factory.
        assertNotNull(gson.fromJson("{}", WalletConfig.class));
    }

    @Test
    public void datesGoBothWaysInUtc() {
        GsonUTCDateAdapter adapter = new GsonUTCDateAdapter();
        // 86,400,000 ms is one day after the epoch; serializing and then deserializing must give
        // back an equal Date.
        Date date = new Date(86_400_000L);
        Object json = adapter.serialize(date, Date.class, null);
        assertEquals(date, adapter.deserialize((JsonPrimitive) json, Date.class, null));
    }

    @Test(expected = JsonParseException.class)
    public void unreadableDateIsAParseError() {
        // Text that does not parse as a date must come out as Gson's JsonParseException.
        new GsonUTCDateAdapter().deserialize(new JsonPrimitive("not a date"), Date.class, null);
    }
}
