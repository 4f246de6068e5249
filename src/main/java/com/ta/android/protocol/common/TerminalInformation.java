/*
 * Holds the terminal data sent to start a session, serialized by Gson under the names given in
 * @SerializedName, and builds a signature string from four of its fields. Every getter and setter
 * also advances the static counters stateCounter and stateFlag, which all instances share. Several
 * of them branch on the parity of these counters, so what a call does depends on earlier calls.
 * toStringForSignature fills a format string built by decodeSequence, which holds
 * ByteDecodeState.decodeLock while using its shared index.
 */
package com.ta.android.protocol.common;

import android.view.KeyEvent;

import java.nio.charset.StandardCharsets;

import com.google.gson.annotations.SerializedName;
import com.runtime.strings.ByteDecodeState;

/**
 * POJO class which contains terminal information used to start the session
 */
public class TerminalInformation {

    /**
     * stateCounter starts at 0 and stateFlag at 1. The accessors set each one from the other, or
     * from itself, plus a constant modulo 128.
     */
    private static int stateCounter;

    /** Application identifier */
    @SerializedName("app_ident")
    private String appIdent;

    /** Application name */
    @SerializedName("app_name")
    private String appName;

    /** Application version */
    @SerializedName("app_version")
    private String appVersion;

    /** Device model */
    @SerializedName("device_model")
    private String deviceModel;

    /** Device locale */
    @SerializedName("locale")
    private String locale;

    /** OS Name */
    @SerializedName("platform_name")
    private String osName;

    /** OS Version */
    @SerializedName("platform_version")
    private String osVersion;

    /** Random id */
    @SerializedName("random_id")
    private String randomId;

    /** SDK version */
    @SerializedName("sdk_version")
    private String sdkVersion;

    /** UDID */
    @SerializedName("udid")
    private String udid;
    /**
     * None of alphabet, shiftKey or the two mode flags is reassigned in this class, so
     * decodeSequence always runs its byte mode.
     */
    private static char[] alphabet = {};
    private static int shiftKey = 122;
    private static int stateFlag = 1;
    private static boolean useBytesMode = true;
    private static boolean useCharsMode = true;

