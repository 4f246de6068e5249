/*
 * Each test starts from a screen that is already loaded. setUp points the key manager at a
 * MockWebServer playing the bank and answers the two SDK calls through KeySdkEdge's proxy with one
 * operation context carrying a template id. It then saves an enrolled profile and waits until the
 * fragment has made both calls and reported loading false. Tests then submit a code and read the
 * bank's requests in order with takeRequest. The keyboard test builds its view on its own and
 * touches none of this.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.BetterVirtualKeyboardView;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Validating an operation with the code: the code typed on the key's keyboard is checked by the
 * bank for this operation, then an advice is fetched for the waiting screen; a refused code ends on
 * the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassCodeValidationTest {

    private final MockWebServer bank = new MockWebServer();
    private KeySdkEdge sdk;
    private FragmentActivity activity;
    private ValidationContextFragment screen;

    @Before
    public void setUp() throws Exception {
        bank.start();
        sdk = new KeySdkEdge();
        final String baseUrl = bank.url("/").toString();
        // The bank's address travels through getPhoneNumber; the paths asserted below show the
        // calls reach this server.
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        KeySdkEdge.customer("SEA1");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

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
        // Answers are set before the fragment is added; an unanswered call never completes, and
        // the wait below would fail.
        sdk.answers.put("updateSseInfo", KeySdkEdge.ok());
        sdk.answers.put("getContext", operation);
        screen = ValidationContextFragment.newInstance("tx-1", "SEA1");
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        // waitFor polls up to 150 times, 20 ms apart, idling the main looper each round.
        KeySdkEdge.waitFor(() -> sdk.asked.size() == 2 && sdk.host.events.contains("loading false"));
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    private String sentToTheBank() throws InterruptedException {
        // Waits up to 5 seconds; if nothing arrives, getPath throws on null.
        return bank.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    @Test
    public void aConfirmedCodeIsFollowedByAnAdviceForTheWaitingScreen() throws Exception {
        // Served in order: the code check first, then the advice.
        bank.enqueue(new MockResponse().setBody(
                "{\"codeRetour\":\"0\",\"data\":{\"codeRetour\":\"0\",\"tokenMdpBNPP\":\"TOKEN\",\"signatureBNPP\":\"SIG\"}}"));
        bank.enqueue(new MockResponse().setBody("{\"array\":[{\"title\":\"Conseil\",\"label\":\"Ne donnez jamais votre code\"}]}"));

        screen.submitCardCode("010203040506");
        assertFalse(screen.validateButton.isEnabled());
        assertFalse(screen.declineButton.isEnabled());

        // The path carries T1 from the saved profile, the typed code, tx-1 and the template id
        // from setUp's context.
        assertEquals("/ident-mobile-wspl/rpc/verifierMotDePasse?identifiant=T1&grilleCode=010203040506"
                + "&idTransaction=tx-1&idTemplate=SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION", sentToTheBank());
        // The advice request comes later than the check, so the count is polled before the request
        // is taken.
        KeySdkEdge.waitFor(() -> bank.getRequestCount() == 2);
        assertEquals("/content/dam/mabanquemobile/lclf/lclf-advice.json", sentToTheBank());
    }

    @Test
    public void aCodeTheBankRefusesShowsTheErrorDialog() throws Exception {
        // The outer codeRetour matches the accepted reply; only the inner one differs.
        bank.enqueue(new MockResponse().setBody("{\"codeRetour\":\"0\",\"data\":{\"codeRetour\":\"1\"}}"));

        screen.submitCardCode("010203040506");
        // Takes the code check off the queue, so the later takeRequest sees only a second call.
        sentToTheBank();
        KeySdkEdge.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
        assertNull(bank.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aTouchOnTheKeyboardsOuterEdgeTypesNothing() {
        BetterVirtualKeyboardView keyboard = new BetterVirtualKeyboardView(activity, null);
        // Twelve key codes fill a 4-by-3 grid over a 400 by 300 image; the view is never attached
        // or laid out, and its grid comes from these fields.
        keyboard.backgroundBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        keyboard.columnCount = 4;
        keyboard.rowCount = 3;
        keyboard.keyCodes = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        keyboard.contentWidth = 400;
        keyboard.updateScale();
        keyboard.resetPin();

        // (400, 300) is the image's bottom-right corner, on the outer edge of the last column and
        // row.
        keyboard.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0));
        keyboard.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 300, 0));
        assertEquals("", keyboard.getPinAsString());
    }

    @Test
    public void anIncompleteCodeIsNotSent() throws Exception {
        // Ten characters, two fewer than the code the other tests send.
        screen.submitCardCode("0102030405");

        assertTrue(screen.validateButton.isEnabled());
        assertNull(bank.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}
