/*
 * Assigns injected collaborators to the public fields of PaylibActivityDelegate. The component
 * calls one static setter per field during injection. The setters only store the reference,
 * without checks, so null handling relies on the component's precondition calls before each
 * setter. The delegate's own methods assume every field was set here before register,
 * initFromIntent or onNavigate runs.
 */
package fr.lorveto.android.common.paylib;

import android.content.SharedPreferences;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public final class PaylibDelegateInjector {
    public static void setAnalytics(PaylibActivityDelegate instance, AnalyticsTracker2 analytics) {
        instance.analytics = analytics;
    }

    public static void setClock(PaylibActivityDelegate instance, org.threeten.bp.Clock clock) {
        instance.clock = clock;
    }

    public static void setFeatureFlipper(PaylibActivityDelegate instance, FeatureFlipper featureFlipper) {
        instance.featureFlipper = featureFlipper;
    }

    /**
     * The task stored here is what initFromIntent and handleActivityResult run.
     */
    public static void setTask(PaylibActivityDelegate instance, PaylibTask task) {
        instance.task = task;
    }

    /**
     * The holder stored here is the one register and unregister write to.
     */
    public static void setHostProvider(PaylibActivityDelegate instance, ValueHolder<PaylibNavigationHost> hostProvider) {
        instance.hostProvider = hostProvider;
    }

    public static void setSessionManager(PaylibActivityDelegate instance, SessionStore sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setPreferences(PaylibActivityDelegate instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setCache(PaylibActivityDelegate instance, ResettableCache cache) {
        instance.cache = cache;
    }

    public static void setManager(PaylibActivityDelegate instance, PaylibManager manager) {
        instance.manager = manager;
    }
}
