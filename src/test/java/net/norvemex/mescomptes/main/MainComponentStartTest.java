/*
 * Builds the main component through AppComponentHolder, as the app start does, then injects a new
 * MesComptesApplication. It checks that the injected fields are filled and that the ScopeManager
 * keeps a feature component once created.
 */
package net.norvemex.mescomptes.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import fr.lorveto.android.common.managers.ScopeManager;
import net.norvemex.mescomptes.MesComptesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start as MesComptesApplication.onCreate joins it: AppComponentHolder builds the main
 * component, which injects the application and creates the feature components that screens look
 * up through its ScopeManager.
 */
@RunWith(RobolectricTestRunner.class)
public class MainComponentStartTest {

    @Test
    public void theHolderBuildsTheMainComponentThatInjectsTheApplicationAndCreatesFeatureComponents() {
        Application app = RuntimeEnvironment.getApplication();
        // The lambda is a WAF error view that does nothing.
        AppComponentHolder.INSTANCE.init(app, model -> { });
        MainComponent component = AppComponentHolder.getComponent();

        // Constructed directly rather than started by Robolectric, so only the injection below
        // fills its fields.
        MesComptesApplication application = new MesComptesApplication();
        component.injectApplication(application);

        assertNotNull(application.darkModeWrapper);
        assertNotNull(application.deviceManager);
        ScopeManager scopes = component.getScopeManager();
        Object aggregation = scopes.get(net.norvemex.mescomptes.aggregation.AggregationComponent.class);
        assertNotNull(aggregation);
        // A second get returns the same instance, so the feature component is created once and
        // then reused.
        assertSame(aggregation, scopes.get(net.norvemex.mescomptes.aggregation.AggregationComponent.class));
    }
}
