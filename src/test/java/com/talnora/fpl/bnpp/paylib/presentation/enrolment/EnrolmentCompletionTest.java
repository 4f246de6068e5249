/*
 * Robolectric test of the step after a key pass that accepted enrolment. The mock server answers
 * eligibility and records each wallet-creation request body, and setUp points the SDK at it the
 * same way the cards tab test does. enrol opens the SDK with tag 1 and a payload marking the
 * validation as successful, then runs the main looper until the confirmation screen is in the
 * host's content container. The two tests press that screen's buttons and check which fragment
 * replaces it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmFullFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Back from the key pass that accepted the enrolment: the SDK installs the wallet, then its confirmation screen leads
 * to the payments home ("close") or to the payments settings ("configure").
 */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentCompletionTest {

    /** The eligibility answer of a wallet whose status code is [label]. */
    private static String eligibility(String label) {
        // Returns an enrolled wallet with one favourite card, c1, whose wallet status code is the
        // given label.
        return "{\"user\":{\"userId\":\"u1\",\"codeOpNine\":0},\"walletExist\":\"true\","
            + "\"walletInfo\":{\"statusCode\":\"" + label + "\"},\"hasP2p\":true,\"cards\":[{\"cardId\":\"c1\",\"personalLabel\":\"P\","
            + "\"cardLabel\":\"L\",\"genericLabel\":\"G\",\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\","
            + "\"cardVisual\":\"V\",\"css\":\"C\",\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"BGD\"}]}";
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private ActivityController<FragmentActivity> activity;
    private final String eligibility = eligibility("008");
    /**
     * Holds each wallet-creation request body. It is thread-safe because the server's dispatcher
     * thread fills it while the test thread reads it.
     */
    private final List<String> created = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Eligibility gets the canned answer, wallet creation is recorded and answered "{}", and
        // any other path gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("WS_PAYLIB_eligibility")) {
                    return new MockResponse().setBody(eligibility);
                }
                if (request.getPath().contains("WS_PAYLIB_walletCreation")) {
                    // readUtf8 consumes the request body, so it is read only once, here.
                    created.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String url = server.url("/").toString();
        // Both singletons are cleared so this test's server URL reaches a newly built manager and
        // component graph.
        PaylibManager.instance = null;
        AppComponentHolder.instance = null;
        PaylibManager manager = PaylibManager.getInstance();
        // Returns the server URL for the merchant id and the environment, false for unlisted
        // boolean methods and null for the others.
        manager.setSettings((PaylibSettings) Proxy.newProxyInstance(PaylibSettings.class.getClassLoader(),
                new Class<?>[]{PaylibSettings.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getMerchantId": case "getEnvironment": return url;
                        case "getEnabled": return Boolean.FALSE;
                        case "isReady": return true;
                        case "getHeaders": return Collections.emptyMap();
                        case "getPaymentType": return PaylibSettings.PaymentType.values()[0];
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        manager.initialize(context, AbstractPaylibConfiguration.builder()
                .setHceMaxAmountWithoutPin("5000")
                .setP2pMinAmount(BigDecimal.ONE)
                .setP2pMaxAmount(BigDecimal.valueOf(500))
                .setP2pMaxDailyAmount(BigDecimal.valueOf(500))
                .setPushToken("token")
                .build());
    }

    @After
    public void tearDown() throws Exception {
        if (activity != null) {
            activity.destroy();
        }
        server.shutdown();
    }

    /** Opens the SDK as the host does when the key pass accepted the enrolment, and waits for its confirmation. */
    private EnrConfirmFullFragment enrol() {
        // Builds the arguments the host passes back from the key pass: a successful validation,
        // transaction "TX-1", and a state holding credentials, c1 as the only card and the
        // favourite, and transaction id 42.
        Bundle payload = new Bundle();
        payload.putString("KEY_PAYLIB_VALIDATION", "KEY_PAYLIB_VALIDATION_OK");
        payload.putString("transactionId", "TX-1");
        payload.putParcelable("PAYLIB_ACTIVATION_STATE", EnrolmentState.empty().withCredentials("a@b.fr", "secret")
                .withCardsAndFavorite(Arrays.asList("c1"), "c1").withIdTransaction(42));
        // Tag 1, with the payload, is how the host reopens the SDK after the key pass.
        PaylibFragment host = PaylibManager.getInstance().createFragment(1, payload);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        waitUntil(() -> shown(host) instanceof EnrConfirmFullFragment);
        // The failure message lists the recorded creation bodies and the current fragment, showing
        // where the flow stopped.
        assertTrue(created + " " + shown(host), shown(host) instanceof EnrConfirmFullFragment);
        return (EnrConfirmFullFragment) shown(host);
    }

    /**
     * Runs pending transactions first, so findFragmentById sees the latest replacement in the
     * host's content container.
     */
    private static Fragment shown(PaylibFragment host) {
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().findFragmentById(R.id.paylib__host_content);
    }

    /**
     * Returns as soon as the condition holds, or after 10 seconds without failing; callers must
     * assert the condition themselves.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void theInstalledWalletIsConfirmedAndCloseOpensThePaymentsHome() {
        EnrConfirmFullFragment confirmation = enrol();
        // The flow called wallet creation exactly once.
        assertEquals(1, created.size());

        // The host is taken from the confirmation fragment, because the test keeps no reference to
        // it.
        PaylibFragment host = confirmation.findPaylibFragment();
        // The click changes fragments through a transaction, and shown runs it before the check.
        confirmation.closeButton.performClick();
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof HomeEnrolledFragment);
    }

    @Test
    public void configureOpensThePaymentsSettings() {
        EnrConfirmFullFragment confirmation = enrol();
        PaylibFragment host = confirmation.findPaylibFragment();
        // The configure button has no field on the fragment, so it is looked up in the view by id.
        confirmation.getView().findViewById(R.id.paylib_config_button).performClick();
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof SettingsTabsFragment);
    }
}
