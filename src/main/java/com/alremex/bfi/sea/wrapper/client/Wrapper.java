package com.alremex.bfi.sea.wrapper.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.sea.wrapper.session.SeaSession;
import com.alremex.bfi.wta.high.filtered.Filtered;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ta.android.business.Business;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.trc.TamperResistantComponent;
import com.ta.android.monitoring.Monitor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SEA engine of the device: its session, the keys it derives and the terminal information it
 * sends with each request.
 */
public class Wrapper extends SeaSession {

    private static final String KEY_DEVICE_SECRET = "deviceSecret";
    private static final String DERIVE_ALGORITHM = "HmacSHA256";
    private static final String KEY_FINGERPRINT_REGISTERED = "fingerprintRegistered";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String FINGERPRINT_KEY_PREFIX = "fingerprint_";

    /**
     * True while a fingerprint prompt is shown.
     */
    public boolean fingerprintListening;

    public Wrapper(Context context) {
        super(context);
    }

    /**
     * Derives a key from the given data with the secret of this device, made at first use.
     *
     * @throws ConfigurationException before the device is activated
     */
    public byte[] deriveKey(byte[] data) throws ConfigurationException, GeneralSecurityException {
        if (getCurrentIdentifier() == null) {
            throw new ConfigurationException("The device is not activated");
        }
        Mac mac = Mac.getInstance(DERIVE_ALGORITHM);
        mac.init(new SecretKeySpec(getDeviceSecret(), DERIVE_ALGORITHM));
        return mac.doFinal(data);
    }

    /**
     * Protects a secret (a PIN) before it leaves the device: only its keyed hash with the secret
     * of this device is sent, so the server can compare it but never read it.
     */
    public SEATrustedData protect(String className, String secret) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(DERIVE_ALGORITHM);
        mac.init(new SecretKeySpec(getDeviceSecret(), DERIVE_ALGORITHM));
        SEATrustedData trustedData = new SEATrustedData();
        trustedData.setClassName(className);
        trustedData.setData(Base64.encodeToString(mac.doFinal(secret.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        return trustedData;
    }

    private synchronized byte[] getDeviceSecret() {
        String stored = preferences.getString(KEY_DEVICE_SECRET, null);
        if (stored == null) {
            byte[] secret = new byte[32];
            new SecureRandom().nextBytes(secret);
            stored = Base64.encodeToString(secret, Base64.NO_WRAP);
            preferences.edit().putString(KEY_DEVICE_SECRET, stored).apply();
        }
        return Base64.decode(stored, Base64.NO_WRAP);
    }

    /**
     * The prompt of a fingerprint authentication has closed.
     */
    public void finishFingerprintListening() {
        fingerprintListening = false;
    }

    /**
     * Deletes the fingerprint key of the domain from the device's key store.
     *
     * @throws WTALowException if the key store cannot be reached
     * @throws IntegrityException if the tamper detection has triggered
     */
    public void deleteFingerprintKeys(String domain) throws WTALowException, IntegrityException {
        Business.getInstance().checkIntegrity(Monitor.Method.DELETE_FINGERPRINT_KEYS);
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            keyStore.deleteEntry(FINGERPRINT_KEY_PREFIX + domain);
        } catch (GeneralSecurityException | IOException e) {
            throw new WTALowException(e.getMessage());
        }
    }

    /**
     * Remembers that a fingerprint is registered on this device.
     */
    public void registerFingerprintStatus() {
        preferences.edit().putBoolean(KEY_FINGERPRINT_REGISTERED, true).apply();
    }

    /**
     * Forgets that a fingerprint is registered on this device.
     */
    public void unregisterFingerprintStatus() {
        preferences.edit().remove(KEY_FINGERPRINT_REGISTERED).apply();
    }

    /**
     * The description of this device and application sent with each request.
     */
    public SEATerminalInformation getSeaTerminalInformation() {
        return new Gson().fromJson(describeTerminal(), SEATerminalInformation.class);
    }

    /**
     * The terminal information with the report of the level 1 tamper detection.
     */
    public SEATerminalInformation getSeaTerminalInformationWithTRC() {
        JsonObject terminal = describeTerminal();
        terminal.add("reportTRCLevel1",
                new Gson().toJsonTree(new TamperResistantComponent(context).getLevel1Report()));
        return new Gson().fromJson(terminal, SEATerminalInformation.class);
    }

    // Built as JSON, the form in which the server reads it.
    private JsonObject describeTerminal() {
        JsonObject terminal = new JsonObject();
        terminal.addProperty("appIdent", context.getPackageName());
        terminal.addProperty("appName", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            terminal.addProperty("appVersion", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            terminal.addProperty("appVersion", "");
        }
        terminal.addProperty("lang", Locale.getDefault().getLanguage());
        terminal.addProperty("osName", "Android");
        terminal.addProperty("osVersion", Build.VERSION.RELEASE);
        terminal.addProperty("udid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        terminal.addProperty("sdkVersion", Filtered.getExtendedSDKVersion());
        return terminal;
    }
}
