/*
 * Checks the three outcome screens of a key pass validation under Robolectric. Each test opens one
 * screen with a template string, reads the events that the shared listener recorded and, for two
 * of the screens, clicks the action button. The manager singleton is cleared and wired to the same
 * listener before every test, so events from one test never reach the next. A screen reports its
 * outcome as soon as it is shown, so that wiring has to be in place before the screen is opened.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.keypass.ui.AppFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.ErrorVal03Fragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.ErrorVal04Fragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.NextStepFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

/**
 * The outcome of validating an operation: the confirmation, error and cancelled screens report the
 * outcome to the host app with the operation's type and send the user back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassValidationResultTest {

    private final KeypassScreensTest.Host host = new KeypassScreensTest.Host();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Cleared before getInstance, so each test wires its own manager instead of one left over
        // from an earlier test.
        KeypassManager.instance = null;
        KeypassManager.getInstance().setTransactionListener(host);
        KeypassManager.getInstance().setValidationListener(host);
        // setup() drives the activity through create, start and resume, so a fragment added to it
        // goes through its whole start-up at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the outcome screen as ValidateTransactionFragment opens it: the operation's template as VALIDATION_TYPE. */
    private <F extends AppFragment> F show(Function<Bundle, F> newInstance, String template) {
        Bundle args = new Bundle();
        args.putString("VALIDATION_TYPE", template);
        F screen = newInstance.apply(args);
        // commitNow runs the add synchronously, so the screen's view exists and its outcome event
        // is already recorded when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    private Object lastEvent() {
        // Throws if nothing was recorded; the tests call it only after a screen has reported.
        return host.events.get(host.events.size() - 1);
    }

    @Test
    public void aConfirmedCardPaymentShowsItsStatusAndTheButtonReturnsToTheApp() {
        // The template "Paiement_3DS" is reported below as the type PAYMENT_3DS.
        NextStepFragment screen = show(NextStepFragment::newInstance, "Paiement_3DS");

        assertTrue(host.events.contains("VALIDATION_CONFIRMED PAYMENT_3DS"));
        assertEquals(View.VISIBLE, screen.statusView.getVisibility());
        screen.actionButton.performClick();
        // The click is what asks the host to show the app, so its request is the last event.
        assertEquals("show APPLICATION_HOST", lastEvent());
    }

    @Test
    public void otherConfirmedOperationsHideThePaymentStatus() {
        NextStepFragment screen = show(NextStepFragment::newInstance, "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION");

        assertTrue(host.events.contains("VALIDATION_CONFIRMED ADD_BENEFICIARY"));
        assertEquals(View.GONE, screen.statusView.getVisibility());
    }

    @Test
    public void aFailedValidationIsReportedAndBackReturnsToTheApp() {
        // No click here: the failure screen reports the error and asks to return to the app while
        // it is being shown.
        ErrorVal03Fragment screen = show(ErrorVal03Fragment::newInstance, "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION");

        assertTrue(host.events.contains("VALIDATION_ERROR ADD_BENEFICIARY"));
        assertTrue(screen.allowsBackNavigation());
        assertEquals("show APPLICATION_HOST", lastEvent());
    }

    @Test
    public void aCancelledValidationIsReportedAndTheButtonReturnsToTheApp() {
        // The template "PAYLIB_REINIT_MDP" is reported as the type RESET_PASSWORD.
        ErrorVal04Fragment screen = show(ErrorVal04Fragment::newInstance, "PAYLIB_REINIT_MDP");

        assertTrue(host.events.contains("VALIDATION_CANCELED RESET_PASSWORD"));
        screen.actionButton.performClick();
        assertEquals("show APPLICATION_HOST", lastEvent());
    }
}
