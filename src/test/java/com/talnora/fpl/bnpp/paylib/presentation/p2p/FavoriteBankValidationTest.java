/*
 * Hosts the favorite-bank validation fragment in an SDK screen host, clicks its validate button,
 * and expects the enrolled payments home to be the fragment shown next.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertTrue;

import com.talnora.fpl.bnpp.paylib.presentation.base.SdkScreenHost;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ValidationFavoriteBankFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank is validated as the favourite one for P2P: the confirmation's button leads on to the payments home. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteBankValidationTest {

    private final SdkScreenHost sdk = new SdkScreenHost();

    @After
    public void tearDown() throws Exception {
        // Stops the host after each test.
        sdk.stop();
    }

    @Test
    public void theValidationButtonOpensThePaymentsHome() throws Exception {
        sdk.start(false, "[]");
        sdk.open(ValidationFavoriteBankFragment.newInstance(), false);
        // shown returns whichever fragment the host is displaying now.
        ValidationFavoriteBankFragment validation = (ValidationFavoriteBankFragment) sdk.shown();

        validation.validateButton.performClick();
        // The failure message names the fragment actually shown.
        assertTrue(String.valueOf(sdk.shown()), sdk.shown() instanceof HomeEnrolledFragment);
    }
}
