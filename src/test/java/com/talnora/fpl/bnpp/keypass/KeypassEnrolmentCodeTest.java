/*
 * Tests the enrolment code step when the code comes from an SMS link. openWithLink puts the test's
 * answer under pushActivationData, opens the step with the link's code 482913, waits for the
 * expected dialog tag and checks that the first call sent was a CHECK_OTP with that code. Success
 * opens the installation progress dialog; a wrong code, too many codes or a failing call each end
 * on their own dialog. The last two tests start their own MockWebServer and press the progress
 * dialog's positive button to remove the enrolment of key SEA1, at the bank and on the phone.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow.EnrolmentScreen;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentAutoOTPValidationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Enrolment, the code step: the code received by SMS link is checked by the key, and the key's
 * refusals (wrong code, too many tries, failure) end on the screen's dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassEnrolmentCodeTest {

    private KeySdkEdge sdk;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        sdk = new KeySdkEdge();
        // A customer with no key for the first tests; closeTheFailedInstallation switches to SEA1
        // before opening the step.
        KeySdkEdge.customer(null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the code step as the SMS link opens it, with the key answering the check with keyAnswer. */
    private EnrolmentAutoOTPValidationFragment openWithLink(Object keyAnswer, String dialogTag) throws Exception {
        // The answer can be a response or a function returning an Observable, as
        // aKeyThatCannotCheckTheCodeShowsTheErrorDialog uses.
        sdk.answers.put("pushActivationData", keyAnswer);
        Bundle args = new Bundle();
        // With the code in this argument the step checks it at once, without the user typing it.
        args.putString("otp_from_deep_link", "482913");
        EnrolmentAutoOTPValidationFragment screen = EnrolmentAutoOTPValidationFragment.newInstance(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // Tests wait for the dialog tag, not for the call, because the dialog comes after the
        // key's answer.
        KeySdkEdge.waitFor(() -> dialog(dialogTag) != null);
        // Checks asked.get(0), so the check must be the step's first call to the key.
        assertEquals("pushActivationData OTP=482913 type=CHECK_OTP", sdk.asked.get(0));
        return screen;
    }

    private Fragment dialog(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void pressOk(String tag) {
        ((DialogFragment) dialog(tag)).getDialog().findViewById(R.id.dialogPositive).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theLinksCodeAcceptedByTheKeyStartsTheKeysInstallation() throws Exception {
        openWithLink(KeySdkEdge.ok(), "dialog");

        assertTrue(dialog("dialog") instanceof ActivationProgressDialog);
        assertTrue(sdk.host.events.contains(EnrolmentScreen.ENROLMENT_INSTALL_SCREEN));
        // the code came by link: the typing screen is not reported
        assertFalse(sdk.host.events.contains(EnrolmentScreen.ENROLMENT_2_SCREEN));
    }

    @Test
    public void aWrongCodeIsExplainedAndTheUserStaysOnTheStep() throws Exception {
        // Code 01 with ERROR_INCORRECT_OTP shows a plain alert under "dialog".
        openWithLink(new SdkCommonResponse("01", "ERROR_INCORRECT_OTP"), "dialog");
        assertTrue(dialog("dialog") instanceof AlertDialogFragment);

        pressOk("dialog");
        // Pressing OK only closes the alert; no host event is sent, so the user stays on the code
        // step.
        assertNull(dialog("dialog"));
        assertFalse(sdk.host.events.contains("show APPLICATION_HOST"));
    }

    @Test
    public void tooManyCodesSendTheUserBackToTheApp() throws Exception {
        // Code 12 uses its own tag, popup_otp_max_reached_tag, so openWithLink waits on that tag.
        openWithLink(new SdkCommonResponse("12", "ERROR_MAX_OTP_REACHED"), "popup_otp_max_reached_tag");

        pressOk("popup_otp_max_reached_tag");
        // The OK button's last host event asks to show the host app.
        assertEquals("show APPLICATION_HOST", sdk.host.events.get(sdk.host.events.size() - 1));
    }

    @Test
    public void aKeyThatCannotCheckTheCodeShowsTheErrorDialog() throws Exception {
        // A failing Observable, not an error response, tests the path where the call itself fails.
        openWithLink((java.util.function.Function<Object[], rx.Observable<?>>) args ->
                rx.Observable.error(new IllegalStateException("no key")), "dialog");
        assertTrue(dialog("dialog") instanceof AlertDialogFragment);
        // The failure must also end the loading state reported to the host.
        assertTrue(sdk.host.events.contains("loading false"));
    }

    /** The installation of the key SEA1 failed: its error dialog's button removes the enrolment at the bank. */
    private void closeTheFailedInstallation(MockWebServer bank) throws Exception {
        // The server is started before its URL is read and handed to the profile listener.
        bank.start();
        final String baseUrl = bank.url("/").toString();
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        // The customer now owns key SEA1, whose enrolment the progress dialog's button removes.
        KeySdkEdge.customer("SEA1");
        openWithLink(KeySdkEdge.ok(), "dialog");
        // Enqueued before the click so the server has an answer when the removal request comes.
        bank.enqueue(new MockResponse().setBody("{\"codeRetour\":\"0\"}"));

        ((ActivationProgressDialog) dialog("dialog")).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void closingTheFailedInstallationRemovesTheEnrolledKeyAtTheBank() throws Exception {
        // Created in the test rather than as a field because only these two tests need a server;
        // finally shuts it down even when an assertion fails.
        MockWebServer bank = new MockWebServer();
        try {
            closeTheFailedInstallation(bank);
            // The removal request names the key by its sea id, SEA1.
            assertEquals("/authentforte-wspl/rpc/supprimerEnrolement?idAtosStaf=SEA1",
                    bank.takeRequest(5, TimeUnit.SECONDS).getPath());
        } finally {
            bank.shutdown();
        }
    }

    @Test
    public void closingTheFailedInstallationForgetsTheKeyOnThisPhone() throws Exception {
        MockWebServer bank = new MockWebServer();
        try {
            closeTheFailedInstallation(bank);
            assertNull(ProfileStore.findBySeaId("SEA1"));
            // The profile for T1 remains, only without its sea id, and no profile is found under
            // SEA1.
            assertNull(ProfileStore.findByTelematicId("T1").getSeaId());
        } finally {
            bank.shutdown();
        }
    }
}
