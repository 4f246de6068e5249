/*
 * Builds query strings of key=value pairs for events: buildParams adds the event, timestamp, app
 * and tenant fields plus optional touch and sensor data, and appendFields packs form fields into
 * one cs parameter. Values pass through encodeValue, and textual field values may first be masked
 * or replaced by a SHA-256 hex digest through maskIfNeeded, which uses one shared digest under a
 * lock.
 */
package com.ixmefen.android;

import com.ixmefen.android.dependencies.FormInputType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlParams {

    /**
     * Shared by all callers and guarded by synchronizing on itself in sha256; null if SHA-256 is
     * unavailable, after the error is reported.
     */
    public static final MessageDigest digest;
    static {
        MessageDigest algorithm;
        try {
            algorithm = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            TrackingManager.getEventListener().onThrowable(e);
            algorithm = null;
        }
        digest = algorithm;
    }

    /**
     * A null value adds nothing, not even the key, and an empty builder gets no leading &. The key
     * is not URL-encoded; only each q in it becomes %71.
     */
    public static void appendParam(StringBuilder url, CharSequence key, CharSequence value) {
        if(value == null) {
            return;
        }
        if(url.length() > 0) {
            url.append("&");
        }
        url.append(CommonUtils.toStringOrNull(key).replaceAll("q", "%71"));
        url.append("=");
        url.append(encodeValue(value));
    }

    /**
     * Each field is written as type;name;id;value;& with the type left out when absent, and the
     * whole string is encoded again as the cs value. Fields without a type count as TEXT and are
     * masked, e.g. a field named email with id 3 under uiLevel 0 gives ";email;3;***;&".
     */
    public static void appendFields(TriggerType eventType, long uiLevel,
                                    StringBuilder urlBuilder, NamedValue... fields) {
        if(fields == null) {
            return;
        }
        StringBuilder html = new StringBuilder();
        for (NamedValue field : fields) {
            if(field == null) {
                continue;
            }
            FormInputType inputType = field.getType() != null ? field.getType() : FormInputType.TEXT;
            if(field.getType() != null) {
                html.append(field.getType().getType());
            }
            html.append(";").append(field.getName()).append(";")
                    .append(field.getId()).append(";");
            html.append(encodeValue(inputType.isTextual() ? maskIfNeeded(uiLevel, field.getValue()) : field.getValue()));
            html.append(";&");
        }
        appendParam(urlBuilder, "cs", html.toString());
    }

    public static StringBuilder buildBaseParams(CharSequence eventType, CharSequence appName,
                                                CharSequence appId, CharSequence appVersion, CharSequence tenantName,
                                                CharSequence tenantId) {
        return buildParams(eventType, appName, appId, appVersion, tenantName, tenantId, null, null);
    }

    /**
     * Example: tenant t1 and app a1 give aN=%2Ft1%2Fa1%2F after encoding; aT=text is added only
     * for event type T, and aD holds the current time in milliseconds.
     */
    public static StringBuilder buildParams(CharSequence eventType, CharSequence appName, CharSequence appId,
                                            CharSequence appVersion, CharSequence tenantName, CharSequence tenantId,
                                            android.view.MotionEvent touchEvent,
                                            android.hardware.SensorEvent motionEvent) {
        StringBuilder url = new StringBuilder();
        appendParam(url, "aE", CommonUtils.toStringOrNull(eventType));
        appendLong(url, "aD", System.currentTimeMillis());
        appendParam(url, "an", CommonUtils.toStringOrNull(appName));
        appendParam(url, "ai", CommonUtils.toStringOrNull(appId));
        appendParam(url, "av", CommonUtils.toStringOrNull(appVersion));
        appendParam(url, "tu", CommonUtils.toStringOrNull(tenantName));
        appendParam(url, "uv", CommonUtils.toStringOrNull(tenantId));
        String anqn = buildPath(CommonUtils.toStringOrNull(tenantName), CommonUtils.toStringOrNull(appName));
        String aidn = buildPath(CommonUtils.toStringOrNull(tenantId), CommonUtils.toStringOrNull(appId));
        appendParam(url, "aN", anqn);
        appendParam(url, "aI", aidn);
        if ("T".contentEquals(eventType)) {
            appendParam(url, "aT", "text");
        }
        appendMotionData(url, touchEvent, motionEvent);
        return url;
    }

    /**
     * Pressures go to mf and sizes to mg, each as POINTER_<i>1=<value> joined by semicolons, e.g.
     * two pointers give POINTER_01=0.5;POINTER_11=0.7. The sensor branch reads values[0] to
     * values[2], so it needs at least three values.
     */
    public static void appendMotionData(StringBuilder url, android.view.MotionEvent touchEvent,
                                        android.hardware.SensorEvent motionEvent) {
        if(touchEvent != null) {
            String values = null;
            String sizes = null;
            for(int i = 0 ; i < touchEvent.getPointerCount() ; i++) {
                String vt = "POINTER_" + i + "1=" + touchEvent.getPressure(i);
                String st = "POINTER_" + i + "1=" + touchEvent.getSize(i);
                if(values != null) {
                    values += ";" + vt;
                } else {
                    values = vt;
                }
                if(sizes != null) {
                    sizes += ";" + st;
                } else {
                    sizes = st;
                }
            }
            if(values != null) {
                appendParam(url, "mf", values);
            }
            if(sizes != null) {
                appendParam(url, "mg", sizes);
            }
        }
        if(motionEvent != null) {
            appendDouble(url, "mi", motionEvent.values[0]);
            appendDouble(url, "mj", motionEvent.values[1]);
            appendDouble(url, "mk", motionEvent.values[2]);
        }
    }

    public static void appendDouble(StringBuilder url, CharSequence key, double value) {
        appendParam(url, key, String.valueOf(value));
    }

    public static void appendLong(StringBuilder url, CharSequence key, long value) {
        appendParam(url, key, String.valueOf(value));
    }

    public static void appendBoolean(StringBuilder url, CharSequence key, boolean value) {
        appendParam(url, key, String.valueOf(value));
    }

    /**
     * Null parts leave an empty segment, so two nulls give ///.
     */
    public static String buildPath(CharSequence tenantName, CharSequence appName) {
        StringBuilder path = new StringBuilder().append("/");
        if(tenantName != null) {
            path.append(tenantName);
        }
        path.append("/");
        if(appName != null) {
            path.append(appName);
        }
        return path.append("/").toString();
    }

    /**
     * Null yields an empty string; after UTF-8 form encoding each q becomes %71 and each + from a
     * space becomes %20, e.g. "a q" gives a+q, then a+%71, then a%20%71.
     */
    public static String encodeValue(CharSequence src) {
        if(src == null) {
            return "";
        }
        return urlEncode(CommonUtils.toStringOrNull(src)).replaceAll("!", "%21").replaceAll("'", "%27")
                .replaceAll("~", "%7E").replaceAll("q", "%71").replaceAll("&", "%26").replaceAll("\\+", "%20");
    }

    /**
     * Uses UTF-8; the one-argument encode is reached only if that charset name is rejected.
     */
    public static String urlEncode(String src) {
        if(src == null) {
            return "";
        }
        try {
            return URLEncoder.encode(src, "UTF8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(src);
        }
    }

    // Without flag 0x10 the value is masked; flag 0x1000000000 sends its SHA-256 hex instead of the plain value.
    public static CharSequence maskIfNeeded(long uiLevel, CharSequence value) {
        // Example: uiLevel 0x10 returns the value unchanged, 0x1000000010 returns its 64-character
        // hex digest, and any level without 0x10 returns ***.
        if((uiLevel & 0x10L) != 16L) {
            return "***";
        }
        if((uiLevel & 0x1000000000L) != 0L) {
            return toHex(sha256(value));
        }
        return value;
    }

    /**
     * Pads each byte to two lowercase hex digits, e.g. 0x0a becomes 0a; null input gives null.
     */
    public static CharSequence toHex(byte[] data) {
        if(data == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for(byte b : data) {
            String hs = Integer.toHexString(b & 0xff);
            if(hs.length() == 1) {
                hex.append('0');
            }
            hex.append(hs);
        }
        return hex.toString();
    }

    public static byte[] sha256(CharSequence data) {
        if(data == null) {
            return null;
        }
        // Resetting before and after under the lock keeps another caller's partial input out of
        // this hash.
        synchronized (digest) {
            byte[] hash;
            try {
                digest.reset();
                digest.update(data.toString().getBytes("UTF8"));
                hash = digest.digest();
            } catch(UnsupportedEncodingException ignored) {
                return null;
            } finally {
                digest.reset();
            }
            return hash;
        }
    }
}
