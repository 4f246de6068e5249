/*
 * Runs the whole payments SDK inside a Robolectric activity, with a MockWebServer standing in for
 * the wallet web services. setUp starts the server, resets the manager and component singletons,
 * and initialises the SDK with settings that point both the merchant id and the environment at the
 * server's base URL. The dispatcher answers eligibility requests with the eligibility field and
 * history requests with a fixed profile list. open sets that field and adds the SDK's host
 * fragment to a new activity; the tests then poll the host's content container for the expected
 * child fragment and press its buttons.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.PaylibErrorFragment;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ServicePhoneResolver;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The payments SDK opened as the app opens it (home tag), over the wallet service's answers: an enrolled wallet shows
 * the enrolled home, whose history row lists the wallet's payments; a wallet the service refuses shows the error screen
 * with the support number.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsEntryTest {

    /** The eligibility answer of a wallet whose status code is [label]. */
    private static String eligibility(String label) {
        // Eligibility JSON with one active, selected card; only the wallet status code varies.
        return "{\"user\":{\"userId\":\"u1\",\"codeOpNine\":0},\"walletExist\":\"true\","
            + "\"walletInfo\":{\"statusCode\":\"" + label + "\"},\"hasP2p\":true,\"cards\":[{\"cardId\":\"c1\",\"personalLabel\":\"P\","
            + "\"cardLabel\":\"L\",\"genericLabel\":\"G\",\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\","
            + "\"cardVisual\":\"V\",\"css\":\"C\",\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"H\"}]}";
    }
    /**
     * One history profile with an amount value of 1250 in EUR, whose label carries the day. The
     * enrolled test expects it shown as "-12,50 €", that is, the value in hundredths and negative;
     * only the card number's last four digits appear in the row.
     */
    private static final String HISTORY = "{\"groups\":{\"profiles\":["
            + "{\"name\":\"VAD\",\"title\":\"Shop\",\"card\":{\"number\":\"r1\"},\"address\":{\"cardNumber\":\"4970123412345678\"},"
            + "\"limit\":{\"status\":\"00\"},\"amount\":{\"value\":1250,\"currency\":\"EUR\",\"code\":\"2\",\"label\":\"Mon Dec 14 10:00:00 UTC 2026\"}}"
            + "]}}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tags passed to the fragment listener's onNavigate, in order.
     */
    private final List<Integer> navigations = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();
    private ActivityController<FragmentActivity> activity;
    /**
     * Read by the dispatcher at request time, so open can set it while the server is already
     * running.
     */
    private String eligibility;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests are matched by a substring of their path; anything else gets a 404.
                if (request.getPath().contains("WS_PAYLIB_eligibility")) {
                    return new MockResponse().setBody(eligibility);
                }
                if (request.getPath().contains("WS_PAYLIB_history")) {
                    return new MockResponse().setBody(HISTORY);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String url = server.url("/").toString();
        // Both singletons are cleared so each test builds a new SDK graph against this test's
        // server.
        PaylibManager.instance = null;
        AppComponentHolder.instance = null;
        PaylibManager manager = PaylibManager.getInstance();
        // Merchant id and environment both give the server's base URL, getEnabled answers false,
        // isReady true, headers empty, and payment type the first constant; anything else gets
        // false or null.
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
        manager.setFragmentListener(new FragmentListener() {
            @Override public void onMessage(String message) { }
            @Override public void onNavigate(int tag, Bundle args) { navigations.add(tag); }
            @Override public void onAction(String action) { }
        });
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
        // activity stays null when a test fails before open.
        if (activity != null) {
            activity.destroy();
        }
        server.shutdown();
    }

    /** Opens the payments SDK as the app does, on its home tag. */
    private PaylibFragment open(String eligibilityAnswer) {
        eligibility = eligibilityAnswer;
        PaylibFragment host = PaylibManager.getInstance().createFragment(0, new Bundle());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the host synchronously, so the test can start polling its children
        // right away.
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return host;
    }

    private static Fragment shown(PaylibFragment host) {
        // Running the host's pending child transactions first means a replacement the SDK has
        // queued is seen.
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().findFragmentById(R.id.paylib__host_content);
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Polls for up to ten seconds, pumping the main looper between checks; on timeout it
        // returns, and the caller's assertion reports the failure.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    /** The texts of a row, each followed by ";" (the currency format's no-break spaces as spaces). */
    private static String dump(View v) {
        if (v instanceof TextView) {
            // Both no-break space and narrow no-break space are mapped to plain spaces, so "-12,50
            // €" compares the same whichever one the currency format uses.
            return ((TextView) v).getText().toString().replace('\u00a0', ' ').replace('\u202f', ' ') + ";";
        }
        StringBuilder texts = new StringBuilder();
        // A non-text view that is not a group contributes nothing, so an item without text dumps
        // as "".
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.append(dump(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void anEnrolledWalletOpensOnItsHomeWhoseHistoryRowShowsThePayments() {
        // Status "008" leads the SDK to the enrolled home.
        PaylibFragment host = open(eligibility("008"));
        waitUntil(() -> shown(host) instanceof HomeEnrolledFragment);
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof HomeEnrolledFragment);

        ((HomeEnrolledFragment) shown(host)).historyLayout.performClick();
        waitUntil(() -> shown(host) instanceof HistoryFragment
                && ((HistoryFragment) shown(host)).historyRecyclerView.getAdapter().getItemCount() > 1);
        HistoryFragment history = (HistoryFragment) shown(host);
        RecyclerView.Adapter adapter = history.historyRecyclerView.getAdapter();
        // Items are joined with " | ". The header dumps as an empty string, which is why the
        // expected text starts with " | ".
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item is created and bound through the adapter directly, so every item is dumped
            // regardless of what has been laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(history.historyRecyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.append(dump(holder.itemView)).append(" | ");
        }
        // The global header, the day, then the payment: merchant, card, alias, status and amount.
        assertEquals(" | 14 décembre 2026; | r1;" + context.getString(R.string.paylib__history_card_number, "5678") + ";"
                + context.getString(R.string.paylib__history_card_alias, "Shop") + ";"
                + context.getString(R.string.paylib__history_status_accepted) + ";-12,50 €; | ", texts.toString());
    }

    @Test
    public void aWalletTheServiceRefusesShowsTheErrorScreenWithTheSupportNumber() {
        // Status "701" leads to the error screen.
        PaylibFragment host = open(eligibility("701"));
        waitUntil(() -> shown(host) instanceof PaylibErrorFragment);
        PaylibErrorFragment error = (PaylibErrorFragment) shown(host);
        // The message is the errf08 string with the support number's display text filled in.
        assertEquals(context.getString(R.string.paylib__err_paylib_errf08,
                context.getString(ServicePhoneResolver.getErrorServicePhoneNumberTextRes())), error.errorMessage.getText().toString());

        error.callButton.performClick();
        // Robolectric's activity shadow records the dial intent instead of starting it, so the
        // test reads it back from there.
        Intent dial = Shadows.shadowOf(activity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled URI uses the number resource, not the display-text resource used in the
        // message.
        assertEquals("tel:" + context.getString(ServicePhoneResolver.getErrorServicePhoneNumberRes()), dial.getDataString());

        error.closeButton.performClick();
        // Closing is reported through the listener's onNavigate, with the single tag the assertion
        // lists.
        assertEquals("[100]", navigations.toString());
    }
}
