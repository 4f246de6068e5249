/*
 * Checks how KeypassManager registers the host's signed-in customer when a key screen is created.
 * Each test resets the manager's static instance and initialises it again. signedIn hands the
 * customer over through setBasicInfo before createFragment runs. One customer is followed from
 * registration without a key, through a saved sea id, to a later sign-in under a new name that
 * keeps the id; a screen asked with no customer set must be refused.
 */
package com.talnora.fpl.bnpp.keypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.api.ApiParams;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.ui.history.HistoryContainerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host hands the key its signed-in customer (setBasicInfo, as KeyPassFacade does) and opens a
 * key screen: the customer is registered on this phone without a key, keeps a key once enrolled,
 * and a screen asked before the host has named its customer is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypassCustomerRegistrationTest {

    @Before
    public void setUp() {
        // The manager lives in a static field, so clearing it stops one test's customer from
        // leaking into the next; init has to run again after the reset.
        KeypassManager.instance = null;
        KeypassManager.getInstance().init(RuntimeEnvironment.getApplication(), "ta", "keypass.properties");
    }

    /**
     * Fixed push id plus the given telematic id and last name; nothing is stored until a screen is
     * created.
     */
    private static void signedIn(String telematicId, String name) {
        KeypassManager.getInstance().setBasicInfo(ApiParams.builder()
                .idPush("PUSH1").idTelematique(telematicId).lastName(name).build());
    }

    /**
     * Asks isEnrolled for T1, the telematic id the first test signs in with.
     */
    private static boolean enrolled() {
        Bundle bundle = new Bundle();
        bundle.putString("ID_TELEMATIQUE", "T1");
        return KeypassManager.getInstance().isEnrolled(bundle);
    }

    @Test
    public void theCustomerIsRegisteredWithoutAKeyThenKeepsTheKeyOnceEnrolled() {
        signedIn("T1", "Durand");
        assertTrue(KeypassManager.getInstance().createFragment(KeypassManager.Screen.FRAGMENT_HISTORY, new Bundle())
                instanceof HistoryContainerFragment);
        EnrolledProfile registered = ProfileStore.findByTelematicId("T1");
        assertEquals("Durand", registered.getName());
        // After the first screen the stored profile has the name but no sea id, which is why
        // enrolled() is false here.
        assertNull(registered.getSeaId());
        assertFalse(enrolled());

        // Saving a sea id on the stored profile stands in the test for a finished enrolment.
        registered.setSeaId("SEA1");
        ProfileStore.saveProfile(registered);
        signedIn("T1", "Martin");
        KeypassManager.getInstance().createFragment(KeypassManager.Screen.FRAGMENT_HISTORY, new Bundle());
        // The second sign-in under T1 replaces the name but keeps SEA1, both in the store and in
        // the manager's enrolled profile.
        assertEquals("Martin", ProfileStore.findByTelematicId("T1").getName());
        assertEquals("SEA1", KeypassManager.getInstance().getEnrolledProfile().getSeaId());
        assertTrue(enrolled());
    }

    @Test
    public void aScreenAskedBeforeTheHostNamedItsCustomerIsRefused() {
        // setBasicInfo is never called in this test, so createFragment must throw
        // IllegalArgumentException with the error_missing_basic_info text; reaching fail means the
        // screen opened.
        try {
            KeypassManager.getInstance().createFragment(KeypassManager.Screen.FRAGMENT_HISTORY, new Bundle());
            fail("the screen opened without a customer");
        } catch (IllegalArgumentException refused) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_missing_basic_info),
                    refused.getMessage());
        }
    }
}
