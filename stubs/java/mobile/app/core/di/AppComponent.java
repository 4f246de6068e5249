package mobile.app.core.di;

import android.content.res.Resources;

import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import java.util.concurrent.Executor;

import platform.core.data.api.calls.RequestRunner;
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
 * Stand-in for mobile.app.core.di.AppComponent (outside library, not served); only what DashboardFragment calls.
 */
public interface AppComponent extends MainDependencies {
    DeviceInfoManager deviceHelper();

    AnalyticsTracker2 analyticsTracker();

    ScreenTracker screenTracker();

    AppConfiguration appConfiguration();

    AuthManager authManager();

    ConsentManager consentManager();

    Executor executor();

    TaskScheduler taskScheduler();

    Resources resources();

    AppLogger logger();

    ResponseMapper responseMapper();

    ApiClient apiClient();

    ErrorHandler errorHandler();

    RequestRunner requestRunner();

    SecureStorage secureStorage();

    SessionUtils sessionUtils();

    EventDispatcher eventDispatcher();
}
