/*
 * Builds the developer callbacks that AppModule provides around a CacheManager and checks which
 * launcher intent they start. A pause clears the cache and restarts the launcher activity on a
 * cleared task with the expiry extra set. An init restarts it without that extra.
 */
package net.norvemex.mescomptes.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.collection.SimpleArrayMap;

import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.shared.android.network.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's launcher callbacks (AppModule's developer navigator): what the logout timer and the
 * missing-endpoint handler use to start the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void afterTheSessionTimedOutTheAppRestartsFromItsLauncherWithAnEmptyCacheAndTheExpiryFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // A cache of the test's own, so clearing it can be seen through hasValue.
        CacheManager cache = new CacheManager(new SimpleArrayMap<>(), 5000L);
        // Fills the accounts entry so the pause has something to clear.
        cache.getOrFetch("accounts", () -> "cached");
        DeveloperCallbacks launcher = new AppModule(app).provideDeveloperNavigator(cache);

        // onPause stands for the session timeout and restarts with the expiry flag.
        launcher.onPause(app);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        // The restart must target the same component as the package's launch intent.
        Intent launcherIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(launcherIntent.getComponent(), next.getComponent());
        assertTrue(next.getBooleanExtra("EXTRA_SESSION_EXPIRED", false));
        // FLAG_ACTIVITY_CLEAR_TASK drops the old session's screens from the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(cache.hasValue("accounts"));
    }

    @Test
    public void aPlainRestartCarriesNoExpiryFlag() {
        Application app = RuntimeEnvironment.getApplication();
        DeveloperCallbacks launcher = new AppModule(app).provideDeveloperNavigator(
                new CacheManager(new SimpleArrayMap<>(), 5000L));

        // onInit is the plain restart.
        launcher.onInit(app);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        // Read with false as default, so a missing extra and an explicit false both pass.
        assertFalse(next.getBooleanExtra("EXTRA_SESSION_EXPIRED", false));
    }
}
