/*
 * Drives the enrolment's first step, opened as the host does through createFragment with
 * FRAGMENT_ENROLMENT. The test types a device name into step one and submits it. The tests then
 * follow the calls recorded in sdk.asked and which child fragment the container shows. readsSms,
 * read by the device listener, decides whether the waiting step or the code check comes next. The
 * rest cover the five-minute timeout, cross validation on a simple re-enrolment, a rejected name,
 * refusals from the key, a code that arrives while the step is away, and the start from a profile.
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
import com.talnora.fpl.bnpp.keypass.interfaces.ConnectionState;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow.EnrolmentScreen;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentAutoOTPValidationFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentStepOneFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentWaitingFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentWithProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TimeoutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Enrolment, the first step: the enrolment the host opens shows the customer and the phone the code
 * goes to; sending the device's name asks the key for a code, then the next step follows (waiting
 * for the SMS, or reading it itself when the phone can), whose wait ends on the timeout screen after
 * five minutes. Needs the enrolment container's and step one's layouts (a FrameLayout container,
 * the step's fields) and a device-name pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassEnrolmentPhoneStepTest {

    private KeySdkEdge sdk;
    private FragmentActivity activity;
    /**
     * Read through isConnected each time the listener is asked; true leads straight to the code
     * check.
     */
    private boolean readsSms;

    @Before
    public void setUp() {
        sdk = new KeySdkEdge();
        KeySdkEdge.customer(null);
        KeypassManager.getInstance().setDeviceListener(new ConnectionState() {
            @Override public boolean isConnected() { return readsSms; }
            @Override public boolean isReady() { return true; }
        });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the enrolment as the host opens it: KeypassManager.createFragment(FRAGMENT_ENROLMENT). */
    private EnrolmentContainerFragment open(Bundle args) {
        // INIT_PROFILE false, and the masked phone is shown exactly as given, as
        // theDevicesNameIsSentAndACodeAskedThenTheUserWaitsForTheSms checks.
        args.putBoolean("INIT_PROFILE", false);
        args.putString("KEY_BNPP_PHONE", "06 ** ** ** 78");
        EnrolmentContainerFragment container = (EnrolmentContainerFragment)
                KeypassManager.getInstance().createFragment(KeypassManager.Screen.FRAGMENT_ENROLMENT, args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        return container;
    }

    private static Fragment step(EnrolmentContainerFragment container) {
        // Flushes child transactions so R.id.fragmentContainer holds the current step.
        container.getChildFragmentManager().executePendingTransactions();
        return container.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private EnrolmentStepOneFragment sendDeviceName(EnrolmentContainerFragment container, String name) {
        EnrolmentStepOneFragment stepOne = (EnrolmentStepOneFragment) step(container);
        // The device name is typed into phoneInput, the field step one submits as DEVICE_NAME.
        stepOne.phoneInput.setText(name);
        stepOne.submitButton.performClick();
        return stepOne;
    }

    @Test
    public void theDevicesNameIsSentAndACodeAskedThenTheUserWaitsForTheSms() throws Exception {
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        EnrolmentContainerFragment container = open(new Bundle());
        EnrolmentStepOneFragment stepOne = (EnrolmentStepOneFragment) step(container);
        assertEquals("Durand", stepOne.nameView.getText().toString());
        assertEquals("06 ** ** ** 78", stepOne.phoneView.getText().toString());

        sendDeviceName(container, "Pixel7");
        KeySdkEdge.waitFor(() -> step(container) instanceof EnrolmentWaitingFragment);
        // The name is sent first with PROFILE_NAME main and type SEND_DATA; only then is the code
        // asked with GEN_OTP.
        assertEquals("pushActivationData DEVICE_NAME=Pixel7 PROFILE_NAME=main type=SEND_DATA", sdk.asked.get(0));
        assertEquals("pushActivationData type=GEN_OTP", sdk.asked.get(1));
        assertTrue(sdk.host.events.contains(EnrolmentScreen.ENROLMENT_1_ACTION_SMS));
    }

    @Test
    public void aKeyNotPreparedWithinFiveMinutesEndsOnTheTimeoutScreen() throws Exception {
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        EnrolmentContainerFragment container = open(new Bundle());
        sendDeviceName(container, "Pixel7");
        KeySdkEdge.waitFor(() -> step(container) instanceof EnrolmentWaitingFragment);

        // Idling exactly five minutes is enough for the wait to give up and show TimeoutFragment.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertTrue(step(container) instanceof TimeoutFragment);
    }

    @Test
    public void aPhoneThatReadsTheSmsGoesStraightToTheCodeCheck() throws Exception {
        readsSms = true;
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        EnrolmentContainerFragment container = open(new Bundle());

        sendDeviceName(container, "Pixel7");
        // With isConnected true the waiting step is skipped.
        KeySdkEdge.waitFor(() -> step(container) instanceof EnrolmentAutoOTPValidationFragment);
    }

    @Test
    public void aSimpleReEnrolmentAsksForACrossValidationCode() throws Exception {
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_SIMPLE_REENROLMENT", true);
        EnrolmentContainerFragment container = open(args);

        sendDeviceName(container, "Pixel7");
        // Waits for two calls: SEND_DATA first, then the code request whose type is checked.
        KeySdkEdge.waitFor(() -> sdk.asked.size() >= 2);
        assertEquals("pushActivationData type=GEN_CROSS_VALIDATION", sdk.asked.get(1));
    }

    @Test
    public void anInvalidDeviceNameIsShownAndNotSent() {
        EnrolmentContainerFragment container = open(new Bundle());

        // Angle brackets make the name invalid: the error shows, submit turns off and nothing is
        // sent to the key.
        EnrolmentStepOneFragment stepOne = sendDeviceName(container, "<Pixel>");
        assertEquals(View.VISIBLE, stepOne.errorView.getVisibility());
        assertFalse(stepOne.submitButton.isEnabled());
        assertTrue(sdk.asked.isEmpty());
    }

    @Test
    public void aCodeTheKeyCannotSendIsExplainedAndTheUserMayTryAgain() throws Exception {
        // A 99 error response on every pushActivationData call makes sending the name fail.
        sdk.answers.put("pushActivationData", new SdkCommonResponse("99", "ERROR_TECHNICAL"));
        EnrolmentContainerFragment container = open(new Bundle());

        EnrolmentStepOneFragment stepOne = sendDeviceName(container, "Pixel7");
        KeySdkEdge.waitFor(() -> container.getChildFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
        // Submit stays enabled after the failure so the user can try again.
        assertTrue(stepOne.submitButton.isEnabled());

        ((AlertDialogFragment) container.getChildFragmentManager().findFragmentByTag("dialog"))
                .getDialog().findViewById(R.id.dialogPositive).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the alert leaves step one in place and sends no host event.
        assertTrue(step(container) instanceof EnrolmentStepOneFragment);
        assertFalse(sdk.host.events.contains("show APPLICATION_HOST"));
    }

    @Test
    public void aDeviceNameTheKeyRefusesIsExplainedAndNoCodeIsAsked() throws Exception {
        // The function relies on the current call already being the last entry of sdk.asked: only
        // SEND_DATA gets the error, any later call would succeed.
        sdk.answers.put("pushActivationData", (Function<Object[], Object>) args -> rx.Observable.just(
                sdk.asked.get(sdk.asked.size() - 1).endsWith("type=SEND_DATA")
                        ? new SdkCommonResponse("99", "ERROR_TECHNICAL") : KeySdkEdge.ok()));
        EnrolmentContainerFragment container = open(new Bundle());

        sendDeviceName(container, "Pixel7");
        KeySdkEdge.waitFor(() -> container.getChildFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
        // No GEN_OTP was asked, so a refused name stops the flow before the code request.
        assertTrue(sdk.asked.stream().noneMatch(call -> call.endsWith("type=GEN_OTP")));
        assertTrue(step(container) instanceof EnrolmentStepOneFragment);
    }

    @Test
    public void aCodeThatComesWhileTheStepIsLeftIsTakenUpOnComingBack() throws Exception {
        CountDownLatch keyAnswers = new CountDownLatch(1);
        // Each pushActivationData answer blocks on the latch until countDown, so the key answers
        // only after the step has been replaced.
        sdk.answers.put("pushActivationData", (Function<Object[], Object>) args -> rx.Observable.fromCallable(() -> {
            keyAnswers.await();
            return KeySdkEdge.ok();
        }));
        EnrolmentContainerFragment container = open(new Bundle());
        sendDeviceName(container, "Pixel7");
        // Replacing step one with an empty fragment on the back stack takes the step out of view
        // while its call is pending.
        container.getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new Fragment()).addToBackStack(null).commit();
        step(container);

        keyAnswers.countDown();
        // Two calls, SEND_DATA then GEN_OTP, show that both answers came while the step was away.
        KeySdkEdge.waitFor(() -> sdk.asked.size() == 2);
        container.getChildFragmentManager().popBackStack();
        // After popping back, the returning step takes up the code it received and moves to the
        // waiting step.
        KeySdkEdge.waitFor(() -> step(container) instanceof EnrolmentWaitingFragment);
    }

    @Test
    public void fromTheProfileTheEnrolmentStartsOnTheActivationOfferAndBackReturnsToIt() {
        // The true argument starts the enrolment on the activation offer instead of step one.
        EnrolmentContainerFragment container = EnrolmentContainerFragment.newInstance(true, new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        EnrolmentWithProfileFragment offer = (EnrolmentWithProfileFragment) step(container);

        offer.gotoNextStep(new Bundle());
        assertTrue(step(container) instanceof EnrolmentStepOneFragment);
        // Returns true and also pops back to the offer, as the next assertion shows.
        assertTrue(container.allowsBackNavigation());
        assertTrue(step(container) instanceof EnrolmentWithProfileFragment);
    }
}
