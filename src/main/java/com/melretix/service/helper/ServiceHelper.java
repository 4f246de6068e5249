package com.melretix.service.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.tx.service.utilities.JsonWebservices;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.factory.ServiceFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The helpers that the market SDK's screens share: text joins and builders, tracking maps,
 * argument bundles, the SDK's events, web service urls, the blacklist and the error dialog.
 * Several names do the same job: each is named as its callers name it.
 */
public final class ServiceHelper {

    private ServiceHelper() {
    }

    // ---- text

    /** The text followed by the suffix. */
    public static String append(String text, String suffix) {
        return text + suffix;
    }

    /** The text followed by the digit. */
    public static String append(String text, int digit) {
        return text + digit;
    }

    /** The text followed by the digit. */
    public static String appendDigit(String text, int digit) {
        return text + digit;
    }

    /** All parts one after the other. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** All parts one after the other. */
    public static String concatAll(String... parts) {
        return concat(parts);
    }

    /** The first text, the separator and the second text. */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** The first text, the separator and the second text. */
    public static String joinValues(String first, String separator, String second) {
        return join(first, separator, second);
    }

    /** The text without its first fromStart and last fromEnd characters. */
    public static String trimmed(String text, int fromEnd, int fromStart) {
        return text.substring(fromStart, text.length() - fromEnd);
    }

    /** The url under the root url. */
    public static String buildUrl(String rootUrl, String url) {
        return rootUrl + url;
    }

    /** The tag of the fragment at this position. */
    public static String getFragmentTag(String tag, int position) {
        return tag + position;
    }

    /** Appends the field's value, its closing quote and the start of the next field. */
    public static StringBuilder appendField(StringBuilder builder, Object value, char quote, String next) {
        return builder.append(value).append(quote).append(next);
    }

    /** Appends the last field's value, its closing quote and the end mark, and returns the text. */
    public static String appendLastField(StringBuilder builder, Object value, char quote, char end) {
        return builder.append(value).append(quote).append(end).toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder createBuilder(CharSequence start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createStringBuilder(CharSequence start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(CharSequence start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newLogBuilder(CharSequence start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(CharSequence start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(CharSequence start) {
        return new StringBuilder(start);
    }

    /** A builder that holds the text and the separator. */
    public static StringBuilder joinToBuilder(CharSequence text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static StringBuilder joinedBuilder(CharSequence text, String separator) {
        return joinToBuilder(text, separator);
    }

    public static StringBuilder startBuilder(CharSequence text, String separator) {
        return joinToBuilder(text, separator);
    }

    /** Puts under the key the root url followed by the path, built in the given builder. */
    public static void putUrl(StringBuilder builder, String rootUrl, String path, Map<String, String> urls, String key) {
        urls.put(key, builder.append(rootUrl).append(path).toString());
    }

    // ---- maps (tracking attributes)

    /** A mutable map of the keys and values, given one after the other. */
    public static Map<String, String> createMap(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map<String, String> mapOf(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    public static Map<String, String> mapOfPairs(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    public static Map<String, String> buildMap(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    public static Map<String, String> buildParams(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    public static Map<String, String> createParams(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    public static Map<String, String> createTrackingMap(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    public static Map<String, String> newMap(String... keysAndValues) {
        return createMap(keysAndValues);
    }

    // ---- bundles

    /** A bundle that holds the value under the key. */
    public static Bundle createBundle(String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return bundle;
    }

    /** A bundle that holds the two values under their keys. */
    public static Bundle createBundle(String key1, Serializable value1, String key2, Serializable value2) {
        Bundle bundle = createBundle(key1, value1);
        bundle.putSerializable(key2, value2);
        return bundle;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOf(String key, Serializable value) {
        return createBundle(key, value);
    }

    public static Bundle of(String key, Serializable value) {
        return createBundle(key, value);
    }

    public static Bundle toParams(String key, Serializable value) {
        return createBundle(key, value);
    }

    public static Bundle createEntry(String key, Serializable value) {
        return createBundle(key, value);
    }

    // ---- application

    public static Context getContext() {
        return ApplicationContextHolder.getInstance().getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static Resources b() {
        return getResources();
    }

    // ---- events: the host and the SDK's screens follow them on the SDK's event bus

    /** Posts the named event with its bundle on the SDK's event bus. */
    public static void sendEvent(String eventName, Bundle bundle) {
        CCIEventBus.post(new CCIEvent(eventName, bundle));
    }

    public static void postEvent(String eventName, Bundle bundle) {
        sendEvent(eventName, bundle);
    }

    public static void postBusEvent(String eventName, Bundle bundle) {
        sendEvent(eventName, bundle);
    }

    public static void trackEvent(String eventName, Bundle bundle) {
        sendEvent(eventName, bundle);
    }

    public static void navigate(String route, Bundle bundle) {
        sendEvent(route, bundle);
    }

    public static void openScreen(String route, Bundle bundle) {
        sendEvent(route, bundle);
    }

    public static void openTab(String route, Bundle bundle) {
        sendEvent(route, bundle);
    }

    public static void dispatch(String route, Bundle bundle) {
        sendEvent(route, bundle);
    }

    public static void dispatchBundle(String route, Bundle bundle) {
        sendEvent(route, bundle);
    }

    // ---- web services and blacklist

    /** The url of the named web service, or null when none is set. */
    public static Object getWebservice(String serviceName) {
        return JsonWebservices.getInstance().getWebservices().get(serviceName);
    }

    public static Object getService(String serviceName) {
        return getWebservice(serviceName);
    }

    /** The market data blacklist in force: the server's, else the fallback one. */
    public static CCIBlacklist getBlacklist() {
        return ServiceFactory.getBlacklistUtility().getCCIBlacklist();
    }

    public static CCIBlacklist getCurrentBlacklist() {
        return getBlacklist();
    }

    // ---- errors

    /** Shows the SDK's error dialog for a failed request. */
    public static void showError(CCIExpTypeEnum type, FragmentManager fragmentManager, String message) {
        CCUtils.processRestError(type, message, fragmentManager);
    }

    public static void showDialog(CCIExpTypeEnum type, FragmentManager fragmentManager, String message) {
        showError(type, fragmentManager, message);
    }

    public static void showServiceError(CCIExpTypeEnum type, FragmentManager fragmentManager, String message) {
        showError(type, fragmentManager, message);
    }

    public static void showErrorDialog(CCIExpTypeEnum type, FragmentManager fragmentManager, String message) {
        showError(type, fragmentManager, message);
    }
}