    // Maps each input element, last to first, through the alphabet
    private static String decodeSequence(String key, String src, int[] offsets, int baseValue) {
        // ISO-8859-1 maps chars 0..255 to single bytes, but Java bytes are signed, so chars
        // 128..255 become -128..-1 before baseValue is added to form the alphabet index.
        byte[] inArr = src != null ? src.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] keyArr = key != null ? key.toCharArray() : null;
        synchronized (ByteDecodeState.decodeLock) {
            char[] alpha = alphabet;
            int shift = shiftKey;
            // Output is built back to front: output char i comes from input element length-1-i.
            // For example, a last byte of 3 with baseValue 127 and shift 122 gives alphabet[130] -
            // 122 as the first char.
            if (useBytesMode) {
                ByteDecodeState.length = inArr.length;
                alpha = new char[ByteDecodeState.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    alpha[ByteDecodeState.index] = (char) (alphabet[inArr[ByteDecodeState.length - 1 - ByteDecodeState.index] + baseValue] - shift);
                    ByteDecodeState.index++;
                }
            } else if (useCharsMode) {
                ByteDecodeState.length = keyArr.length;
                alpha = new char[ByteDecodeState.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    alpha[ByteDecodeState.index] = (char) (alphabet[keyArr[ByteDecodeState.length - 1 - ByteDecodeState.index] - baseValue] - shift);
                    ByteDecodeState.index++;
                }
            } else {
                ByteDecodeState.length = offsets.length;
                alpha = new char[ByteDecodeState.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    alpha[ByteDecodeState.index] = (char) (alphabet[offsets[ByteDecodeState.length - 1 - ByteDecodeState.index] - baseValue] - shift);
                    ByteDecodeState.index++;
                }
            }
            return new String(alpha);
        }
    }

    // Getters

    public String getAppIdent() {
        // From the starting counters, next is 0 + 45 = 45. stateFlag becomes 45, and 45 is odd, so
        // appIdent is returned.
        int next = stateCounter + 45;
        stateFlag = next % 128;
        int boolValue = next % 2;
        if (boolValue != 0) {
            return this.appIdent;
        }
        throw null;
    }

    public String getAppName() {
        // Reads stateFlag and writes stateCounter. After getAppIdent sets stateFlag to 45, next is
        // 138 and stateCounter becomes 10; 138 is even, so appName is returned.
        int next = stateFlag + 93;
        stateCounter = next % 128;
        int variable = next % 2;
        if (variable == 0) {
            return this.appName;
        }
        throw null;
    }

    public String getAppVersion() {
        String txt;
        // appVersion is read on either path. stateCounter is then set from the updated stateFlag
        // plus 101.
        int next = stateCounter + 121;
        stateFlag = next % 128;
        boolean condition = next % 2 == 0;
        if (condition) {
            txt = this.appVersion;
            int zero = 11 / 0;
        } else {
            txt = this.appVersion;
        }
        int after = stateFlag + 101;
        stateCounter = after % 128;
        int res = after % 2;
        return txt;
    }

    public String getDeviceModel() {
        // stateCounter is copied once, so both updates of stateFlag come from the same value and
        // the second one remains. For example, a counter of 0 leaves stateFlag at 121.
        int counter = stateCounter;
        int next = counter + 35;
        stateFlag = next % 128;
        int res = next % 2;
        String val = this.deviceModel;
        int after = counter + 121;
        stateFlag = after % 128;
        int res2 = after % 2;
        return val;
    }

    public String getLocale() {
        // locale is returned only when stateCounter + 27 is odd, which means stateCounter is even.
        // For example, stateCounter 10 gives 37.
        int next = stateCounter + 27;
        stateFlag = next % 128;
        int mod = next % 2;
        if (mod != 0) {
            return this.locale;
        }
        throw null;
    }

    public String getOsName() {
        String numVal;
        // stateCounter becomes (stateFlag + 107) mod 128. For example, stateFlag 45 gives 152,
        // which leaves 24.
        int next = stateFlag + 107;
        stateCounter = next % 128;
        int intVal = next % 2;
        if (intVal != 0) {
            numVal = this.osName;
            int zero = 98 / 0;
        } else {
            numVal = this.osName;
        }
        return numVal;
    }

    public String getOsVersion() {
        // flag is read once, so stateCounter ends at (flag + 81) mod 128. osVersion is returned
        // when that sum is even; for example, flag 45 gives 126.
        int flag = stateFlag;
        int next = flag + 11;
        stateCounter = next % 128;
        int res = next % 2;
        String val = this.osVersion;
        int after = flag + 81;
        stateCounter = after % 128;
        int mod = after % 2;
        if (mod != 0) {
            throw null;
        }
        return val;
    }

    public String getRandomId() {
        // Both stateFlag updates use the same copied stateCounter, leaving (counter + 107) mod
        // 128. For example, a counter of 24 leaves 3.
        int counter = stateCounter;
        int next = counter + 63;
        stateFlag = next % 128;
        int d = next % 2;
        String val = this.randomId;
        int after = counter + 107;
        stateFlag = after % 128;
        int flag = after % 2;
        return val;
    }

    public String getSdkVersion() {
        // sdkVersion is returned only when flag + 123 is even, so stateFlag must be odd, as with
        // its starting value 1 (1 + 123 = 124).
        int flag = stateFlag;
        int next = flag + 123;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String s = this.sdkVersion;
        int after = flag + 23;
        stateCounter = after % 128;
        int v = after % 2;
        return s;
    }

    public String getUdid() {
        // udid is returned when counter + 75 is odd, which means stateCounter is even. For
        // example, 0 gives 75 and leaves stateFlag at 75.
        int counter = stateCounter;
        int next = counter + 101;
        stateFlag = next % 128;
        int n = next % 2;
        String val = udid;
        int after = counter + 75;
        stateFlag = after % 128;
        int b = after % 2;
        if (b == 1) {
            return val;
        }
        throw null;
    }

    // Setters

    public void setAppIdent(String appIdent) {
        // The field is stored before the parity of stateFlag + 25 is checked, so the new value is
        // kept either way.
        int next = stateFlag + 25;
        stateCounter = next % 128;
        int var = next % 2 != 0 ? 12 : 56;
        this.appIdent = appIdent;
        if (var == 12) {
            int zero = 10 / 0;
        }
    }

    public void setAppName(String appName) {
        int next = stateFlag + 75;
        stateCounter = next % 128;
        boolean condition = next % 2 != 0;
        this.appName = appName;
        if (condition) {
            int zero = 45 / 0;
        }
    }

    public void setAppVersion(String appVersion) {
        // stateCounter ends at (flag + 31) mod 128, which overwrites the first update.
        int flag = stateFlag;
        int next = flag + 39;
        stateCounter = next % 128;
        int t = next % 2;
        this.appVersion = appVersion;
        int after = flag + 31;
        stateCounter = after % 128;
        int res = after % 2;
    }

    public void setDeviceModel(String deviceModel) {
        // deviceModel is stored first. The call completes normally when flag + 19 is even, which
        // means stateFlag is odd; for example, 1 gives 20.
        int flag = stateFlag;
        int next = flag + 13;
        stateCounter = next % 128;
        int res = next % 2;
        this.deviceModel = deviceModel;
        int after = flag + 19;
        stateCounter = after % 128;
        int var = after % 2;
        if (var != 1) {
            return;
        }
        throw null;
    }

    public void setLocale(String locale) {
        // The second sum reads the stateFlag just written, so stateCounter ends at ((stateCounter
        // + 83) mod 128 + 89) mod 128. For example, 0 gives 83, then 172 mod 128 = 44.
        int next = stateCounter + 83;
        stateFlag = next % 128;
        int res = next % 2;
        this.locale = locale;
        int after = stateFlag + 89;
        stateCounter = after % 128;
        int mod = after % 2;
    }

    public void setOsName(String osName) {
        int flag = stateFlag;
        int next = flag + 63;
        stateCounter = next % 128;
        int parity = next % 2;
        this.osName = osName;
        int after = flag + 99;
        stateCounter = after % 128;
        int mod = after % 2;
        if (mod == 1) {
            int zero = 39 / 0;
        }
    }

    public void setOsVersion(String osVersion) {
        // stateFlag becomes (stateCounter + 91) mod 128, and osVersion is stored before the parity
        // of that sum is checked.
        int next = stateCounter + 91;
        stateFlag = next % 128;
        boolean flag = next % 2 == 0;
        this.osVersion = osVersion;
        if (flag) {
            throw null;
        }
    }

    public void setRandomId(String randomId) {
        // Both updates add 7 to the same copied counter, so they compute the same value. The call
        // completes normally when counter + 7 is odd, which means stateCounter is even.
        int counter = stateCounter;
        int next = counter + 7;
        stateFlag = next % 128;
        int i = next % 2;
        this.randomId = randomId;
        int after = counter + 7;
        stateFlag = after % 128;
        int mod = after % 2;
        if (mod == 0) {
            throw null;
        }
    }

    public void setSdkVersion(String sdkVersion) {
        // The call completes normally when flag + 39 is even, which means stateFlag is odd.
        // stateCounter then becomes (flag + 99) mod 128; for example, flag 1 gives 100.
        int flag = stateFlag;
        int next = flag + 39;
        stateCounter = next % 128;
        int branch = next % 2 != 0 ? 18 : 53;
        this.sdkVersion = sdkVersion;
        if (branch == 53) {
            int after = flag + 99;
            stateCounter = after % 128;
            int mod = after % 2;
            return;
        }
        throw null;
    }

    public void setUdid(String udid) {
        // The second sum reads the stateCounter just written, so stateFlag ends at ((stateFlag +
        // 17) mod 128 + 1) mod 128. For example, 1 gives 19.
        int next = stateFlag + 17;
        stateCounter = next % 128;
        int varDouble = next % 2;
        this.udid = udid;
        int after = stateCounter + 1;
        stateFlag = after % 128;
        int varInt = after % 2;
    }

    public String toStringForSignature() {
        int next = stateFlag + 87;
        stateCounter = next % 128;
        int flagValue = next % 2;
        // The format string comes from decodeSequence in byte mode, with baseValue 127 minus a
        // dead-char lookup. The fields are passed in the order udid, randomId, appName, appIdent.
        String string = String.format(decodeSequence(null, "", null, 127 - KeyEvent.getDeadChar(0, 0)).intern(), this.udid, this.randomId, this.appName, this.appIdent);
        // string is returned when stateCounter + 57 is odd. For example, stateFlag 1 sets
        // stateCounter to 88, then 88 + 57 = 145 is odd and the string is returned.
        int after = stateCounter + 57;
        stateFlag = after % 128;
        if (after % 2 != 0) {
            return string;
        }
        throw null;
    }
}
