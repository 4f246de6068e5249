/*
 * Exercises the history list and detail screens with only the key's SDK answered. The manager is
 * rebuilt and initialised, then its component is replaced by a dynamic proxy. The proxy forwards
 * every method to the real component except getSessionManager, which returns a second proxy for
 * KeypassRemoteApi. That proxy records each call as the method name followed by the key=value
 * pairs of its request list, and replies with the test's current answer in an Observable. Screens
 * are added without a container; the test polls the main looper until a condition holds, then
 * checks the recorded calls, host events, adapter contents or the "dialog" fragment.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeyPassComponent;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeypassRemoteApi;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.ui.history.HistoryContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryDetailsFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryListFragment;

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
import java.util.function.BooleanSupplier;

/**
 * The key's history: the finished operations listed newest first, the empty and error states, and
 * the detail of one operation. Only the key's own SDK (KeypassRemoteApi) is answered here.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassHistoryTest {

    /**
     * Receives the transaction and validation listener callbacks; tests search its events list.
     */
    private final KeypassScreensTest.Host host = new KeypassScreensTest.Host();
    /** What the screens asked the key's SDK: "method key=value". */
    private final List<String> asked = new ArrayList<>();
    /**
     * The SDK proxy reads this field at call time. Every call in a test therefore gets the same
     * reply, whichever was set last.
     */
    private SdkCommonResponse answer;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Clearing the singleton gives each test a manager not set up by another test.
        KeypassManager.instance = null;
        KeypassManager manager = KeypassManager.getInstance();
        manager.setTransactionListener(host);
        manager.setValidationListener(host);
        manager.init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        // The real component is kept so the wrapping proxy can forward every other method to it.
        final KeyPassComponent real = manager.getComponent();
        final KeypassRemoteApi sdk = (KeypassRemoteApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeypassRemoteApi.class}, (proxy, method, args) -> {
                    StringBuilder call = new StringBuilder(method.getName());
                    // The handler expects each KeypassRemoteApi method it serves to take a List of
                    // SdkDataRequest as its first argument. A request with key type and value
                    // FINISHED on getTransactions records "getTransactions type=FINISHED".
                    for (Object request : (List<?>) args[0]) {
                        call.append(' ').append(((SdkDataRequest) request).getKey())
                                .append('=').append(((SdkDataRequest) request).getValue());
                    }
                    asked.add(call.toString());
                    // answer is read when the method is called, not when the proxy is built.
                    return rx.Observable.just(answer);
                });
        manager.component = (KeyPassComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KeyPassComponent.class}, (proxy, method, args) ->
                        method.getName().equals("getSessionManager") ? sdk : method.invoke(real, args));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static SdkTransaction transaction(String id, String date, String title) {
        SdkTransaction transaction = new SdkTransaction();
        transaction.setTransactionId(id);
        transaction.setTransactionDate(date);
        transaction.setTransactionTitle(title);
        // Every helper-built operation starts as AUTH_DONE_OK; tests change it afterwards when
        // they need another status.
        transaction.setTransactionStatus("AUTH_DONE_OK");
        return transaction;
    }

    /**
     * Adds the screen without a container: its views are built but never measured.
     */
    private <F extends androidx.fragment.app.Fragment> F open(F screen, SdkCommonResponse bankAnswer,
                                                             BooleanSupplier shown) throws Exception {
        // The answer is set before the commit, so the screen's first SDK call already gets it.
        answer = bankAnswer;
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        waitFor(shown);
        return screen;
    }

    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // Polls at most 100 rounds of 20 ms, about two seconds, running the main looper's queued
        // tasks each round. The assertion after the loop fails the test if the condition never
        // held.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void historyListsTheFinishedOperationsNewestFirst() throws Exception {
        SdkCommonResponse response = new SdkCommonResponse("00", "OK");
        ArrayList<SdkTransaction> transactions = new ArrayList<>();
        transactions.add(transaction("tx-old", "20260101120000", "Virement"));
        transactions.add(transaction("tx-new", "20260301120000", "Ajout de bénéficiaire"));
        response.setSdkTransactionInfosList(transactions);
        final HistoryListFragment list = HistoryListFragment.newInstance();
        open(list, response, () -> list.listView.getAdapter() != null);

        assertEquals("getTransactions type=FINISHED", asked.get(0));
        assertTrue(host.events.contains(EnrolmentFlow.AppScreen.HISTORY_TRANSACTION));
        assertEquals(2, list.listView.getAdapter().getCount());
        // tx-old is given first, yet item 0 is tx-new, so the list puts the later date first
        // rather than keeping the reply's order.
        assertEquals("tx-new", ((SdkTransaction) list.listView.getAdapter().getItem(0)).getTransactionId());
    }

    @Test
    public void tappingAnOperationOfTheHistoryOpensItsDetail() throws Exception {
        // Saves an enrolled profile before the container opens, since only an enrolled customer
        // can reach the detail.
        enrolled();
        SdkCommonResponse response = new SdkCommonResponse("00", "OK");
        ArrayList<SdkTransaction> transactions = new ArrayList<>();
        transactions.add(transaction("tx-old", "20260101120000", "Virement"));
        transactions.add(transaction("tx-new", "20260301120000", "Ajout de bénéficiaire"));
        response.setSdkTransactionInfosList(transactions);
        final HistoryContainerFragment container = HistoryContainerFragment.newInstance(new Bundle());
        // Waits both for the list child to exist under its tag and for its adapter to be set.
        open(container, response, () -> container.getChildFragmentManager().findFragmentByTag(HistoryListFragment.TAG) != null
                && ((HistoryListFragment) container.getChildFragmentManager().findFragmentByTag(HistoryListFragment.TAG)).listView.getAdapter() != null);

        HistoryListFragment list = (HistoryListFragment) container.getChildFragmentManager().findFragmentByTag(HistoryListFragment.TAG);
        // Position 1 of the sorted list is tx-old, so the detail's getContext call must name
        // tx-old.
        list.listView.performItemClick(null, 1, 1);
        // The detail is committed to the child manager, so pending transactions are run before
        // reading R.id.historyContainer.
        container.getChildFragmentManager().executePendingTransactions();
        assertTrue(container.getChildFragmentManager().findFragmentById(R.id.historyContainer) instanceof HistoryDetailsFragment);
        assertEquals("getContext transactionId=tx-old", asked.get(asked.size() - 1));
    }

    @Test
    public void historyWithoutOperationsShowsTheEmptyState() throws Exception {
        final HistoryListFragment list = HistoryListFragment.newInstance();
        // The reply has no operation list, so no adapter is ever set. The wait uses the host's
        // "loading false" event instead.
        open(list, new SdkCommonResponse("00", "OK"), () -> host.events.contains("loading false"));
        assertEquals(View.VISIBLE, list.noHistoryView.getVisibility());
        assertNull(list.listView.getAdapter());
    }

    @Test
    public void historyRefusedByTheKeyShowsTheErrorDialog() throws Exception {
        // A reply with code "99" and ERROR_TECHNICAL must end on the error dialog.
        open(HistoryListFragment.newInstance(), new SdkCommonResponse("99", "ERROR_TECHNICAL"),
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
    }

    /** The detail is reachable only for an enrolled customer, whose profile the detail refreshes. */
    private static void enrolled() {
        // The manager and the stored profile share the id T1.
        KeypassManager.getInstance().telematiqueId = "T1";
        EnrolledProfile profile = new EnrolledProfile();
        profile.setTelematiqueId("T1");
        profile.setSeaId("SEA1");
        ProfileStore.saveProfile(profile);
    }

    @Test
    public void detailAsksTheKeyForTheOperationAndReportsItsOutcome() throws Exception {
        SdkContext context = new SdkContext();
        // The operation's context is sent Base64-encoded, with a template id in its meta list.
        context.setContext(Base64.encodeToString("<p>Virement</p>".getBytes(), Base64.DEFAULT));
        ArrayList<SdkMetaContext> meta = new ArrayList<>();
        meta.add(new SdkMetaContext("sea_templateId", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"));
        context.setSdkMetaContextList(meta);
        SdkCommonResponse response = new SdkCommonResponse("00", "OK");
        ArrayList<SdkContext> contexts = new ArrayList<>();
        contexts.add(context);
        response.setSdkContextList(contexts);

        enrolled();
        // A detail opened with status CANCELED reports ValidationResult.REFUSED to the host. Its
        // first and only SDK call asks the context of tx-7.
        open(HistoryDetailsFragment.newInstance("tx-7", "CANCELED"), response,
                () -> host.events.contains(EnrolmentFlow.ValidationResult.REFUSED));
        assertEquals("getContext transactionId=tx-7", asked.get(0));
    }

    @Test
    public void detailRefusedByTheKeyShowsTheErrorDialog() throws Exception {
        enrolled();
        open(HistoryDetailsFragment.newInstance("tx-7", "AUTH_DONE_OK"), new SdkCommonResponse("99", "ERROR_TECHNICAL"),
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
    }

    @Test
    public void theErrorDialogOfARefusedDetailGivesTheKeysCodeAndLabel() throws Exception {
        enrolled();
        open(HistoryDetailsFragment.newInstance("tx-7", "AUTH_DONE_OK"), new SdkCommonResponse("99", "ERROR_TECHNICAL"),
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment
                        && ((AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog() != null);

        AlertDialogFragment dialog = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        android.widget.TextView message = dialog.getDialog().findViewById(R.id.dialogMessage);
        // The message formats error_code_99 with the key's code and label joined by a space.
        assertEquals(activity.getString(R.string.error_code_99, "99 ERROR_TECHNICAL"), message.getText().toString());
    }

    @Test
    public void aRowReusedForAnOperationOfAnotherStatusDoesNotKeepTheOldStatus() throws Exception {
        SdkCommonResponse response = new SdkCommonResponse("00", "OK");
        ArrayList<SdkTransaction> transactions = new ArrayList<>();
        transactions.add(transaction("tx-done", "20260301120000", "Virement"));
        SdkTransaction other = transaction("tx-other", "20260101120000", "Ajout de bénéficiaire");
        // The second operation gets the status PENDING, and both get an empty meta list.
        other.setTransactionStatus("PENDING");
        transactions.add(other);
        for (SdkTransaction transaction : transactions) {
            transaction.setSdkMetaContextList(new ArrayList<>());
        }
        response.setSdkTransactionInfosList(transactions);
        final HistoryListFragment list = HistoryListFragment.newInstance();
        open(list, response, () -> list.listView.getAdapter() != null);

        // With no row to reuse, item 0 (tx-done, the later date) gets a new row that shows the
        // AUTH_DONE_OK text.
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        android.widget.TextView status = row.findViewById(R.id.statusTextId);
        assertEquals(activity.getString(R.string.statusAuthDoneText), status.getText().toString());
        // The same row is passed back as convertView for the PENDING item. The TextView kept from
        // it must then be blank, not still showing the first status.
        list.listView.getAdapter().getView(1, row, list.listView);
        assertEquals("", status.getText().toString());
    }
}
