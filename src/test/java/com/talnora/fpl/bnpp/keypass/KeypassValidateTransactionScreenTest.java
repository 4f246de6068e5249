/*
 * Runs a full code validation inside TransactionContainer. MockWebServer answers the bank's code
 * check and the advice list, and KeySdkEdge answers the key's calls. setUp puts one context, ctx-1
 * with the add-beneficiary template, behind getContext, attaches the container for tx-1 and SEA1,
 * and waits for the context screen. typeTheCode queues the bank's two replies in order, sets the
 * key's accept answer, submits a code, and waits for the waiting screen and the third key call.
 * Tests then idle the looper five seconds so the waiting screen's delayed move to its final screen
 * runs.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.ErrorVal04Fragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.NextStepFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TransactionContainer;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidateTransactionFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Validating an operation with the code, on the screens the pushed operation opens: once the bank
 * confirms the code, the waiting screen shows an advice while the key accepts the operation, then
 * the confirmation (or the cancelled screen) replaces it. Needs the transaction container's and
 * the waiting screen's layouts (a FrameLayout container, an ImageView and TextViews).
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassValidateTransactionScreenTest {

    private final MockWebServer bank = new MockWebServer();
    private KeySdkEdge sdk;
    private FragmentActivity activity;
    /**
     * Its child manager swaps the screens inside R.id.validationContainer, which shown() reads.
     */
    private TransactionContainer container;

    @Before
    public void setUp() throws Exception {
        bank.start();
        sdk = new KeySdkEdge();
        final String baseUrl = bank.url("/").toString();
        // The bank's URL is taken from getPhoneNumber, as in the re-enrolment test.
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        KeySdkEdge.customer("SEA1");
        SdkContext context = new SdkContext();
        context.setContextId("ctx-1");
        context.setContext(Base64.encodeToString("<p>Virement</p>".getBytes(), Base64.DEFAULT));
        ArrayList<SdkMetaContext> meta = new ArrayList<>();
        meta.add(new SdkMetaContext("sea_templateId", "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"));
        context.setSdkMetaContextList(meta);
        ArrayList<SdkContext> contexts = new ArrayList<>();
        contexts.add(context);
        SdkCommonResponse operation = KeySdkEdge.ok();
        operation.setSdkContextList(contexts);
        sdk.answers.put("updateSseInfo", KeySdkEdge.ok());
        sdk.answers.put("getContext", operation);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Bundle args = new Bundle();
        args.putString("transactionId", "tx-1");
        args.putString("seaId", "SEA1");
        container = TransactionContainer.newInstanceWithArgs(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        // Waiting for exactly two key calls and hidden loading fixes the indexes of asked, so
        // accept is always call 2.
        KeySdkEdge.waitFor(() -> shown() instanceof ValidationContextFragment && sdk.asked.size() == 2
                && sdk.host.events.contains("loading false"));
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    private Fragment shown() {
        // Clicks and answers only queue child transactions; running them lets findFragmentById
        // return the current screen.
        container.getChildFragmentManager().executePendingTransactions();
        return container.getChildFragmentManager().findFragmentById(R.id.validationContainer);
    }

    private ValidateTransactionFragment typeTheCode(SdkCommonResponse keyAnswer) throws Exception {
        sdk.answers.put("accept", keyAnswer);
        // The first reply confirms the code with a token and signature, which the key later
        // receives as belToken and belTokenSignature; the second gives the advice whose first
        // title the waiting screen shows.
        bank.enqueue(new MockResponse().setBody(
                "{\"codeRetour\":\"0\",\"data\":{\"codeRetour\":\"0\",\"tokenMdpBNPP\":\"TOKEN\",\"signatureBNPP\":\"SIG\"}}"));
        bank.enqueue(new MockResponse().setBody("{\"array\":[{\"title\":\"Conseil\",\"label\":\"Ne donnez jamais votre code\"}]}"));
        ((ValidationContextFragment) shown()).submitCardCode("010203040506");
        KeySdkEdge.waitFor(() -> shown() instanceof ValidateTransactionFragment && sdk.asked.size() == 3);
        return (ValidateTransactionFragment) shown();
    }

    @Test
    public void theConfirmedCodeShowsAnAdviceWhileTheKeyAcceptsThenTheConfirmation() throws Exception {
        ValidateTransactionFragment waiting = typeTheCode(KeySdkEdge.ok());

        assertEquals("Conseil", waiting.titleView.getText().toString());
        assertEquals("accept contextId=ctx-1 belToken=TOKEN belTokenSignature=SIG", sdk.asked.get(2));
        // responseReceived turns true once the key has answered; the five-second idle then runs
        // the delayed navigation.
        KeySdkEdge.waitFor(() -> waiting.presenter.responseReceived);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(shown() instanceof NextStepFragment);
        // The confirmation is also reported to the host as VALIDATION_CONFIRMED ADD_BENEFICIARY.
        assertTrue(sdk.host.events.contains("VALIDATION_CONFIRMED ADD_BENEFICIARY"));
    }

    @Test
    public void anOperationTheKeyRefusesEndsOnTheCancelledScreen() throws Exception {
        // An error answer to accept ends on ErrorVal04Fragment instead of the confirmation.
        ValidateTransactionFragment waiting = typeTheCode(new SdkCommonResponse("99", "ERROR_TECHNICAL"));

        KeySdkEdge.waitFor(() -> waiting.presenter.responseReceived);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(shown() instanceof ErrorVal04Fragment);
    }
}
