/*
 * Drives the P2P confirmation screen inside an SdkScreenHost under Robolectric. setUp starts the
 * host, opens a fresh EnrConfirmP2PFragment and keeps the fragment the host then shows. Each test
 * reads that screen's views or clicks one of its buttons, then checks which fragment the host
 * shows next. tearDown stops the host after every test.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.SdkScreenHost;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmP2PFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The P2P activation is confirmed: the user reads the P2P greeting, then goes to the payments home or settings. */
@RunWith(RobolectricTestRunner.class)
public class P2pActivationConfirmationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SdkScreenHost sdk = new SdkScreenHost();
    private EnrConfirmP2PFragment confirmation;

    @Before
    public void setUp() throws Exception {
        // start must run before open; this test passes false and an empty JSON array as the host's
        // inputs.
        sdk.start(false, "[]");
        sdk.open(EnrConfirmP2PFragment.newInstance(), false);
        // The cast only holds if open has made the new fragment the shown one by the time it
        // returns; otherwise setUp fails with a ClassCastException.
        confirmation = (EnrConfirmP2PFragment) sdk.shown();
    }

    @After
    public void tearDown() throws Exception {
        // Each test starts its own host in setUp, so the host is stopped after every test.
        sdk.stop();
    }

    @Test
    public void theP2pGreetingIsShownAndCloseOpensThePaymentsHome() {
        assertEquals(context.getString(R.string.paylib__greetings_text_p2p), confirmation.greetingsText.getText().toString());
        assertEquals(context.getString(R.string.paylib__configure_p2p_paylib_button_text),
                confirmation.paylibConfigButton.getText().toString());
        assertEquals(View.GONE, confirmation.messageText.getVisibility());

        confirmation.closeButton.performClick();
        // The shown fragment is the failure message, so a wrong destination is named in the
        // report.
        assertTrue(String.valueOf(sdk.shown()), sdk.shown() instanceof HomeEnrolledFragment);
    }

    @Test
    public void configureOpensThePaymentsSettings() {
        confirmation.paylibConfigButton.performClick();
        // Configure leads to the settings tabs, not to the payments home that close opens.
        assertTrue(String.valueOf(sdk.shown()), sdk.shown() instanceof SettingsTabsFragment);
    }
}
