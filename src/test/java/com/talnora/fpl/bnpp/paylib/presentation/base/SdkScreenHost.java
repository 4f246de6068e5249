/*
 * Runs the payments SDK in a Robolectric activity against a local MockWebServer, so screen tests
 * can drive it. start must come first. It installs the dispatcher that answers the wallet
 * endpoints and records each request in asked, resets the SDK singletons, initializes the SDK with
 * proxy settings pointing at the server, and attaches the SDK fragment. After that, open and shown
 * move between child screens through that fragment, and waitUntil idles the main looper until
 * asynchronous work lands. stop releases the activity and the server.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The SDK set up as the app's host does it (PaylibManager.initialize, createFragment), over a MockWebServer that
 * answers the wallet service: its P2P login and the pending transfers given to [start].
 */
public class SdkScreenHost {

    /** The eligibility answer of an installed wallet (status 008) with P2P and one card. */
    static final String ELIGIBILITY = "{\"user\":{\"userId\":\"u1\",\"codeOpNine\":0},\"walletExist\":\"true\","
            + "\"walletInfo\":{\"statusCode\":\"008\"},\"hasP2p\":true,\"cards\":[{\"cardId\":\"c1\",\"personalLabel\":\"P\","
            + "\"cardLabel\":\"L\",\"genericLabel\":\"G\",\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\","
            + "\"cardVisual\":\"V\",\"css\":\"C\",\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"BGD\"}]}";

    /**
     * Shared by start, which installs its dispatcher and starts it, and by stop, which shuts it
     * down.
     */
    public final MockWebServer server = new MockWebServer();
    public ActivityController<FragmentActivity> activity;
    /**
     * The SDK fragment created by start; open and shown work through its child fragment manager.
     */
    public PaylibFragment host;
    /** The actions the SDK reported to the host's listener. */
    public final java.util.List<String> actions = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The paths the SDK asked the server for. */
    public final java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Starts the SDK; [enabled] is the host's redesign flag, [transfers] the JSON content of the transfer list. */
    public void start(boolean enabled, String transfers) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Recorded before routing, so requests that end in a 404 are listed too.
                asked.add(request.getMethod() + " " + path);
                if (path.contains("WS_PAYLIB_eligibility")) {
                    return new MockResponse().setBody(ELIGIBILITY);
                }
                if (path.contains("EntryPointMPaiementServlet")) {
                    return new MockResponse().setBody("{\"m-paiement\":{\"paquets\":{\"paquet\":[\"p1\"]}}}");
                }
                if (path.contains("/api/auth/login/bnpp")) {
                    return new MockResponse().setBody("{\"accessToken\":\"tok\"}");
                }
                // startsWith rather than contains: the request path must begin with the transfer
                // list path followed by a query.
                if (path.startsWith("/api/credittransfer/p2ptransfer?")) {
                    // The transfers argument is inserted as raw JSON under content, so it must be
                    // a valid JSON value such as an array.
                    return new MockResponse().setBody("{\"content\":" + transfers + "}");
                }
                // Any other path gets a 404, so the SDK sees an HTTP error for each request not
                // routed above.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The dispatcher is set before the server starts, so the very first request already goes
        // through it.
        server.start();
        // The base URL ends in "/" and is the answer to both getMerchantId and getEnvironment,
        // which points SDK calls at this server.
        String url = server.url("/").toString();
        // Cleared so that getInstance and the component holder are set up afresh on each start
        // call.
        PaylibManager.instance = null;
        AppComponentHolder.instance = null;
        PaylibManager manager = PaylibManager.getInstance();
        manager.setSettings((PaylibSettings) Proxy.newProxyInstance(PaylibSettings.class.getClassLoader(),
                new Class<?>[]{PaylibSettings.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getMerchantId": case "getEnvironment": return url;
                        case "getEnabled": return enabled;
                        case "isReady": return true;
                        case "getHeaders": return Collections.emptyMap();
                        // Answers the first constant of PaymentType.
                        case "getPaymentType": return PaylibSettings.PaymentType.values()[0];
                        // Any other method answers false when it returns boolean, and null
                        // otherwise.
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        manager.setFragmentListener(new FragmentListener() {
            @Override public void onMessage(String message) { }
            @Override public void onNavigate(int tag, Bundle args) { }
            // Only actions are recorded; messages and navigations are ignored.
            @Override public void onAction(String action) { actions.add(action); }
        });
        manager.initialize(RuntimeEnvironment.getApplication(), AbstractPaylibConfiguration.builder()
                .setHceMaxAmountWithoutPin("5000")
                .setP2pMinAmount(BigDecimal.ONE)
                .setP2pMaxAmount(BigDecimal.valueOf(500))
                .setP2pMaxDailyAmount(BigDecimal.valueOf(500))
                .setPushToken("token")
                .build());
        // The host opens the SDK back from a refused transfer; that screen's close leads to the payments home.
        Bundle payload = new Bundle();
        payload.putString("KEY_PAYLIB_VALIDATION", "KEY_PAYLIB_VALIDATION_ERROR");
        host = manager.createFragment(11, payload);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // Idling runs the work the SDK posted, so shown finds its first screen.
        ShadowLooper.idleMainLooper();
    }

    /** Shows [fragment] as the SDK's screens open their next screen. */
    public void open(Fragment fragment, boolean backStack) {
        ((BaseFragment) shown()).addChildFragment(fragment, fragment.getClass().getSimpleName(), backStack);
        // The screen currently shown must be a BaseFragment; its addChildFragment gets the class's
        // simple name as the tag. Calling shown flushes the transaction, so the new screen is in
        // the container when open returns.
        shown();
    }

    public Fragment shown() {
        host.getChildFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return host.getChildFragmentManager().findFragmentById(R.id.paylib__host_content);
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Polls for up to ten seconds of wall time; once the deadline passes it returns without
        // failing, so the caller's own assertion reports a condition that never held.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            // Yielding between idles gives other threads, such as the mock server's, a chance to
            // run before the next check.
            Thread.yield();
        }
    }

    public void stop() throws Exception {
        // Null if start ended before building the activity.
        if (activity != null) {
            activity.destroy();
        }
        server.shutdown();
    }
}
