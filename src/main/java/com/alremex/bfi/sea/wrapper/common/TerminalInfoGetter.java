/*
 * Builds a SEATerminalInformation describing the device and the calling application. getTermInfo
 * hashes the domain joined to the package name and keeps a prefix of the digest as the application
 * identifier. It also reads the app version, the active network subtype, the language and OS
 * values, and a Base64 hash of a secure setting. It then adds a hashed non-loopback address from
 * getIPAddress and the version from getSDKVersion. A failed digest lookup aborts with
 * CryptoRuntimeException, while a failed setting hash only leaves udid empty; both mark the
 * monitor event as failed. Names passed to platform APIs come from decodeString, which serialises
 * on StringDecodeState.lock.
 */
package com.alremex.bfi.sea.wrapper.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;

import com.alremex.bfi.sea.cryptoengine.client.CryptoEngineClientConfig;
import com.alremex.bfi.sea.cryptoengine.client.Platform;
import com.alremex.bfi.sea.cryptoengine.common.CryptoRuntimeException;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.wta.high.filtered.Filtered;
import com.codec.strings.StringDecodeState;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Collections;
import java.util.Locale;

/**
 * Classe utilitaire pour récupérer les info terminal.
 */
public class TerminalInfoGetter {

    /**
     * Ne peut être instancié
     */
    private TerminalInfoGetter() {
    }

    /**
     * Get SDK version.
     *
     * @return SDK version.
     */
    public static String getSDKVersion() {
        cycleIndex = (callCounter + 103) % 128;
        // The version is taken from Filtered and returned as is.
        final String sdkVersion = Filtered.getSDKVersion();
        final int step = cycleIndex + 41;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return sdkVersion;
    }

    // State counters updated on each call
    private static int callCounter = 0;
    private static int cycleIndex = 1;

