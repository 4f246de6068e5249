package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertTrue;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeyPassComponent;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeypassRemoteApi;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * The key's SDK edge as KeypassHistoryTest fakes it: the manager is built as the host builds it,
 * and only its KeypassRemoteApi is a Proxy that records each call as "method key=value ..." and
 * answers from {@link #answers} by method name (a missing answer never comes).
 */
final class KeySdkEdge {

    final KeypassScreensTest.Host host = new KeypassScreensTest.Host();
    final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    /** SdkCommonResponse, or a Function of the call's arguments giving the Observable to answer. */
    final Map<String, Object> answers = new ConcurrentHashMap<>();

    KeySdkEdge() {
        KeypassManager.instance = null;
        KeypassManager manager = KeypassManager.getInstance();
        manager.setTransactionListener(host);
        manager.setValidationListener(host);
        manager.init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        final KeyPassComponent real = manager.getComponent();
        final KeypassRemoteApi sdk = (KeypassRemoteApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeypassRemoteApi.class}, (proxy, method, args) -> {
                    StringBuilder call = new StringBuilder(method.getName());
                    if (args != null && args.length == 1 && args[0] instanceof List) {
                        for (Object request : (List<?>) args[0]) {
                            if (request instanceof SdkDataRequest) {
                                call.append(' ').append(((SdkDataRequest) request).getKey())
                                        .append('=').append(((SdkDataRequest) request).getValue());
                            }
                        }
                    }
                    asked.add(call.toString());
                    Object answer = answers.get(method.getName());
                    if (answer instanceof Function) {
                        return ((Function<Object[], ?>) answer).apply(args);
                    }
                    return answer == null ? rx.Observable.never() : rx.Observable.just(answer);
                });
        manager.component = (KeyPassComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeyPassComponent.class}, (proxy, method, args) ->
                        method.getName().equals("getSessionManager") ? sdk : method.invoke(real, args));
    }

    /** The customer T1 (Durand) whose key SEA1 is enrolled on this phone, or not yet (seaId null). */
    static void customer(String seaId) {
        KeypassManager.getInstance().telematiqueId = "T1";
        EnrolledProfile profile = new EnrolledProfile();
        profile.setTelematiqueId("T1");
        profile.setSeaId(seaId);
        profile.setFirstName("Durand");
        ProfileStore.saveProfile(profile);
    }

    static SdkCommonResponse ok() {
        return new SdkCommonResponse("00", "OK");
    }

    /** The key's answer to getProfiles: the key SEA1 activated on the device, with its pending operations. */
    static SdkCommonResponse activeKey(String deviceName, String pending) {
        com.alremex.bfi.wta.protocol.common.SdkProfile key = new com.alremex.bfi.wta.protocol.common.SdkProfile();
        key.setSeaId("SEA1");
        key.setStatus("ACTIVATED");
        key.setDeviceName(deviceName);
        key.setNbPendingTrs(pending);
        ArrayList<com.alremex.bfi.wta.protocol.common.SdkProfile> keys = new ArrayList<>();
        keys.add(key);
        SdkCommonResponse profiles = ok();
        profiles.setSdkProfileList(keys);
        return profiles;
    }

    static void waitFor(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 150 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shown.getAsBoolean());
    }
}
