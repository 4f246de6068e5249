/*
 * Drives the spoken-code step of enrolment under Robolectric. A profile screen is added to a bare
 * activity, waits until it shows its not-enrolled state, and is then switched to the code entry
 * step. Each test sets the reply the SDK double gives for pushActivationData, types a code, and
 * reads the outcome from three places: the child fragment in the profile's container, a dialog
 * tagged "dialog", or the calls the double recorded in order. A local HTTP server is started for
 * each test, and its root URL is returned as the listener's phone number.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalErrorFragment;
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
 * Enrolment, the spoken code: the six digits heard on the call are checked by the key; wrong codes
 * tell the tries left, and too many tries or an expired code end on the error step, from which a
 * new call may be asked.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassEnrolmentSpokenCodeTest {

    private final MockWebServer bank = new MockWebServer();
    private KeySdkEdge sdk;
    private ProfileFragment profile;

    @Before
    public void setUp() throws Exception {
        bank.start();
        sdk = new KeySdkEdge();
        final String baseUrl = bank.url("/").toString();
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        // The customer and the checkSdk and getProfiles answers are set before the profile screen
        // is committed, so they are ready when the screen starts.
        KeySdkEdge.customer(null);
        sdk.answers.put("checkSdk", KeySdkEdge.ok());
        sdk.answers.put("getProfiles", KeySdkEdge.ok());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        profile = ProfileFragment.newInstance(false, new Bundle());
        // The profile is added without a container view and committed at once. Its own child
        // container, R.id.container, holds the enrolment steps that shown() reads.
        activity.getSupportFragmentManager().beginTransaction().add(profile, "screen").commitNow();
        // The step switch waits for the not-enrolled state, so every test starts from the same
        // screen.
        KeySdkEdge.waitFor(() -> shown() instanceof NotEnrolledProfileFragment);
        profile.showFragment(EnrolmentVocalOTPFragment.newInstance(), true);
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    private Fragment shown() {
        // Pending child transactions are run first, so the fragment returned is the one last
        // committed rather than the one a queued replacement is about to remove.
        profile.getChildFragmentManager().executePendingTransactions();
        return profile.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** Types the six digits on the spoken code step, the key answering keyAnswer. */
    private EnrolmentVocalOTPFragment type(String code, SdkCommonResponse keyAnswer) throws Exception {
        // The answer must be in place before the digits are set, since setting the text is what
        // leads to the pushActivationData call checked below.
        sdk.answers.put("pushActivationData", keyAnswer);
        EnrolmentVocalOTPFragment step = (EnrolmentVocalOTPFragment) shown();
        // The count taken before typing marks where this try's call lands in asked. The assertion
        // below then reads exactly that entry, even after earlier tries.
        int before = sdk.asked.size();
        step.pinEntryEditText.setText(code);
        // && binds tighter than ||. The wait ends when the step has been replaced, as a last wrong
        // code or an expired one does. It also ends when one new call was recorded and the input
        // is enabled again, meaning the reply was handled on the same step: for example, asked
        // going from n to n+1 entries.
        KeySdkEdge.waitFor(() -> shown() != step || sdk.asked.size() == before + 1 && step.pinEntryEditText.isEnabled());
        assertEquals("pushActivationData OTP=" + code + " type=CHECK_OTP", sdk.asked.get(before));
        return step;
    }

    @Test
    public void theSpokenCodeAcceptedByTheKeyStartsTheInstallation() throws Exception {
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        ((EnrolmentVocalOTPFragment) shown()).pinEntryEditText.setText("482913");

        // The installation shows up as an ActivationProgressDialog under the "dialog" tag of the
        // profile's child manager, not as a step in the container.
        KeySdkEdge.waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("dialog") instanceof ActivationProgressDialog);
        assertTrue(sdk.asked.contains("pushActivationData OTP=482913 type=CHECK_OTP"));
    }

    @Test
    public void theInstallationReplacesADialogStillShown() throws Exception {
        // An error dialog is shown under the same "dialog" tag and committed at once, so it is in
        // place before the code is typed.
        AlertDialogFragment earlier = new AlertDialogFragment(R.string.error_dialog_title, "Erreur",
                R.string.error_dialog_button, (dialog, which) -> dialog.dismiss());
        earlier.show(profile.getChildFragmentManager(), "dialog");
        profile.getChildFragmentManager().executePendingTransactions();
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        ((EnrolmentVocalOTPFragment) shown()).pinEntryEditText.setText("482913");

        KeySdkEdge.waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("dialog") instanceof ActivationProgressDialog);
        // Checks that the earlier dialog was removed, not left under the progress dialog.
        assertFalse(earlier.isAdded());
    }

    @Test
    public void wrongCodesTellTheTriesLeftAndTheThirdEndsOnTheErrorStep() throws Exception {
        SdkCommonResponse wrong = new SdkCommonResponse("01", "ERROR_INCORRECT_OTP");
        EnrolmentVocalOTPFragment step = type("111111", wrong);
        assertEquals(View.VISIBLE, step.errorTextView.getVisibility());
        // The third wrong code ends the step, so after the first one the message is built for 2
        // tries left. 2 is passed both as the plural quantity and as the format argument.
        assertEquals(step.getResources().getQuantityString(StringResourceIds.stringId, 2, 2), step.errorTextView.getText().toString());
        // The field is emptied so the next try starts from no digits.
        assertEquals("", step.pinEntryEditText.getText().toString());

        type("222222", wrong);
        type("333333", wrong);
        // The cast throws if the code step were still shown, so it also checks the move to the
        // error step.
        EnrolmentVocalErrorFragment error = (EnrolmentVocalErrorFragment) shown();
        assertEquals(View.VISIBLE, error.retryButton.getVisibility());
    }

    @Test
    public void anExpiredCodeEndsOnTheErrorStepWithoutRetry() throws Exception {
        type("482913", new SdkCommonResponse("13", "ERROR_EXPIRED_OTP"));

        EnrolmentVocalErrorFragment error = (EnrolmentVocalErrorFragment) shown();
        assertEquals(View.GONE, error.retryButton.getVisibility());
        // An expired code shows the timeout text and hides the retry button.
        assertEquals(error.getString(R.string.vocal_otp_timeout), error.errorDescriptionTop.getText().toString());
    }

    @Test
    public void fromTheErrorStepANewCallIsAskedAndTheCodeTypedAgain() throws Exception {
        SdkCommonResponse wrong = new SdkCommonResponse("01", "ERROR_INCORRECT_OTP");
        type("111111", wrong);
        type("222222", wrong);
        type("333333", wrong);
        // The answer is switched to success before the retry, so the new call request is accepted.
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());

        // Runs the main looper's queued tasks so the error step is ready before the click.
        ShadowLooper.idleMainLooper();
        ((EnrolmentVocalErrorFragment) shown()).retryButton.performClick();
        KeySdkEdge.waitFor(() -> shown() instanceof EnrolmentVocalOTPFragment);
        // A retry sends pushActivationData with type GEN_OTP_IVR and no OTP, and it must be the
        // last recorded call.
        assertEquals("pushActivationData type=GEN_OTP_IVR", sdk.asked.get(sdk.asked.size() - 1));
    }
}
