package platform.core.features.modules.session;

import java.util.concurrent.Executor;

/**
 * Stand-in for platform.core.features.modules.session.RefreshManager (outside library, not served); only what DashboardFragment calls.
 */
public class RefreshManager {
    public final Executor executor;
    public final SessionListener listener;

    public RefreshManager(Executor executor, SessionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Asks the session listener for a refresh, on the executor. */
    public void refreshIfNeeded() {
        executor.execute(listener::requestRefresh);
    }
}
