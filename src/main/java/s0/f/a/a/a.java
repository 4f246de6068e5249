package s0.f.a.a;

import android.content.res.Resources;
import android.os.Bundle;

import com.brataza.cci.tx.service.utilities.JsonWebservices;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper of the market SDK's screens, under the short name its callers use: posts the SDK's
 * events, gives the application's resources, builds tracking maps and looks up web service urls.
 */
public final class a {

    private a() {
    }

    /** Posts the named event with its bundle on the SDK's event bus. */
    public static void a(String eventName, Bundle bundle) {
        CCIEventBus.post(new CCIEvent(eventName, bundle));
    }

    /** The resources of the application context. */
    public static Resources b() {
        return ApplicationContextHolder.getInstance().getApplicationContext().getResources();
    }

    /** A mutable map of the two key and value pairs. */
    public static Map<String, String> c(String key1, String value1, String key2, String value2) {
        Map<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** The url of the named web service, or null when none is set. */
    public static Object d(String serviceName) {
        return JsonWebservices.getInstance().getWebservices().get(serviceName);
    }
}
