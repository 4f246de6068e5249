/*
 * Robolectric tests for TransactionListFragment committed on its own. KeypassManager is rebuilt
 * per test, and its component is wrapped in a dynamic proxy so that only getSessionManager is
 * redirected to a fake KeypassRemoteApi. That fake records each call as "method key=value" from
 * the first SdkDataRequest and replies with the shared answer field. open() sets that field before
 * committing the fragment, then pumps the main looper until the Host listener logs "loading
 * false". Tests then read the fragment's views and adapter, and check the Host's event log for the
 * screen report and the route home.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeyPassComponent;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeypassRemoteApi;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The operations waiting for the key's validation: the list of pending operations (without the
 * payment-wallet ones), the "nothing pending" state, and the way back home after a validation.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassPendingTransactionsTest {

    /**
     * A shared listener; its events list records loading changes, screen reports and navigation
     * requests, and the assertions read it.
     */
    private final KeypassScreensTest.Host host = new KeypassScreensTest.Host();
    private final List<String> asked = new ArrayList<>();
    /**
     * Read by the fake SDK at call time, so it must be set before the fragment is committed.
     */
    private SdkCommonResponse answer;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Clears the singleton so that listeners, the component and telematiqueId from an earlier
        // test don't carry over.
        KeypassManager.instance = null;
        KeypassManager manager = KeypassManager.getInstance();
        manager.setTransactionListener(host);
        manager.setValidationListener(host);
        // init must run before getComponent, whose result is the real component the proxy below
        // delegates to.
        manager.init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        final KeyPassComponent real = manager.getComponent();
        final KeypassRemoteApi sdk = (KeypassRemoteApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeypassRemoteApi.class}, (proxy, method, args) -> {
                    // Every SDK call here is taken to pass a list whose first element is an
                    // SdkDataRequest; the pending request is logged as "getTransactions
                    // type=PENDING".
                    SdkDataRequest request = (SdkDataRequest) ((List<?>) args[0]).get(0);
                    asked.add(method.getName() + " " + request.getKey() + "=" + request.getValue());
                    // Every method gets the same answer object, whatever was asked.
                    return rx.Observable.just(answer);
                });
        // Every other component method is forwarded to the real one by reflection, so only the
        // remote API is faked.
        manager.component = (KeyPassComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeyPassComponent.class}, (proxy, method, args) ->
                        method.getName().equals("getSessionManager") ? sdk : method.invoke(real, args));
        // Telematique id T1 links the manager to the profile stored below, whose first name the
        // list screen shows.
        manager.telematiqueId = "T1";
        EnrolledProfile profile = new EnrolledProfile();
        profile.setTelematiqueId("T1");
        profile.setSeaId("SEA1");
        profile.setFirstName("Durand");
        // Saved before the activity starts, so the screen finds key SEA1 under T1 when it loads.
        ProfileStore.saveProfile(profile);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static SdkTransaction pending(String id, String template) {
        SdkTransaction transaction = new SdkTransaction();
        transaction.setTransactionId(id);
        transaction.setTransactionDate("20260301120000");
        transaction.setTransactionTitle(id);
        transaction.setTransactionStatus("PENDING");
        ArrayList<SdkMetaContext> meta = new ArrayList<>();
        meta.add(new SdkMetaContext("sea_templateId", template));
        transaction.setSdkMetaContextList(meta);
        return transaction;
    }

    /** Opens the pending list (views built, not laid out: see KeypassHistoryTest) once the key has answered. */
    private TransactionListFragment open(TransactionListFragment screen, SdkTransaction... transactions)
            throws InterruptedException {
        answer = new SdkCommonResponse("00", "OK");
        ArrayList<SdkTransaction> list = new ArrayList<>();
        for (SdkTransaction transaction : transactions) list.add(transaction);
        answer.setSdkTransactionInfosList(list);
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        // Waits at most 100 rounds of 20 ms, about two seconds, and idles the main looper each
        // round so that results posted back from the request run.
        for (int i = 0; i < 100 && !host.events.contains("loading false"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails here if loading never ended, rather than letting later asserts read a screen that
        // was never filled.
        assertTrue(host.events.contains("loading false"));
        // Only the first recorded call is checked: the screen must start with the pending-filtered
        // request.
        assertEquals("getTransactions type=PENDING", asked.get(0));
        return screen;
    }

    @Test
    public void pendingOperationsAreListedForTheEnrolledCustomerWithoutPaymentWalletOnes() throws Exception {
        TransactionListFragment screen = open(TransactionListFragment.newInstance(),
                pending("tx-1", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"),
                pending("tx-2", "PAYLIB_SOUSCRIPTION"),
                pending("tx-3", "SEA_KEYPASS_TRANSFER_VALIDATION"));

        assertTrue(host.events.contains(EnrolmentFlow.AppScreen.PENDING_TRANSACTION));
        // The name comes from the stored profile's first name.
        assertEquals("Durand", screen.name.getText().toString());
        assertEquals(activity.getString(R.string.pendingTransactionsText), screen.description.getText().toString());
        assertEquals(View.VISIBLE, screen.listView.getVisibility());
        // Three answers, one of them with the payment-wallet template, leave two rows; answer
        // order is kept, so row 1 is tx-3.
        assertEquals(2, screen.adapter.getCount());
        assertEquals("tx-3", screen.adapter.getItem(1).getTransactionId());
    }

    @Test
    public void nothingPendingSaysSoAndHidesTheList() throws Exception {
        TransactionListFragment screen = open(TransactionListFragment.newInstance(),
                pending("tx-2", "PAYLIB_SOUSCRIPTION"));

        // An answer holding only a payment-wallet operation counts as nothing pending: the empty
        // text shows and the list is gone.
        assertEquals(activity.getString(R.string.noPendingTransactionsText), screen.description.getText().toString());
        assertEquals(View.GONE, screen.listView.getVisibility());
    }

    @Test
    public void nothingLeftPendingAfterAValidationSendsTheUserHome() throws Exception {
        // The numbered instance, paired with an answer that has no operations, must end with a
        // request to show APPLICATION_HOST as the last logged event.
        open(TransactionListFragment.newInstanceWithNumber(1));

        assertEquals("show APPLICATION_HOST", host.events.get(host.events.size() - 1));
    }
}
