/*
 * Robolectric tests for the full-frame profile screen built by KeypassManager.createFragment. The
 * key's SDK is answered through the KeySdkEdge harness, and a MockWebServer plays the bank's
 * status service. The server's URL reaches the code under test only through the profile listener's
 * getPhoneNumber. open() commits the profile into android.R.id.content and shown() reads its child
 * container. openTheOffer() checks that checkSdk followed by getProfiles led to the enrolment
 * container on its profile step. controller.recreate() rebuilds the activity, so tests can count
 * what the restored screen asks again.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentStepOneFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentWithProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The key's profile screen as the host opens it full frame (FRAGMENT_PROFILE_FULL_FRAME): without
 * a key on this phone it offers the activation inside the enrolment, and shown again (the activity
 * recreated) with that offer it asks the key again for its state, but not once the customer has
 * gone on to the enrolment's steps. A key the bank knows under the customer is taken on instead.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassProfileActivationOfferTest {

    /**
     * Started in setUp and shut down in tearDown; the requests it receives are read with
     * takeRequest.
     */
    private final MockWebServer bank = new MockWebServer();
    private KeySdkEdge sdk;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        bank.start();
        sdk = new KeySdkEdge();
        // The test starts with no customer key; the first test switches to SEA1 midway.
        KeySdkEdge.customer(null);
        final String baseUrl = bank.url("/").toString();
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            // The bank's base URL travels in the phone-number slot, which is how the code under
            // test reaches the mock server.
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        // getProfiles is answered with plain ok() rather than activeKey(...), and in these tests
        // that leads to the activation offer.
        sdk.answers.put("checkSdk", KeySdkEdge.ok());
        sdk.answers.put("getProfiles", KeySdkEdge.ok());
        // A controller rather than a bare activity, so recreate() can be called later.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    private ProfileFragment profile() {
        // Looked up by tag each time, since after recreate the restored profile is a new instance.
        return (ProfileFragment) controller.get().getSupportFragmentManager().findFragmentByTag("profile");
    }

    private Fragment shown() {
        ProfileFragment profile = profile();
        profile.getChildFragmentManager().executePendingTransactions();
        return profile.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the profile as the host does (KeypassManager.createFragment). */
    private void open() {
        Bundle args = new Bundle();
        args.putBoolean("INIT_PROFILE", false);
        Fragment screen = KeypassManager.getInstance().createFragment(KeypassManager.Screen.FRAGMENT_PROFILE_FULL_FRAME, args);
        // Added into android.R.id.content with tag "profile", so profile() finds it again after a
        // recreate.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen, "profile").commitNow();
    }

    /** Opens the profile, the key knowing no profile on this phone. */
    private EnrolmentContainerFragment openTheOffer() throws Exception {
        open();
        KeySdkEdge.waitFor(() -> shown() instanceof EnrolmentContainerFragment);
        EnrolmentContainerFragment enrolment = (EnrolmentContainerFragment) shown();
        assertTrue(step(enrolment) instanceof EnrolmentWithProfileFragment);
        // Exactly two calls so far; the later index and size checks count from here.
        assertEquals("[checkSdk, getProfiles]", sdk.asked.toString());
        return enrolment;
    }

    private static Fragment step(EnrolmentContainerFragment enrolment) {
        enrolment.getChildFragmentManager().executePendingTransactions();
        return enrolment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void withoutAKeyTheActivationOfferIsShownAndShownAgainTheKeyIsAskedAgain() throws Exception {
        openTheOffer();

        // Meanwhile the key SEA1 has been activated on this phone.
        KeySdkEdge.customer("SEA1");
        // An active key with pending count 0; updateSseInfo is answered too, since
        // KeypassProfileTest shows it is asked once an active key is found.
        sdk.answers.put("getProfiles", KeySdkEdge.activeKey("Pixel de Durand", "0"));
        sdk.answers.put("updateSseInfo", KeySdkEdge.ok());

        // Destroys and rebuilds the activity; the restored profile, still showing the offer, asks
        // the key again.
        controller.recreate();
        KeySdkEdge.waitFor(() -> shown() instanceof ProfileMenuFragment);
        // Index 2 is the first call after the two from openTheOffer, so the restored screen starts
        // again with checkSdk.
        assertEquals("checkSdk", sdk.asked.get(2));
        // The menu's arguments carry the device name from the new getProfiles answer.
        assertEquals("Pixel de Durand", shown().getArguments().getString("DEVICE_NAME"));
    }

    @Test
    public void aCustomerAlreadyInTheEnrolmentStepsStaysThereWhenShownAgain() throws Exception {
        EnrolmentContainerFragment enrolment = openTheOffer();
        ((EnrolmentWithProfileFragment) step(enrolment)).gotoNextStep(new Bundle());
        // gotoNextStep has moved past the profile step to step one.
        assertTrue(step(enrolment) instanceof EnrolmentStepOneFragment);

        controller.recreate();
        // Lets the restore finish before the container is read.
        ShadowLooper.idleMainLooper();
        assertTrue(step((EnrolmentContainerFragment) shown()) instanceof EnrolmentStepOneFragment);
        // Still the two calls from the first opening: once the customer is in the steps, the
        // recreated screen does not ask the key again.
        assertEquals(2, sdk.asked.size());
    }

    @Test
    public void aKeyTheBankKnowsUnderTheCustomerIsTakenOnAndItsMenuShown() throws Exception {
        // The SDK reports an active key while the customer is still null; the bank's answer below
        // ties that key to the customer.
        sdk.answers.put("getProfiles", KeySdkEdge.activeKey("Pixel de Durand", "0"));
        sdk.answers.put("updateSseInfo", KeySdkEdge.ok());
        // Queued before open so the status request finds it: codeRetour 0, enrolled true, key id
        // SEA1.
        bank.enqueue(new MockResponse().setBody(
                "{\"codeRetour\":\"0\",\"data\":{\"enrole\":true,\"idAtosStaf\":\"SEA1\"}}"));
        open();
        KeySdkEdge.waitFor(() -> shown() instanceof ProfileMenuFragment);
        // takeRequest waits at most one second; a null result would fail on getPath.
        assertEquals("/authentforte-wspl/rpc/recupererStatut", bank.takeRequest(1, TimeUnit.SECONDS).getPath());
        // The bank's key id is written into the stored profile for T1.
        assertEquals("SEA1", ProfileStore.findByTelematicId("T1").getSeaId());
    }
}
