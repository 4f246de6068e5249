/*
 * Robolectric test that starts the SDK against a local mock server, shows the screen the SDK
 * creates for tag 5, and checks the first row of the card list and how the list adapter reports
 * the add-card row. setUp clears both static singletons, installs a settings proxy that points
 * every request at the server, and then initializes the manager. The test adds the host fragment
 * to a bare activity and runs the main looper until the card list has bound its first row.
 * tearDown destroys the activity, if one was built, and stops the server.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListAdapter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

import rx.functions.Action1;

/**
 * Payments settings, cards tab (the home's "my cards"): each wallet card is shown with its name, type and account, on
 * its card picture embossed with the number's last digits and the expiry date.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTabTest {

    /** An enrolled wallet's eligibility answer. */
    private static final String ELIGIBILITY = "{\"user\":{\"userId\":\"u1\",\"codeOpNine\":0,\"civility\":\"M.\",\"familyName\":\"Martin\","
            + "\"firstName\":\"Paul\",\"email\":\"paul@example.com\",\"telephoneNumber\":\"0612345678\"},\"walletExist\":\"true\","
            + "\"walletInfo\":{\"statusCode\":\"008\"},\"hasP2p\":true,\"cards\":[{\"cardId\":\"c1\",\"personalLabel\":\"Ma carte\","
            + "\"cardLabel\":\"L\",\"genericLabel\":\"G\",\"cypheredAccountNumber\":\"4970********1111\",\"cardType\":\"T\",\"debitType\":\"D\","
            + "\"cardVisual\":\"V\",\"css\":\"C\",\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"BGD\"}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Started in setUp and shut down in tearDown, so each test gets a new port and URL.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Stays null until the test builds the activity, which is why tearDown checks it before
     * destroying.
     */
    private ActivityController<FragmentActivity> activity;

    @Before
    public void setUp() throws Exception {
        // Only paths containing the eligibility endpoint name get the canned answer. Every other
        // request gets a 404, so the screen can only show what ELIGIBILITY holds.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("WS_PAYLIB_eligibility")) {
                    return new MockResponse().setBody(ELIGIBILITY);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The server's root URL, used below as both the merchant id and the environment.
        String url = server.url("/").toString();
        // Both statics are cleared so getInstance builds a new manager bound to this test's
        // server, not one left over from an earlier test in the same JVM.
        PaylibManager.instance = null;
        AppComponentHolder.instance = null;
        PaylibManager manager = PaylibManager.getInstance();
        // A dynamic proxy implements PaylibSettings by switching on the called method's name, so
        // no settings class needs to be written.
        manager.setSettings((PaylibSettings) Proxy.newProxyInstance(PaylibSettings.class.getClassLoader(),
                new Class<?>[]{PaylibSettings.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getMerchantId": case "getEnvironment": return url;
                        case "getEnabled": return Boolean.FALSE;
                        case "isReady": return true;
                        case "getHeaders": return Collections.emptyMap();
                        case "getPaymentType": return PaylibSettings.PaymentType.values()[0];
                        // A proxy that returns null for a primitive return type throws a
                        // NullPointerException, so boolean methods get false and every other
                        // unlisted method gets null.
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

    /**
     * Searches depth-first through the fragment tree for the first CardListFragment whose view
     * exists, which means its card list is inflated. It returns null when there is none yet, and
     * the polling loop then tries again.
     */
    private static CardListFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof CardListFragment && fragment.getView() != null) {
                return (CardListFragment) fragment;
            }
            // Recursion only enters fragments that are added, because the child manager of an
            // unattached fragment cannot be used.
            CardListFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void theWalletCardIsShownWithItsNameAndEmbossedNumber() {
        // The host fragment the SDK creates for tag 5, with empty arguments.
        PaylibFragment host = PaylibManager.getInstance().createFragment(5, new Bundle());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the host synchronously, so its child fragments can start loading
        // before the loop runs.
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        CardListAdapter.CardViewHolder[] row = new CardListAdapter.CardViewHolder[1];
        CardListFragment cards = null;
        // The loop stops once the first row is bound, or after 10 seconds. On timeout row[0] stays
        // null and the first assertion fails with a NullPointerException.
        long deadline = System.currentTimeMillis() + 10_000;
        while (row[0] == null && System.currentTimeMillis() < deadline) {
            // Idling runs the tasks posted to the main thread, such as the eligibility result.
            // Yielding lets the server and network threads make progress between polls.
            ShadowLooper.idleMainLooper();
            Thread.yield();
            cards = find(host.getChildFragmentManager());
            // The row at position 0 must be a card holder. Until the adapter has data it may be
            // missing or of another type.
            if (cards != null && cards.cardList.findViewHolderForAdapterPosition(0) instanceof CardListAdapter.CardViewHolder) {
                row[0] = (CardListAdapter.CardViewHolder) cards.cardList.findViewHolderForAdapterPosition(0);
            }
        }

        assertEquals("Ma carte", row[0].label.getText().toString());
        // The embossed number is the format resource applied to the last four digits, 1111.
        assertEquals(context.getString(R.string.paylib__card_emboss_format, "1111"), row[0].cardView.pan.getText().toString());
        assertEquals("12/2030", row[0].cardView.expiryDate.getText().toString());

        // The add-card row after the card comes and goes with the add button, once for each change.
        Action1<Boolean> addButton = cards.getLoadingAction();
        // Sets a known starting state before the observer is registered, so that state change is
        // not recorded.
        addButton.call(false);
        List<String> notices = new ArrayList<>();
        // Records only the start position of each insertion or removal.
        cards.cardList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { notices.add("insert " + start); }
            @Override public void onItemRangeRemoved(int start, int count) { notices.add("remove " + start); }
        });
        // The first true inserts the add-card row at position 1, after the single card. The
        // repeated true adds nothing and the false removes it, which gives "[insert 1, remove 1]".
        addButton.call(true);
        addButton.call(true);
        addButton.call(false);
        assertEquals("[insert 1, remove 1]", notices.toString());
    }
}
