package com.ta.android.monitoring;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Monitoring of the SDK: each operation opens a MonitorEvent under a tag and a method name.
 */
public class Monitor {

    /**
     * Version of the host application, read once by initVersion.
     */
    public static String version = "";

    public enum Tags {
        SDK("SDK"),
        TA("TA"),
        TAMAN("TAMAN");

        private final String tag;

        Tags(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    public enum Method {
        CHECK_KEYS_EXPIRATION,
        DELETE_FINGERPRINT_KEYS,
        DERIVE_KEY_VDK,
        GET_KEY,
        GET_TERM_INFO,
        HASH,
        HASH_B64,
        HASH_OF_JSC_DETECTOR,
        IMEI_DETECTOR,
        ON_PANIC,
        OPERATOR_DETECTOR,
        RESET_HEADERS,
        SET_HEADERS,
        TRSID_DETECTOR;

        public String getName() {
            return name();
        }
    }

    public static void initVersion(Context context) {
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
    }

    public static MonitorEvent createEvent(String tag, Method method) {
        return new MonitorEvent(tag, method);
    }

    /**
     * @param silent true when the event should not be traced as it ends
     */
    public static MonitorEvent createEvent(String tag, Method method, boolean silent) {
        MonitorEvent event = new MonitorEvent(tag, method);
        event.silent = silent;
        return event;
    }
}
