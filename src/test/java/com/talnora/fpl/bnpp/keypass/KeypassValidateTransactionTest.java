/*
 * Runs TransactionAcceptance with Screen, a TransactionView that records each call, with each test
 * choosing the key's accept answer. validate sets that answer, attaches the view, calls
 * startTransaction, and waits until the key has answered or the view was told something. It then
 * advances the main looper five seconds so delayed navigation runs. Tests compare the ordered view
 * calls, the key calls in asked, and the host's events.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionAcceptance;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Validating the operation once the code is confirmed (the waiting screen ValidateTransactionFragment):
 * the key is asked to accept the operation and, five seconds on at the earliest, the user goes on to
 * the confirmation, error or timeout screen. The screen's stand-in layout (plain Views where it reads
 * an ImageView and TextViews) cannot be inflated here, so its presenter is run as the screen runs it:
 * built as the key's component builds it, its view attached, then startTransaction with the screen's arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassValidateTransactionTest {

    /** What the screen is told to do. */
    static class Screen implements TransactionView {
        /**
         * Tests compare the whole list as one string, so an extra call or a change of order fails.
         */
        final List<String> done = new ArrayList<>();

        @Override public void cancelNotification() { done.add("cancel notifications"); }
        @Override public void goToErrorVal03(String type) { done.add("error03 " + type); }
        @Override public void goToErrorVal04(String type) { done.add("error04 " + type); }
        @Override public void goToNextStep(String type) { done.add("next " + type); }
        @Override public void goToTimeout(String type) { done.add("timeout " + type); }
        @Override public void popToRoot() { done.add("root"); }
        /**
         * Only the title resource is recorded, so dialogs are told apart by their title alone.
         */
        @Override public void showErrorDialog(int title, int message, int action, String code) { done.add("dialog " + title); }
    }

    private static final String ADD_BENEFICIARY = "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION";
    private KeySdkEdge sdk;
    private final Screen screen = new Screen();
    private TransactionAcceptance presenter;

    @Before
    public void setUp() {
        sdk = new KeySdkEdge();
        KeySdkEdge.customer("SEA1");
    }

    /** Starts the validation as ValidateTransactionFragment.onViewCreated does, then lets five seconds pass. */
    private void validate(int confirmationMode, String template, boolean crossValidation, boolean outOfBand,
                          Object keyAnswer) throws Exception {
        sdk.answers.put("accept", keyAnswer);
        // A new presenter for each call; its view is set before startTransaction because the
        // presenter reports its outcome to it.
        presenter = new TransactionAcceptance();
        presenter.view = screen;
        // The arguments are the confirmation mode, template, cross-validation flag, context id,
        // token, signature and out-of-band flag.
        presenter.startTransaction(confirmationMode, template, crossValidation, "ctx-1", "TOKEN", "SIGNATURE", outOfBand);
        // Either condition ends the wait, so paths that tell the view without setting
        // responseReceived also go on.
        KeySdkEdge.waitFor(() -> presenter.responseReceived || !screen.done.isEmpty());
        // idleMainLooper with five seconds runs the tasks due within that time, which covers the
        // delay before the next screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void theOperationAcceptedByTheKeyLeadsToTheConfirmation() throws Exception {
        validate(0, ADD_BENEFICIARY, false, false, KeySdkEdge.ok());

        // For an ordinary operation the token and signature go to accept with the context id; the
        // out-of-band test shows that only the context is sent there.
        assertEquals("accept contextId=ctx-1 belToken=TOKEN belTokenSignature=SIGNATURE", sdk.asked.get(0));
        // Notifications are cancelled before the move to the next step.
        assertEquals("[cancel notifications, next " + ADD_BENEFICIARY + "]", screen.done.toString());
        assertTrue(sdk.host.events.contains("loading false"));
    }

    @Test
    public void anOutOfBandOperationIsAcceptedWithItsContextOnly() throws Exception {
        validate(0, "OOBVS", false, true, KeySdkEdge.ok());

        assertEquals("accept contextId=ctx-1", sdk.asked.get(0));
        assertEquals("next OOBVS", screen.done.get(screen.done.size() - 1));
    }

    @Test
    public void anOperationTheKeyRefusesEndsOnTheCancelledScreen() throws Exception {
        validate(0, ADD_BENEFICIARY, false, false, new SdkCommonResponse("99", "ERROR_TECHNICAL"));
        assertEquals("[error04 " + ADD_BENEFICIARY + "]", screen.done.toString());
    }

    @Test
    public void anOperationThatExpiredOnTheKeyEndsOnTheTimeoutScreen() throws Exception {
        validate(0, ADD_BENEFICIARY, false, false, new SdkCommonResponse("97", "ERROR_TIMEOUT"));
        assertEquals("[timeout " + ADD_BENEFICIARY + "]", screen.done.toString());
    }

    @Test
    public void aKeyThatCannotBeReachedShowsTheErrorDialog() throws Exception {
        // The accept answer here is a function returning a failing Observable instead of a
        // response; that failure ends in the dialog titled validateErrorTitle.
        validate(0, ADD_BENEFICIARY, false, false, (java.util.function.Function<Object[], rx.Observable<?>>) args ->
                rx.Observable.error(new IllegalStateException("no key")));
        assertEquals("[dialog " + R.string.validateErrorTitle + "]", screen.done.toString());
    }

    @Test
    public void aPaymentWalletSubscriptionIsHandedBackToTheWallet() throws Exception {
        validate(0, "PAYLIB_SOUSCRIPTION", false, false, KeySdkEdge.ok());

        assertEquals("open PAYLIB", sdk.host.events.get(sdk.host.events.size() - 1));
        // A payment wallet subscription cancels notifications but never calls goToNextStep; the
        // host is asked to open the payment wallet instead.
        assertEquals("[cancel notifications]", screen.done.toString());
    }

    @Test
    public void aCrossValidationWaitsUntilTheOldKeyIsReplacedThenForgetsIt() throws Exception {
        // The only listed key, SEA1, is REVOKED, which the cross validation takes as the old key
        // being replaced.
        SdkProfile oldKey = new SdkProfile();
        oldKey.setSeaId("SEA1");
        oldKey.setStatus("REVOKED");
        ArrayList<SdkProfile> keys = new ArrayList<>();
        keys.add(oldKey);
        SdkCommonResponse profiles = KeySdkEdge.ok();
        profiles.setSdkProfileList(keys);
        sdk.answers.put("getProfiles", profiles);

        validate(0, "CROSS_VALIDATION", true, false, KeySdkEdge.ok());
        // The extra wait is needed because getProfiles is called after accept, so the view may be
        // told only after responseReceived.
        KeySdkEdge.waitFor(() -> !screen.done.isEmpty());

        assertEquals("getProfiles", sdk.asked.get(1));
        assertEquals("[next CROSS_VALIDATION]", screen.done.toString());
        // Once the old key is replaced, the stored profile T1 no longer has a seaId.
        assertNull(ProfileStore.findByTelematicId("T1").getSeaId());
    }
}
