/*
 * Collects static helpers for the tracking code and holds its four swappable collaborators in
 * atomic references that the static initializer fills. The view helpers pass their view to the
 * current ElementInspector and turn the CharSequence it returns into a String or null. They read
 * the reference on each call, so a later setIntegrationService affects every call that follows.
 * Other helpers parse URLs and cookie strings, close streams without failing, and build JSON event
 * payloads. Still others load classes or methods by reflection and return null when that fails.
 */
package com.ixmefen.android;

import android.view.View;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import com.ixmefen.android.dependencies.FormInputType;
import com.ixmefen.android.dependencies.ObjectUtils;
import com.ixmefen.android.dependencies.OptInStatus;
import com.ixmefen.android.dependencies.StringUtils;
import com.ixmefen.android.personalization.PersonalizationItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Chosen in the static block: the AndroidX inspector when the AndroidX class can be loaded,
     * otherwise the no-op one.
     */
    public static final AtomicReference<ViewInspector> sessionFactory = new AtomicReference<ViewInspector>();
    public static final AtomicReference<Transmitter> activityTrackerRef = new AtomicReference<Transmitter>();
    public static final AtomicReference<RealtimeChannel> settingsRef = new AtomicReference<RealtimeChannel>();
    public static final AtomicReference<ElementInspector> integrationServiceRef;

    /**
     * Overrides keys() so that callers who iterate through it see the keys in natural String
     * order; for example b, a, C comes out as C, a, b, because uppercase sorts first.
     */
    public static class SortedJsonObject extends JSONObject {

        @Override
        @SuppressWarnings("unchecked")
        public Iterator<String> keys() {
            // Returns the keys in alphabetical order
            ArrayList<String> keys = new ArrayList<String>();
            Iterator<String> nots = super.keys();
            while (nots.hasNext()) {
                keys.add(nots.next());
            }

            Collections.sort(keys);
            return keys.iterator();
        }
    }

    static {
        try {
            // The unreachable throw makes the checked ClassNotFoundException possible inside the
            // try, so that its catch clause is legal Java.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading a static member of the AndroidX library selects the AndroidX based inspector
            Object androidXProbe = androidx.core.content.ContextCompat.class;
            sessionFactory.set(new AndroidXAutoinstrumentation());
        } catch (ClassNotFoundException e) {
            sessionFactory.set(new NoOpAutoInstrumentation());
        } catch (NoClassDefFoundError e) {
            sessionFactory.set(new NoOpAutoInstrumentation());
        }

        activityTrackerRef.set(new HttpTransmitter());
        settingsRef.set(new NoOpChannel());
        // setIntegrationService can later replace this default inspector; the getters always read
        // whatever is current.
        integrationServiceRef = new AtomicReference<ElementInspector>(new AndroidElementInspector());
    }

    /**
     * Null varargs yield "[]"; each item adds its own toJson output, so a null element inside the
     * array throws NullPointerException.
     */
    public static String toJsonArray(PersonalizationItem... items) throws JSONException {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (PersonalizationItem item : items) {
                array.put(item.toJson());
            }
        }
        return array.toString();
    }

    public static String extractHost(String url) {
        String stripped = stripQuery(url);

        // scheme://[userinfo][host]:[port]

        // scheme
        int startIndex = stripped.indexOf("://");
        if (startIndex != -1) {
            stripped = stripped.substring(startIndex + 3);
        }
        // hostname[:port] - Examine until trailing slash or fragment has been found
        int trailingSlashIndex = stripped.indexOf('/');
        if (trailingSlashIndex != -1) {
            stripped = stripped.substring(0, trailingSlashIndex);
        }
        int fragmentIndex = stripped.indexOf('#');
        if (fragmentIndex != -1) {
            stripped = stripped.substring(0, fragmentIndex);
        }
        // userinfo
        int userInfoIndex = stripped.lastIndexOf('@');
        if (userInfoIndex != -1) {
            stripped = stripped.substring(userInfoIndex + 1);
        }
        // hostname
        int portNumberIndex = stripped.indexOf(":");
        return portNumberIndex > -1 ? stripped.substring(0, portNumberIndex) : stripped;
    }

    /**
     * Everything from the first '?' onward is removed, including any fragment after it; for
     * example "a/b?x=1#f" gives "a/b".
     */
    public static String stripQuery(String url) {
        int pos = url.indexOf('?');
        if (pos != -1) {
            url = url.substring(0, pos);
        }
        return url;
    }

    /**
     * CookieSyncManager.getInstance throws unless createInstance has run, so this probes for that
     * setup without creating anything.
     */
    public static boolean isCookieSyncAvailable() {
        try {
            CookieSyncManager.getInstance();
            return true;
        } catch (IllegalStateException e) {
            // Thrown when no instance has been created yet
            return false;
        }
    }
    /**
     * Lets callers put a missing string into a JSONObject as an explicit JSON null instead of
     * dropping the key.
     */
    public static Object nullToJsonNull(String str) {
        return str == null ? JSONObject.NULL : str;
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        connection.disconnect();
    }

    public static boolean isViewTracked(View view) {
        return getIntegrationService().isEditText(view);
    }

    /**
     * Null streams are ignored and close failures are swallowed, so callers can close streams in
     * cleanup code without extra try blocks.
     */
    public static void closeQuietly(OutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            rethrowIfThreadDeath(e);
        }
    }

    public static String getIntegrationName() {
        return getIntegrationService().userAgent();
    }

    public static String getItemName(AdapterView<?> view, View itemView, int position, long id) {
        return toStringOrNull(getIntegrationService().getItemText(view, itemView, position, id));
    }

    public static String toStringOrNull(CharSequence s) {
        return s == null ? null : String.valueOf(s);
    }

    /**
     * "a, b ,c" gives ["a","b","c"]. Null or empty input gives null, not an empty array.
     * String.split drops trailing empty entries, so "a,b," gives two entries.
     */
    public static String[] splitCommaList(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }

        String[] split = value.split(",");
        for (int i = 0; i < split.length; i++) {
            split[i] = split[i].trim();
        }

        return split;
    }

    public static void closeAllOutputStreams(OutputStream... streams) {
        for (OutputStream stream : streams) {
            closeQuietly(stream);
        }
    }

    public static boolean areEqual(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o2 != null && o1.equals(o2));
    }

    /**
     * Builds {"events":[...]} with the events in argument order. The array is put before it is
     * filled, which works because the object holds that same JSONArray instance.
     */
    public static JSONObject wrapEvents(JSONObject... events) throws JSONException {
        JSONObject eventObj = new JSONObject();
        JSONArray array = new JSONArray();
        eventObj.put("events", array);
        for (JSONObject event : events) {
            array.put(event);
        }
        return eventObj;
    }

    public static RealtimeChannel getSettings() {
        return settingsRef.get();
    }

    public static void closeAllStreams(InputStream... streams) {
        for (InputStream stream : streams) {
            closeQuietly(stream);
        }
    }

    public static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            rethrowIfThreadDeath(e);
        }
    }

    public static String getViewLabel(View view) {
        return toStringOrNull(getIntegrationService().getResourceName(view));
    }

    public static String booleanToString(boolean field) {
        return String.valueOf(field);
    }

    public static String getViewId(View view) {
        return toStringOrNull(getIntegrationService().getClassPath(view));
    }

    public static Transmitter getActivityTracker() {
        return activityTrackerRef.get();
    }

    /**
     * Strings get double quotes and Characters get single quotes, so formatCall output shows
     * literal types; every other value gets none.
     */
    public static String quoteFor(Object value) {
        String quote = "";
        if (value instanceof String) {
            quote = "\"";
        } else if (value instanceof Character) {
            quote = "'";
        }
        return quote;
    }

    /**
     * Pairs are split on "; " and only at the first '=', and the first matching key wins; for
     * example key "b" in "a=1; b=x=y" yields "x=y". Null cookies or no match yields null.
     */
    public static String extractCookieValue(final String key, final String cookies) {
        String value = null;
        if (cookies != null) {
            for (String c : cookies.split("; ")) {
                String[] ca = c.split("=", 2);
                if (ca.length == 2 && ObjectUtils.equal(key, ca[0])) {
                    value = ca[1];
                    break;
                }
            }
        }

        return value;
    }

    public static void rethrowIfThreadDeath(final Throwable throwable) {
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
    }

    /**
     * For example, prefix "X" with "id=1" and an opt-in status gives "id=1; XP3P=" followed by
     * that status's cookie value. With a blank persistent value and a null status the method
     * returns null.
     */
    public static String buildCookieString(final String prefix, final String unknownPersistent,
            final OptInStatus optInStatus) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isBlank(unknownPersistent)) {
            builder.append(unknownPersistent);
        }
        if (optInStatus != null) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(prefix + "P3P=");
            builder.append(optInStatus.getCookieValue());
        }
        return builder.length() == 0 ? null : builder.toString();
    }

    /**
     * Reads one byte per call and appends it as the char with the same code, until read reports -1
     * at end of stream.
     */
    public static String readStream(InputStream stream) throws IOException {
        StringBuilder sb = new StringBuilder();
        int character;
        while ((character = stream.read()) != -1) {
            sb.append((char) character);
        }
        return sb.toString();
    }

    public static boolean areEqualNullSafe(Object o1, Object o2) {
        return o1 == o2 || o1 != null && o2 != null && o1.equals(o2);
    }

    /**
     * Returns "" without building anything when the listener is disabled. Otherwise, for example,
     * formatCall("track", "a", 5, null) gives track("a", 5, null).
     */
    public static String formatCall(String message, Object... params) {
        if (!TrackingManager.getEventListener().isEnabled()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        result.append(message);
        result.append("(");
        if (params != null) {
            boolean first = true;
            for (Object param : params) {
                if (!first) {
                    result.append(", ");
                }
                first = false;
                String quote = quoteFor(param);
                result.append(quote);
                if (param != null && param.getClass().isArray()) {
                    result.append(Arrays.toString((Object[]) param));
                } else {
                    result.append(String.valueOf(param));
                }
                result.append(quote);
            }
        }
        result.append(")");

        return result.toString();
    }

    /**
     * The call is reported to the listener before the null check, so a null argument is still
     * logged and then rejected with IllegalArgumentException.
     */
    public static void setIntegrationService(final ElementInspector service) {
        TrackingManager.getEventListener().onEvent("setIntegrationService", service);
        if (service == null) {
            throw new IllegalArgumentException("Cannot set null " + ElementInspector.class.getName());
        }
        integrationServiceRef.set(service);
    }

    /**
     * Reports any throwable to the listener first, then lets ThreadDeath propagate so that a
     * stopping thread is not swallowed.
     */
    public static void reportError(Throwable t) {
        TrackingManager.getEventListener().onThrowable(t);
        rethrowIfThreadDeath(t);
    }

    /**
     * Whatever setCookies throws passes straight to the caller.
     */
    public static void delegateToIntegration(String[] args, String call) throws Throwable {
        ElementInspector service = CommonUtils.getIntegrationService();
        TrackingManager.getEventListener().onDebug("getIntegrationService()=" + service.getClass());
        service.setCookies(args, call);
    }

    /**
     * Needs an accessible no-argument constructor; a missing class, an access or instantiation
     * failure, and a link error all end in a null return.
     */
    public static Object createInstance(String className) {
        try {
            return Class.forName((className)).newInstance();
        } catch (ClassNotFoundException e) {
            rethrowIfThreadDeath(e);
        } catch (IllegalAccessException e) {
            rethrowIfThreadDeath(e);
        } catch (InstantiationException e) {
            rethrowIfThreadDeath(e);
        } catch (NoClassDefFoundError error) {
            rethrowIfThreadDeath(new Exception(error));
        }
        return null;
    }

    public static JSONObject createContentLoadingEvent(String contentName, boolean contentEnabled, String contentHints,
            String contentInteractionPoint, String contentLanguage, PersonalizationItem... contentPlacements)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put("eventGroup", "Scenario");
        json.put("eventType", "ContentLoading");
        json.put("ContentName", nullToJsonNull(contentName));
        json.put("ContentEnabled", contentEnabled);
        json.put("ContentHints", nullToJsonNull(contentHints));
        json.put("ContentInteractionPoint", nullToJsonNull(contentInteractionPoint));
        json.put("ContentLanguage", nullToJsonNull(contentLanguage));
        json.put("ContentPlacement", toJsonArray(contentPlacements));
        return wrapEvents(json);
    }

    /**
     * Finds only public methods that take no parameters, inherited ones included; a null class or
     * a failed lookup returns null.
     */
    public static Method findMethod(Class<?> clazz, String methodName) {
        try {
            return clazz.getMethod(methodName);
        } catch (NoSuchMethodException e) {
            rethrowIfThreadDeath(e);
        } catch (NullPointerException e) {
            rethrowIfThreadDeath(e);
        } catch (SecurityException e) {
            rethrowIfThreadDeath(e);
        }
        return null;
    }

    /**
     * Returns null when the class cannot be found or linked, so callers must check the result.
     */
    public static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            rethrowIfThreadDeath(e);
        } catch (NoClassDefFoundError error) {
            rethrowIfThreadDeath(new Exception(error));
        }
        return null;
    }

    public static String getElementName(View view) {
        return toStringOrNull(getIntegrationService().getValue(view));
    }

    public static String getViewText(View view) {
        return toStringOrNull(getIntegrationService().getIdPath(view));
    }

    public static InspectionScope getViewSession(View view) {
        return getIntegrationService().getScope(view);
    }

    public static FormInputType getViewInfo(View view) {
        return getIntegrationService().getFieldType(view);
    }

    public static boolean isEventAllowed(Object caller) {
        return getIntegrationService().isIgnoredType(caller);
    }

    public static void logVersion() {
        TrackingManager.getEventListener().onDebug("Celebrus version=9.5.8.354; build date: 07:45:11 on 19-09-2022");
    }

    /**
     * Read on every call, so each helper uses the inspector that was set most recently.
     */
    public static ElementInspector getIntegrationService() {
        return integrationServiceRef.get();
    }

    public static String getViewValue(View view) {
        return toStringOrNull(getIntegrationService().getLabel(view));
    }

    public static String getViewDescription(View view) {
        return toStringOrNull(getIntegrationService().getParentResourceName(view));
    }

    /**
     * Returns the inspector that the static block chose based on whether AndroidX is present.
     */
    public static ViewInspector getSessionFactory() {
        return sessionFactory.get();
    }
}
