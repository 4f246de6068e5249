/*
 * Checks PaylibManager's start-up as a host drives it: initialize wires the repository, helper and
 * component only once, and createFragment accepts only certain tags. setUp clears both singletons,
 * so each test gets a manager and a component holder of its own.
 */
package com.talnora.fpl.bnpp.paylib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's entry point as the host starts it: one wiring, then fragments for the listed tags. */
@RunWith(RobolectricTestRunner.class)
public class PaylibManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a valid configuration that varies only in its push token, so a second initialize can
     * be given different input.
     */
    private static AbstractPaylibConfiguration config(String pushToken) {
        return AbstractPaylibConfiguration.builder()
                .setHceMaxAmountWithoutPin("5000")
                .setP2pMinAmount(BigDecimal.ONE)
                .setP2pMaxAmount(BigDecimal.valueOf(500))
                .setP2pMaxDailyAmount(BigDecimal.valueOf(500))
                .setPushToken(pushToken)
                .build();
    }

    @Before
    public void setUp() {
        PaylibManager.instance = null;
        AppComponentHolder.instance = null;
    }

    @Test
    public void initializeWiresTheComponentOnce() {
        PaylibManager manager = PaylibManager.getInstance();
        manager.initialize(context, config("first"));

        assertTrue(manager.initialized);
        assertNotNull(manager.repository);
        assertNotNull(manager.helper);
        // The manager's component and the one published through AppComponentHolder are the same
        // object.
        assertSame(manager.component, AppComponentHolder.getInstance().getComponent());

        Object component = manager.component;
        // A second initialize with another push token keeps the first component in place instead
        // of building a new one.
        manager.initialize(context, config("second"));
        assertSame(component, manager.component);
    }

    @Test
    public void createFragmentOpensTheListedTagsOnly() {
        PaylibManager manager = PaylibManager.getInstance();
        manager.initialize(context, config("token"));
        // Set to true first, so the check after createFragment shows that opening a fragment
        // resets the flag.
        manager.repository.setCookieFlag(Boolean.TRUE);

        Bundle arguments = new Bundle();
        PaylibFragment fragment = manager.createFragment(8, arguments);
        assertNotNull(fragment);
        assertFalse(manager.repository.getCookieFlag());

        try {
            // Tag 3 is refused with an IllegalArgumentException whose message names the 'IN'
            // navigation.
            manager.createFragment(3, arguments);
            fail("tag 3 cannot be opened from outside");
        } catch (IllegalArgumentException expected) {
            assertEquals("Unsupported navigation tag for 'IN' navigation", expected.getMessage());
        }
    }
}
