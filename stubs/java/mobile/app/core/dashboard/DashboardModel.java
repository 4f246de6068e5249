package mobile.app.core.dashboard;

import java.util.concurrent.Executor;


/**
 * Stand-in for mobile.app.core.dashboard.DashboardModel (outside library, not served); only what DashboardFragment calls.
 */
public class DashboardModel {
    public final Executor executor;
    public final Object view;
    public final DashboardCallbacks callbacks;

    public DashboardModel(Executor executor, Object view, DashboardCallbacks callbacks) {
        this.executor = executor;
        this.view = view;
        this.callbacks = callbacks;
    }

    public void start() {
    }

    /** The library's widget content is not served: the refresh ends with no action. */
    public void refresh() {
        executor.execute(callbacks::onNoAction);
    }
}
