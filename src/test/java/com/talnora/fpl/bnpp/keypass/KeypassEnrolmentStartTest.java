/*
 * Checks the activation button of the not-enrolled screen against a local HTTP server whose single
 * reply each test queues. The manager singleton is cleared, given a listener whose phone number is
 * the server's root URL, and initialised again. Each test adds the screen to a bare activity,
 * presses the button, checks the request path, polls until a fragment tagged "dialog" appears, and
 * returns it. The dialog's type tells which refusal path the reply took.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.NotEnrolledProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The activation button of the not-enrolled screen asks the bank's enrolment service first
 * (KeypassApi over ApiClient); its refusals end on the screen's dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassEnrolmentStartTest {

    private final MockWebServer bank = new MockWebServer();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        bank.start();
        // Clearing the static instance keeps getInstance from returning a manager set up by
        // another test.
        KeypassManager.instance = null;
        final String baseUrl = bank.url("/").toString();
        KeypassManager.getInstance().setProfileListener(new ActivationInfo() {
            @Override public String getPhoneNumber() { return baseUrl; }
            @Override public String getDeviceId() { return null; }
        });
        // init runs after the listener is set, so the manager starts with it.
        KeypassManager.getInstance().init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        bank.shutdown();
    }

    private Fragment pressActivate(String bankAnswer) throws Exception {
        // The reply is queued before the click, and the server hands queued replies out one per
        // request, in order.
        bank.enqueue(new MockResponse().setBody(bankAnswer));
        NotEnrolledProfileFragment screen = NotEnrolledProfileFragment.newInstance(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        screen.startActivationButton.performClick();
        // The button is disabled while the request is in flight.
        assertTrue(!screen.startActivationButton.isEnabled());

        // takeRequest waits at most five seconds and gives null if nothing arrived, so the next
        // line then fails the test.
        RecordedRequest request = bank.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/authentforte-wspl/rpc/initialiserEnrolement?enrolementSelfCare=false", request.getPath());
        // Polls at most 50 times with 50 ms sleeps, about 2.5 seconds in all, and stops as soon as
        // a "dialog" fragment exists. Each round runs the main looper's queued tasks.
        for (int i = 0; i < 50 && activity.getSupportFragmentManager().findFragmentByTag("dialog") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Once the outcome is shown, the button is usable again.
        assertTrue(screen.startActivationButton.isEnabled());
        return activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void bankRefusalShowsTheErrorDialog() throws Exception {
        // A top-level codeRetour of "1" ends on the plain error dialog.
        Fragment dialog = pressActivate("{\"codeRetour\":\"1\"}");
        assertTrue(dialog instanceof AlertDialogFragment);
    }

    @Test
    public void enrolmentWithoutAnrNumberAsksForThePhoneNumber() throws Exception {
        // A success reply with an empty numTelANRAnonyme ends on the second dialog type.
        Fragment dialog = pressActivate(
                "{\"codeRetour\":\"0\",\"data\":{\"codeRetour\":\"0\",\"numTelANRAnonyme\":\"\"}}");
        assertTrue(dialog instanceof AlertDialogFragment2);
    }
}
