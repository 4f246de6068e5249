/*
 * Drives the waiting step of enrolment. RxJava's computation scheduler is replaced by a
 * TestScheduler, so delayed work runs only when a test moves that clock forward. The SDK double
 * answers getSseInfo with the new key's id SEA2. Each test answers getProfiles with a list where
 * SEA2 has a chosen status, then opens the screen in a bare activity and watches for the progress
 * dialog, the recorded calls, or the host's events. Cancelling and the old-phone link are also
 * covered.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentWaitingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Enrolment, the waiting step: the new key (named by the key's SDK) is watched until the bank has
 * prepared it, then its installation opens; the user may cancel the enrolment meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassEnrolmentWaitingTest {

    private final TestScheduler clock = new TestScheduler();
    private KeySdkEdge sdk;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Every computation scheduler RxJava hands out is now the test clock. tearDown resets the
        // hooks so later tests get the real scheduler.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        sdk = new KeySdkEdge();
        KeySdkEdge.customer(null);
        SdkCommonResponse seaInfo = KeySdkEdge.ok();
        ArrayList<SdkDataResponse> data = new ArrayList<>();
        // The seaId SEA2 names the new key, which the step then looks for among the profiles.
        data.add(new SdkDataResponse("seaId", "SEA2"));
        seaInfo.setSdkDataResponseList(data);
        sdk.answers.put("getSseInfo", seaInfo);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /** The key's profiles: the customer's old key SEA1, active, and the new key SEA2 in the given status. */
    private static SdkCommonResponse keys(String newKeyStatus) {
        ArrayList<SdkProfile> keys = new ArrayList<>();
        // Each list has two entries: SEA1 always ACTIVATED, and SEA2 in the status the test chose.
        for (String[] key : new String[][]{{"SEA1", "ACTIVATED"}, {"SEA2", newKeyStatus}}) {
            SdkProfile profile = new SdkProfile();
            profile.setSeaId(key[0]);
            profile.setStatus(key[1]);
            keys.add(profile);
        }
        SdkCommonResponse response = KeySdkEdge.ok();
        response.setSdkProfileList(keys);
        return response;
    }

    private EnrolmentWaitingFragment open() {
        Bundle args = new Bundle();
        // The device name passed under KEY_OLD_DEVICE is the text later read from oldDeviceText.
        args.putString("KEY_OLD_DEVICE", "Galaxy de Durand");
        EnrolmentWaitingFragment screen = EnrolmentWaitingFragment.newInstance(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    private boolean installing() {
        return activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ActivationProgressDialog;
    }

    @Test
    public void theNewKeyReadyForActivationOpensItsInstallation() throws Exception {
        sdk.answers.put("getProfiles", keys("ENROLLMENT_WAITING"));
        EnrolmentWaitingFragment screen = open();
        KeySdkEdge.waitFor(this::installing);

        // getSseInfo is asked first, with an empty seaId value, and getProfiles second.
        assertEquals("getSseInfo seaId=", sdk.asked.get(0));
        assertEquals("getProfiles", sdk.asked.get(1));
        assertEquals("Galaxy de Durand", screen.oldDeviceText.getText().toString());
        // The host must have been told the ENROLMENT_2_SCREEN screen event.
        assertTrue(sdk.host.events.contains(EnrolmentFlow.EnrolmentScreen.ENROLMENT_2_SCREEN));
    }

    @Test
    public void aNewKeyNotYetPreparedIsAskedForAgainFiveSecondsLater() throws Exception {
        final SdkCommonResponse[] statuses = {keys("ENROLLMENT_IN_PROGRESS"), keys("ENROLLMENT_WAITING")};
        final int[] calls = {0};
        // The answer is a function of the call's arguments, so each call can get a different
        // reply. calls[0]++ reads the count and then raises it, and Math.min caps the index at 1.
        // The first call gets index 0, IN_PROGRESS. The second and later calls get min(1,1) and
        // min(2,1), so index 1, WAITING. Single-element arrays let the lambda change the count.
        sdk.answers.put("getProfiles", (Function<Object[], rx.Observable<?>>) args ->
                rx.Observable.just(statuses[Math.min(calls[0]++, 1)]));
        open();
        // Waits for three recorded calls; at that point the installation must not have opened.
        KeySdkEdge.waitFor(() -> sdk.asked.size() == 3);
        assertFalse(installing());

        // The retry is put on the clock just after the answer is read, on the SDK's thread: the clock moves on by five
        // seconds at a time until the key is asked again.
        KeySdkEdge.waitFor(() -> {
            // Each poll round moves the clock on by five seconds, firing any delay on it that has
            // come due.
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            return installing();
        });
        // The third recorded call is the profiles request.
        assertEquals("getProfiles", sdk.asked.get(2));
    }

    @Test
    public void cancellingTellsTheKeyAndReturnsToTheApp() throws Exception {
        sdk.answers.put("cancelActivation", KeySdkEdge.ok());
        EnrolmentWaitingFragment screen = open();

        // The action button cancels. The test waits for the host event and then checks that
        // cancelActivation reached the SDK double.
        screen.actionButton.performClick();
        KeySdkEdge.waitFor(() -> sdk.host.events.contains("show APPLICATION_HOST"));
        assertTrue(sdk.asked.contains("cancelActivation"));
    }

    @Test
    public void theOldPhoneLinkExplainsWhatToDoWithoutTheOldPhone() {
        EnrolmentWaitingFragment screen = open();

        // The link opens a dialog tagged "dialogoldphone", found after pending transactions run.
        // It also reports the REENROLMENT_INFO_OLD_DEVICE_UNAVAILABLE_2 screen to the host.
        screen.oldPhoneLink.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialogoldphone") != null);
        assertTrue(sdk.host.events.contains(EnrolmentFlow.AppScreen.REENROLMENT_INFO_OLD_DEVICE_UNAVAILABLE_2));
    }
}
