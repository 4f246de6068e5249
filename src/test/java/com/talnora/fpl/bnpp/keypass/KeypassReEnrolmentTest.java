/*
 * Drives the screens for moving another phone's key to this one inside a ProfileFragment held by a
 * Robolectric activity. A MockWebServer plays the bank's enrolment service, and KeySdkEdge answers
 * key calls looked up by method name. setUp routes the bank requests to the server, opens the
 * profile as enrolled with the other phone's name, and waits for the warning screen. The helpers
 * shown and activate read the profile's child container and press the warning's button. Each test
 * queues the bank's reply before clicking next, because MockWebServer serves queued responses in
 * the order they were added.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentAlreadyEnrolledNewFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentStepOneFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentAlreadyEnrolledNewOptionsFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import org.junit.After;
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
 * Moving the key of another phone to this one: the profile warns with the other phone's name, then
 * the options screen asks the bank's enrolment service to start the enrolment; a refusal is
 * explained and the user may try again.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassReEnrolmentTest {

    /**
     * Started in setUp and shut down in tearDown, so each test gets an empty queue of responses
     * and of recorded requests.
     */
    private final MockWebServer bank = new MockWebServer();
    private KeySdkEdge sdk;
    private ProfileFragment profile;

    @Before
    public void setUp() throws Exception {
        bank.start();
        sdk = new KeySdkEdge();
        final String baseUrl = bank.url("/").toString();
        // getPhoneNumber returns the server's base URL; the request paths the tests take from the
        // server show that the options screen builds its bank URL from this value.
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        KeySdkEdge.customer(null);
        // Answers are keyed by method name; checkSdk and getProfiles answer ok so that loading the
        // profile can go on to the warning screen.
        sdk.answers.put("checkSdk", KeySdkEdge.ok());
        sdk.answers.put("getProfiles", KeySdkEdge.ok());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // IS_ENROLLED with a DEVICE_NAME sends the profile to the warning screen, which the first
        // test checks shows that name.
        args.putBoolean("IS_ENROLLED", true);
        args.putString("DEVICE_NAME", "Galaxy de Durand");
        profile = ProfileFragment.newInstance(false, args);
        // commitNow attaches the profile at once, so its child fragment manager exists before
        // shown() is first called.
        activity.getSupportFragmentManager().beginTransaction().add(profile, "screen").commitNow();
        // Every test starts from this warning screen; without the wait, shown() could still return
        // null.
        KeySdkEdge.waitFor(() -> shown() instanceof EnrolmentAlreadyEnrolledNewFragment);
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    private Fragment shown() {
        // Clicks only queue child transactions; running them here lets findFragmentById see the
        // new screen instead of the one before it.
        profile.getChildFragmentManager().executePendingTransactions();
        return profile.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Clicking validate posts work to the main looper, so the looper is idled before reading the
     * container; the cast fails if the warning did not lead to the options screen.
     */
    private EnrolmentAlreadyEnrolledNewOptionsFragment activate() {
        ((EnrolmentAlreadyEnrolledNewFragment) shown()).validateButton.performClick();
        ShadowLooper.idleMainLooper();
        return (EnrolmentAlreadyEnrolledNewOptionsFragment) shown();
    }

    @Test
    public void theWarningNamesTheOtherPhoneAndActivatingOffersTheMove() {
        EnrolmentAlreadyEnrolledNewFragment warning = (EnrolmentAlreadyEnrolledNewFragment) shown();
        assertEquals("Galaxy de Durand", warning.deviceNameTv.getText().toString());
        // The host hears WARNING_SCREEN as soon as the warning is shown, before any click.
        assertTrue(sdk.host.events.contains(EnrolmentFlow.AppScreen.WARNING_SCREEN));

        activate();
        assertTrue(sdk.host.events.contains(EnrolmentFlow.AppScreen.WARNING_ACTION_ACTIVATE));
        assertTrue(sdk.host.events.contains(EnrolmentFlow.EnrolmentScreen.ENROLMENT_MOVING_CD_SCREEN));
    }

    @Test
    public void aMoveTheBankRefusesIsExplainedAndMayBeTriedAgain() throws Exception {
        // A codeRetour of "1" with no data is the reply this test expects to end in the error
        // dialog.
        bank.enqueue(new MockResponse().setBody("{\"codeRetour\":\"1\"}"));
        EnrolmentAlreadyEnrolledNewOptionsFragment options = activate();

        options.nextButton.performClick();
        // takeRequest waits up to five seconds and returns null if no request came, so a missing
        // request fails here with a NullPointerException rather than hanging.
        assertEquals("/authentforte-wspl/rpc/initialiserEnrolement?enrolementSelfCare=false",
                bank.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The refusal dialog is looked up by the tag "dialog" in the profile's child manager;
        // pressing its positive button closes it.
        KeySdkEdge.waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("dialog") instanceof AlertDialogFragment);
        ((DialogFragment) profile.getChildFragmentManager().findFragmentByTag("dialog"))
                .getDialog().findViewById(R.id.dialogPositive).performClick();
        ShadowLooper.idleMainLooper();

        // Trying again needs the same options instance still on screen with next enabled; the
        // second click must send the same request as the first.
        assertTrue(shown() == options && options.nextButton.isEnabled());
        options.nextButton.performClick();
        assertEquals("/authentforte-wspl/rpc/initialiserEnrolement?enrolementSelfCare=false",
                bank.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void aMoveTheKeyAcceptsWithoutDataGoesOnToTheFirstStep() throws Exception {
        // The reply nests a second codeRetour of "0" inside data, together with a masked phone
        // number, a token and a signature.
        bank.enqueue(new MockResponse().setBody("{\"codeRetour\":\"0\",\"data\":{\"codeRetour\":\"0\","
                + "\"numTelANRAnonyme\":\"06XXXX5678\",\"jetonBNPP\":\"jeton\",\"signature\":\"sig\"}}"));
        // Both key calls answer ok, so the key takes the activation data and the flow moves on to
        // step one.
        sdk.answers.put("initActivation", KeySdkEdge.ok());
        sdk.answers.put("pushActivationData", KeySdkEdge.ok());
        EnrolmentAlreadyEnrolledNewOptionsFragment options = activate();

        options.nextButton.performClick();
        KeySdkEdge.waitFor(() -> shown() instanceof EnrolmentStepOneFragment);
    }
}
