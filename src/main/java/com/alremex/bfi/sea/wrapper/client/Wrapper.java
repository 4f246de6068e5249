package com.alremex.bfi.sea.wrapper.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.sea.wrapper.session.SeaSession;
import com.alremex.bfi.wta.high.filtered.Filtered;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ta.android.business.trc.TamperResistantComponent;

import java.security.GeneralSecurityException;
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
