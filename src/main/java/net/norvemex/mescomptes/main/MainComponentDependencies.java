/*
 * Adapts the app's MainComponent to the AppComponent interface that an outside core library reads
 * its dependencies from. Five getters forward to MainComponent at call time, so the library and
 * the app get the same device info, analytics tracker, consent manager, executor and resources.
 * The remaining getters answer with empty implementations written inline, so those library
 * services do nothing in this app.
 */
package net.norvemex.mescomptes.main;

import android.content.res.Resources;

import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import java.util.concurrent.Executor;

import mobile.app.core.di.AppComponent;
import platform.core.data.api.calls.RequestRunner;
import platform.core.features.modules.session.RefreshRequest;
import platform.core.features.modules.session.SessionUtils;
import platform.core.services.app.AppConfiguration;
import platform.core.services.app.network.client.ApiClient;
import platform.core.services.app.network.errors.ErrorHandler;
import platform.core.services.app.network.mappers.ResponseMapper;
import platform.core.services.app.screen.ScreenTracker;
import platform.core.services.app.security.auth.AuthManager;
import platform.core.services.events.EventDispatcher;
import platform.core.services.logging.AppLogger;
import platform.core.services.scheduling.TaskScheduler;
import platform.core.storage.secure.SecureStorage;

/**
 * The app's dependencies as the dashboard's outside core library asks for them (mobile.app.core.di.AppComponent),
 * handed to Injector.instance.dependencies at start (AppComponentHolder.init): the app's own objects come from
 * MainComponent's getters; the core library's own services, which MainComponent does not hold, are the library
 * stand-ins' plain forms (no screen tracking of the library's own, refresh requests published to no one).
 */
public class MainComponentDependencies implements AppComponent {
    /**
     * Set once by the constructor and never copied from, so every forwarding getter reaches the
     * component's own providers on each call.
     */
    public final MainComponent component;

    public MainComponentDependencies(MainComponent component) {
        this.component = component;
    }

    /**
     * These five return whatever MainComponent's getters return. Where those getters hand out
     * process-wide singletons, the library and the app hold the same instances.
     */
    @Override public DeviceInfoManager deviceHelper() { return component.getDeviceInfoManager(); }
    @Override public AnalyticsTracker2 analyticsTracker() { return component.getAnalytics(); }
    @Override public ConsentManager consentManager() { return component.getOneTrust(); }
    @Override public Executor executor() { return component.getExecutor(); }
    @Override public Resources resources() { return component.getResources(); }

    /**
     * Both lambdas ignore their argument: any screen given to the tracker and any refresh request
     * given to session utils is dropped.
     */
    @Override public ScreenTracker screenTracker() { return screen -> { }; }
    @Override public SessionUtils sessionUtils() { return (RefreshRequest request) -> { }; }
    /**
     * An empty anonymous class compiles only when its type leaves nothing abstract, so each object
     * acts exactly as the type's inherited code does. A new object is made on every call.
     */
    @Override public AppConfiguration appConfiguration() { return new AppConfiguration() { }; }
    @Override public AuthManager authManager() { return new AuthManager() { }; }
    @Override public TaskScheduler taskScheduler() { return new TaskScheduler() { }; }
    @Override public AppLogger logger() { return new AppLogger() { }; }
    @Override public ResponseMapper responseMapper() { return new ResponseMapper() { }; }
    @Override public ApiClient apiClient() { return new ApiClient() { }; }
    @Override public ErrorHandler errorHandler() { return new ErrorHandler() { }; }
    @Override public RequestRunner requestRunner() { return new RequestRunner() { }; }
    @Override public SecureStorage secureStorage() { return new SecureStorage() { }; }
    @Override public EventDispatcher eventDispatcher() { return new EventDispatcher() { }; }
}
