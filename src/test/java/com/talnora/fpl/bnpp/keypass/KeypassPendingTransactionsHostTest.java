/*
 * Robolectric tests for the host-side pending-operations screen. open() stubs the key's
 * getTransactions answer in the KeySdkEdge harness, has KeypassManager build the
 * FRAGMENT_TRANSACTION_LIST screen for key SEA1, and commits it to a plain activity; shown() reads
 * whichever child fragment sits in the host's container. How many operations remain once the
 * payment-wallet template is dropped decides whether the host shows TransactionListFragment or
 * opens ValidationContextFragment directly. The answer arrives off the test thread, so tests poll
 * with KeySdkEdge.waitFor.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The pending operations as the host opens them (FRAGMENT_TRANSACTION_LIST, from the profile's
 * "pending operations" entry): the host screen asks the key for the pending operations, lists them
 * when several wait (payment-wallet ones left out), and opens the only one straight away.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassPendingTransactionsHostTest {

    private KeySdkEdge sdk;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // A fresh harness per test; each test fills its answers map before opening the screen and
        // reads its asked list of recorded calls afterwards.
        sdk = new KeySdkEdge();
        // Key SEA1 here matches the seaId that open() passes and the KEY_ID_SEA that the
        // single-operation test expects.
        KeySdkEdge.customer("SEA1");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds a PENDING operation whose only meta entry is sea_templateId; that template decides
     * whether the screen keeps it, and the payment-wallet template used below is left out.
     */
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

    /** Opens the host screen for the key SEA1 once the key answers with these operations. */
    private TransactionListHostFragment open(SdkTransaction... transactions) {
        SdkCommonResponse answer = KeySdkEdge.ok();
        ArrayList<SdkTransaction> list = new ArrayList<>();
        for (SdkTransaction transaction : transactions) list.add(transaction);
        answer.setSdkTransactionInfosList(list);
        // Keyed by SDK method name, so the host's getTransactions call gets this answer; it must
        // be in place before the commit below starts the request.
        sdk.answers.put("getTransactions", answer);
        Bundle args = new Bundle();
        // The seaId selects key SEA1's operations and comes back as KEY_ID_SEA in the validation
        // screen's arguments.
        args.putBoolean("INIT_PROFILE", false);
        args.putString("seaId", "SEA1");
        TransactionListHostFragment host = (TransactionListHostFragment)
                KeypassManager.getInstance().createFragment(KeypassManager.Screen.FRAGMENT_TRANSACTION_LIST, args);
        // Built, not laid out: the row layout (item_transaction) lacks the row's views.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return host;
    }

    private static Fragment shown(TransactionListHostFragment host) {
        // Runs queued child transactions so that a replacement committed asynchronously is visible
        // to the container lookup.
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void severalPendingOperationsAreListedInTheHost() throws Exception {
        TransactionListHostFragment host = open(
                pending("tx-1", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"),
                pending("tx-2", "PAYLIB_SOUSCRIPTION"),
                pending("tx-3", "SEA_KEYPASS_TRANSFER_VALIDATION"));

        // Polls until the host has swapped its container to the list.
        KeySdkEdge.waitFor(() -> shown(host) instanceof TransactionListFragment);
        TransactionListFragment list = (TransactionListFragment) shown(host);
        // Three operations minus the payment-wallet one leave two rows, tx-1 and tx-3, in answer
        // order.
        KeySdkEdge.waitFor(() -> list.adapter.getCount() == 2);
        // The exact string pins both the count and the filter: two getTransactions requests, each
        // with type=PENDING.
        assertEquals("[getTransactions type=PENDING, getTransactions type=PENDING]", sdk.asked.toString());
        assertEquals("tx-3", list.adapter.getItem(1).getTransactionId());
        // The host also reports the PENDING_TRANSACTION screen, which the harness's listener
        // records.
        assertTrue(sdk.host.events.contains(EnrolmentFlow.AppScreen.PENDING_TRANSACTION));
    }

    @Test
    public void theOnlyPendingOperationIsOpenedStraightAway() throws Exception {
        TransactionListHostFragment host = open(
                pending("tx-1", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"),
                pending("tx-2", "PAYLIB_SOUSCRIPTION"));

        // Two operations minus the payment-wallet one leave only tx-1, so the validation screen
        // replaces the list without a tap.
        KeySdkEdge.waitFor(() -> shown(host) instanceof ValidationContextFragment);
        Bundle operation = shown(host).getArguments();
        assertEquals("tx-1", operation.getString("KEY_ID_TX"));
        assertEquals("SEA1", operation.getString("KEY_ID_SEA"));
    }
}
