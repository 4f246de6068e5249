package platform.core.features.modules.session;

import java.util.concurrent.Executor;

import platform.core.services.scheduling.TaskScheduler;
import platform.core.storage.secure.SecureStorage;
import platform.core.util.proxy.Holder;
import platform.core.util.proxy.ProxyFactory;

/**
 * Stand-in for platform.core.features.modules.session.SessionModule (outside library, not served); only what DashboardFragment calls.
 */
public class SessionModule {
    public SessionListener provideSessionListener(Holder<SessionListener> holder) {
        return ProxyFactory.toHolder(SessionListener.class, holder);
    }

    public RefreshManager provideRefreshManager(Executor executor, SessionListener listener, SecureStorage secureStorage, TaskScheduler scheduler) {
        return new RefreshManager(executor, listener);
    }
}