    /**
     * methode pour récuperer l'empreinte de l'ipaddress
     *
     * @return empreinte de l'adresse IP encodée en Base64, ou chaîne vide
     */
    private static String getIPAddress() {
        // Interfaces and their addresses are walked in enumeration order. A non-loopback address
        // is uppercased with Locale.ROOT, so IPv6 hex digits come out the same under any default
        // locale, then digested and Base64 encoded. DEFAULT flags are used, unlike the NO_WRAP
        // used for appIdent, so the result ends with a line terminator.
        try {
            for (final NetworkInterface netif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                callCounter = (cycleIndex + 17) % 128;
                for (final InetAddress inetAddress : Collections
                        .list(netif.getInetAddresses())) {
                    final int step = callCounter + 49;
                    cycleIndex = step % 128;
                    if (step % 2 == 0) {
                        inetAddress.isLoopbackAddress();
                        return "";
                    }
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipV4Address = inetAddress.getHostAddress().toUpperCase(
                                Locale.ROOT);
                        final MessageDigest md = MessageDigest.getInstance(
                                decodeString("", View.resolveSizeAndState(0, 0, 0) + 6).intern());
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        md.update(ipV4Address.getBytes(decodeString("",
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4).intern()));
                        return Base64.encodeToString(md.digest(),
                                Base64.DEFAULT);
                    }
                    cycleIndex = (callCounter + 19) % 128;
                }
            }
        } catch (final Exception e) {
            return "";
        }
        return "";
    }

    /**
     * Get terminal information.
     *
     * @param engine         configuration du moteur crypto
     * @param context        contexte applicatif
     * @param randomId       random id
     * @param sdkVersion     version du moteur crypto
     * @param domain         domaine
     * @param appName        nom de l'application
     * @return terminal informations
     * @throws PackageManager.NameNotFoundException if package not found
     */
    public static SEATerminalInformation getTermInfo(final CryptoEngineClientConfig engine,
                                                     final Context context,
                                                     final String randomId,
                                                     final String sdkVersion,
                                                     final String domain, final String appName) throws PackageManager.NameNotFoundException {
        // Each error path below records its message and fails this event; the successful path
        // leaves the event untouched.
        final MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_TERM_INFO, false);

        // get the packagename
        String packageTxt = domain
                + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        // hash domain and package name into the application identifier
        int packageTxtSizeBytes = packageTxt.getBytes().length;
        // With a 256-bit authentication size this gives a 32-byte key; the digest must be at least
        // nsize bytes long, or the later copy into key throws ArrayIndexOutOfBoundsException.
        int nsize = CryptoEngineClientConfig.getAuthentAlgorithmSize() / 8;
        byte[] key = new byte[nsize];
        MessageDigest md = null;

        try {
            // On other platforms the hash comes from the configured provider; on Android the
            // default provider lookup is used.
            if (engine.getPlatform() != Platform.Android) {
                md = MessageDigest.getInstance(CryptoEngineClientConfig.getAuthentHash(),
                        CryptoEngineClientConfig.getProvider());
            } else {
                md = MessageDigest.getInstance(CryptoEngineClientConfig.getAuthentHash());
                cycleIndex = (callCounter + 103) % 128;
            }
        } catch (final NoSuchAlgorithmException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            throw new CryptoRuntimeException(e);
        } catch (final NoSuchProviderException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            throw new CryptoRuntimeException(e);
        }
        // The hashed bytes are packageTxt in the platform default charset, and domain and package
        // name have no separator between them, so "ab" plus "c.d" hashes "abc.d". A null domain
        // adds the literal text "null".
        byte[] tmp = new byte[packageTxtSizeBytes];
        System.arraycopy(packageTxt.getBytes(), 0, tmp, 0, packageTxtSizeBytes);
        byte[] bt = md.digest(tmp);
        // Only the first nsize bytes of the digest are kept as the identifier.
        System.arraycopy(bt, 0, key, 0, nsize);
        // get the application version
        final String appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        // Get the connection
        final NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(decodeString("", Drawable.resolveOpacity(0, 0) + 12).intern())).getActiveNetworkInfo();
        String connection;
        // Without an active network the connection is an empty string; otherwise it is the
        // network's subtype name.
        if (networkInfo != null) {
            connection = networkInfo.getSubtypeName();
        } else {
            final int step = callCounter + 67;
            cycleIndex = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            connection = "";
        }
        // Get he Lang
        final String lang = Locale.getDefault().getLanguage();
        // Get the OS
        final String osName = decodeString("", 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        final String osVersion = Build.VERSION.RELEASE;

        // Get the unique identifier
        String udid;
        // Any exception while reading the setting or hashing it, including a null setting value
        // reaching getBytes, leaves udid empty and fails the event, but assembly carries on.
        try {
            final String androidID = Settings.Secure.getString(context.getContentResolver(),
                    decodeString("", android.os.Process.getGidForName("") + 11).intern());
            final MessageDigest mDigest = MessageDigest.getInstance(decodeString("", 6 - TextUtils.getTrimmedLength("")).intern());
            final float minVolume = AudioTrack.getMinVolume();
            mDigest.update(androidID.getBytes(decodeString("",
                    5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()));
            udid = Base64.encodeToString(mDigest.digest(), Base64.DEFAULT);
        } catch (final Exception e) {
            event.appendMessage(e.getMessage());
            event.fail();
            udid = "";
        }
        // Put all this info in Android terminal info
        final SEATerminalInformation seaTerminalInfo = new SEATerminalInformation();
        seaTerminalInfo.setAppVersion(appVersion);
        seaTerminalInfo.setConnection(connection);
        seaTerminalInfo.setLang(lang);
        seaTerminalInfo.setOsName(osName);
        seaTerminalInfo.setOsVersion(osVersion);
        seaTerminalInfo.setUdid(udid);
        seaTerminalInfo.setRandomId(randomId);
        seaTerminalInfo.setVersionCryptoEngine(sdkVersion);
        seaTerminalInfo.setVersionWhiteBox(decodeString("", TextUtils.indexOf("", "") + 5).intern());
        // ajoute l'empreinte de l'adresse IP
        seaTerminalInfo.setIpAdress(getIPAddress());
        // NO_WRAP keeps appIdent on one line, unlike udid and ipAdress, which use DEFAULT
        // encoding.
        seaTerminalInfo.setAppIdent(Base64.encodeToString(key, Base64.NO_WRAP));
        // ajout du nom de l'application
        seaTerminalInfo.setAppName(appName);
        // getSDKVersion is queried again here, while the sdkVersion parameter goes to
        // versionCryptoEngine.
        seaTerminalInfo.setSdkVersion(getSDKVersion());
        return seaTerminalInfo;
    }

    private static char cipherKeyA = 43990;
    private static char cipherKeyC = 47087;
    private static char cipherKeyD = 43146;
    private static char cipherKeyE = 14115;
    /**
     * Decodes the input two chars at a time through 16 rounds. Each round subtracts from one char
     * a mix of the other char, its shifts, two of the four static keys and a running word; the
     * word starts at 58224 and drops by 40503 per round. Pairs are read at index and index + 1, so
     * the input length must be even. The first offset decoded chars are returned.
     */
    private static String decodeString(String encodedInput, int offset) {
        Object input;
        char[] inputChars;

        input = encodedInput;
        encodedInput = (String) input;
        inputChars = input != null ? encodedInput.toCharArray() : (char[]) input;
        // StringDecodeState.index is a shared static field, so the lock keeps concurrent decodes
        // from corrupting each other's position.
        synchronized (StringDecodeState.lock) {
            char[] decodedChars = new char[inputChars.length];
            int decodeWord = 58224;
            char[] decodeArray = new char[2];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < inputChars.length) {
                decodeArray[0] = inputChars[StringDecodeState.index];
                decodeArray[1] = inputChars[StringDecodeState.index + 1];
                decodeWord = 58224;
                for (int i = 0; i < 16; i++) {
                    decodeArray[1] = (char) (decodeArray[1] - (decodeArray[0] + decodeWord ^ (decodeArray[0] << 4) +
                            cipherKeyA ^ (decodeArray[0] >>> 5) + cipherKeyE));
                    decodeArray[0] = (char) (decodeArray[0] - ((decodeArray[1] + decodeWord ^ (decodeArray[1] << 4) +
                            cipherKeyC) ^ (decodeArray[1] >>> 5) + cipherKeyD));
                    decodeWord -= 40503;
                }
                decodedChars[StringDecodeState.index] = decodeArray[0];
                decodedChars[StringDecodeState.index + 1] = decodeArray[1];
                StringDecodeState.index += 2;
            }
            return new String(decodedChars, 0, offset);
        }
    }
}
