/*
 * Runs startApplication against KeySdkEdge with an active key for customer SEA1 and records each
 * routing callback in routed. start puts the pending operations into the getTransactions answer
 * and passes a bundle with a telematique id and a push id. It then waits for the first route and
 * requires exactly one. Tests check the screen chosen, its bundle, and which key calls KeySdkEdge
 * recorded in asked.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where the app goes at start for a customer whose key is enrolled (KeypassManager.startApplication,
 * as the host's splash asks it with its bundle): to the only operation waiting for the key, to the
 * list when several wait, or on into the app when none does; the phone's push id is handed to the
 * key when it is new.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassStartRoutingTest {

    private KeySdkEdge sdk;
    /**
     * synchronizedList puts the callback's adds and the test thread's reads under one lock.
     */
    private final List<Object[]> routed = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        sdk = new KeySdkEdge();
        KeySdkEdge.customer("SEA1");
        sdk.answers.put("checkSdk", KeySdkEdge.ok());
        sdk.answers.put("getProfiles", KeySdkEdge.activeKey("Pixel de Durand", "2"));
        // updateSseInfo and sendNotification answer ok, so handing over a new push id can
        // complete.
        sdk.answers.put("updateSseInfo", KeySdkEdge.ok());
        sdk.answers.put("sendNotification", KeySdkEdge.ok());
    }

    /**
     * Only the id and the sea_templateId meta entry are set; routing reads the template to leave
     * payment wallet operations out of the count.
     */
    private static SdkTransaction pending(String id, String template) {
        SdkTransaction transaction = new SdkTransaction();
        transaction.setTransactionId(id);
        ArrayList<SdkMetaContext> meta = new ArrayList<>();
        meta.add(new SdkMetaContext("sea_templateId", template));
        transaction.setSdkMetaContextList(meta);
        return transaction;
    }

    /** Starts with the key holding these pending operations; gives the screen routed to and its bundle. */
    private Object[] start(SdkTransaction... transactions) throws InterruptedException {
        SdkCommonResponse answer = KeySdkEdge.ok();
        ArrayList<SdkTransaction> list = new ArrayList<>();
        Collections.addAll(list, transactions);
        answer.setSdkTransactionInfosList(list);
        sdk.answers.put("getTransactions", answer);
        Bundle bundle = new Bundle();
        bundle.putString("ID_TELEMATIQUE", "T1");
        bundle.putString("ID_PUSH", "PUSH1");
        KeypassManager.getInstance().startApplication((screen, data) -> routed.add(new Object[]{screen, data}), bundle);
        KeySdkEdge.waitFor(() -> !routed.isEmpty());
        // A second callback for one start would fail here, so each start must route exactly once.
        assertEquals(1, routed.size());
        return routed.get(0);
    }

    @Test
    public void severalOperationsWaitingOpenTheirListAndTheNewPushIdIsHandedToTheKey() throws Exception {
        Object[] route = start(pending("tx-1", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"),
                pending("tx-2", "SEA_KEYPASS_TRANSFER_VALIDATION"));

        // Two operations lead to the list, and the bundle handed on keeps the host's
        // ID_TELEMATIQUE.
        assertEquals(KeypassManager.Screen.FRAGMENT_TRANSACTION_LIST, route[0]);
        assertEquals("T1", ((Bundle) route[1]).getString("ID_TELEMATIQUE"));
        // No push id is stored yet, so PUSH1 is sent as UPDATE_PUSH_ID and then saved under
        // KEYPASS__TOKEN_PUSH.
        assertTrue(sdk.asked.contains("sendNotification type=UPDATE_PUSH_ID detail=PUSH1"));
        assertEquals("PUSH1", ProfileStore.getPreferences().getString("KEYPASS__TOKEN_PUSH", null));
    }

    @Test
    public void theOnlyOperationWaitingIsOpenedLeavingOutPaymentWalletOnes() throws Exception {
        // The payment wallet operation is listed first but left out, so tx-1 counts as the only
        // one and its detail opens with transactionId tx-1.
        Object[] route = start(pending("tx-2", "PAYLIB_SOUSCRIPTION"),
                pending("tx-1", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"));

        assertEquals(KeypassManager.Screen.FRAGMENT_TRANSACTION_DETAIL, route[0]);
        assertEquals("tx-1", ((Bundle) route[1]).getString("transactionId"));
    }

    @Test
    public void aKeyListedWithoutItsIdTakesTheOneTheKeyGivesToOpenTheOnlyOperationWaiting() throws Exception {
        SdkCommonResponse profiles = KeySdkEdge.activeKey("Pixel de Durand", "1");
        // The listed key has no seaId, so the id must come from getSseInfo, whose SEA1 answer ends
        // up in the detail bundle.
        profiles.getSdkProfileList().get(0).setSeaId(null);
        sdk.answers.put("getProfiles", profiles);
        SdkCommonResponse info = KeySdkEdge.ok();
        ArrayList<SdkDataResponse> data = new ArrayList<>();
        data.add(new SdkDataResponse("", "SEA1"));
        info.setSdkDataResponseList(data);
        sdk.answers.put("getSseInfo", info);

        Object[] route = start(pending("tx-1", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"));

        assertEquals(KeypassManager.Screen.FRAGMENT_TRANSACTION_DETAIL, route[0]);
        assertEquals("SEA1", ((Bundle) route[1]).getString(""));
        // No updateSseInfo carrying a null value is sent for the key that was listed without its
        // id.
        assertFalse(sdk.asked.contains("updateSseInfo =null"));
    }

    @Test
    public void nothingWaitingGoesOnIntoTheAppWithoutSendingAKnownPushIdAgain() throws Exception {
        // The stored token equals the bundle's ID_PUSH, so nothing is sent.
        ProfileStore.getEditor().putString("KEYPASS__TOKEN_PUSH", "PUSH1").commit();

        // A lone payment wallet operation counts as nothing waiting, so the route is
        // APPLICATION_HOST.
        Object[] route = start(pending("tx-2", "PAYLIB_SOUSCRIPTION"));

        assertEquals(KeypassManager.Screen.APPLICATION_HOST, route[0]);
        for (String call : sdk.asked) assertFalse(call, call.startsWith("sendNotification"));
    }
}
