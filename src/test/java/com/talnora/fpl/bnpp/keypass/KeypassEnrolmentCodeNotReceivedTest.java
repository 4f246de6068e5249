/*
 * Drives the "code not received" screen opened from the enrolment code step inside a
 * ProfileFragment. setUp starts a MockWebServer, hands its URL over through the profile listener,
 * answers checkSdk and getProfiles, and waits for the profile to show its not-enrolled child.
 * codeNotReceived then places the code step in the profile, presses its link and returns the
 * dialog found by tag. The value the error listener returns decides whether the voice-call block
 * is shown: 1 shows it, while 0 or no listener hides it and refuses the call.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentAutoOTPValidationFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentOTPNotReceivedFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalOTPFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.NotEnrolledProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Enrolment, the code did not come: from the code step the user asks the key for a new SMS, or for
 * a voice call when the host allows it, which leads to the spoken code's step.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassEnrolmentCodeNotReceivedTest {

    /**
     * Started in setUp and shut down in tearDown for every test.
     */
    private final MockWebServer bank = new MockWebServer();
    private KeySdkEdge sdk;
    private FragmentActivity activity;
    private ProfileFragment profile;

    @Before
    public void setUp() throws Exception {
        bank.start();
        sdk = new KeySdkEdge();
        final String baseUrl = bank.url("/").toString();
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            // The listener's getPhoneNumber hands back the mock server's base URL, not a phone
            // number.
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        // A customer without a key, so the profile lands on NotEnrolledProfileFragment.
        KeySdkEdge.customer(null);
        // Both answers must be in place before the profile is added, since loading it asks for
        // them.
        sdk.answers.put("checkSdk", KeySdkEdge.ok());
        sdk.answers.put("getProfiles", KeySdkEdge.ok());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        profile = ProfileFragment.newInstance(false, new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(profile, "screen").commitNow();
        KeySdkEdge.waitFor(() -> shown() instanceof NotEnrolledProfileFragment);
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    private Fragment shown() {
        // Flushes the child manager first so a fragment shown by the last action is already in
        // R.id.container.
        profile.getChildFragmentManager().executePendingTransactions();
        return profile.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** The code step inside the profile, and its "code not received" link pressed. */
    private EnrolmentOTPNotReceivedFragment codeNotReceived() {
        Bundle args = new Bundle();
        args.putString("ID_TELEMATIQUE", "T1");
        // The code step is given telematic id T1 and is shown inside the profile's own container.
        profile.showFragment(EnrolmentAutoOTPValidationFragment.newInstance(args), true);
        ((EnrolmentAutoOTPValidationFragment) shown()).otpNotReceivedTextViewLink.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is added to the profile's child manager, not the activity's, so it is looked
        // up there.
        FragmentManager dialogs = profile.getChildFragmentManager();
        return (EnrolmentOTPNotReceivedFragment) dialogs.findFragmentByTag("EnrolmentOTPNotReceivedFragment");
    }

    @Test
    public void aNewSmsIsAskedOfTheKeyAfterConfirmation() throws Exception {
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        EnrolmentOTPNotReceivedFragment screen = codeNotReceived();

        // The SMS button first opens a confirmation dialog; only its positive button sends the
        // request.
        screen.getSmsButton.performClick();
        profile.getChildFragmentManager().executePendingTransactions();
        ((DialogFragment) profile.getChildFragmentManager().findFragmentByTag("dialog"))
                .getDialog().findViewById(R.id.dialogPositive).performClick();
        // The screen is removed once the request is answered, so its absence marks the end of the
        // call.
        KeySdkEdge.waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("EnrolmentOTPNotReceivedFragment") == null);
        // A new SMS is the GEN_OTP type, checked on the last recorded call.
        assertEquals("pushActivationData type=GEN_OTP", sdk.asked.get(sdk.asked.size() - 1));
    }

    @Test
    public void aVoiceCallOfferedByTheHostLeadsToTheSpokenCodeStep() throws Exception {
        // An error listener returning 1 turns the voice-call block on; the answer under
        // pushActivationData lets the GEN_OTP_IVR request succeed.
        KeypassManager.getInstance().setErrorListener(() -> 1);
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        EnrolmentOTPNotReceivedFragment screen = codeNotReceived();
        assertEquals(View.VISIBLE, screen.vocalOtpBlock.getVisibility());

        screen.getVocalButton.performClick();
        // A successful voice request replaces the step with EnrolmentVocalOTPFragment in the
        // profile's container.
        KeySdkEdge.waitFor(() -> shown() instanceof EnrolmentVocalOTPFragment);
        assertEquals("pushActivationData type=GEN_OTP_IVR", sdk.asked.get(sdk.asked.size() - 1));
    }

    @Test
    public void withoutTheHostsVoiceCallsTheBlockIsHiddenAndTheCallRefused() {
        // No error listener is set here, and the block is GONE.
        EnrolmentOTPNotReceivedFragment screen = codeNotReceived();
        assertEquals(View.GONE, screen.vocalOtpBlock.getVisibility());

        screen.getVocalButton.performClick();
        ShadowLooper.idleMainLooper();
        // The button is still clickable in the test; pressing it shows an alert instead of asking
        // the key.
        assertTrue(profile.getChildFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
        // No pushActivationData call of any type was recorded, so the refusal happens before the
        // key is asked.
        assertTrue(sdk.asked.stream().noneMatch(call -> call.startsWith("pushActivationData")));
    }

    @Test
    public void aHostWithVoiceCallsTurnedOffHidesTheBlock() {
        // Returning 0 hides the block just as having no listener does.
        KeypassManager.getInstance().setErrorListener(() -> 0);
        EnrolmentOTPNotReceivedFragment screen = codeNotReceived();
        assertEquals(View.GONE, screen.vocalOtpBlock.getVisibility());
    }
}
