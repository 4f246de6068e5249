package platform.core.features.modules.session;

/**
 * Stand-in for platform.core.features.modules.session.SessionListener (outside library, not served); only what DashboardFragment calls.
 */
public interface SessionListener {
    void requestRefresh();
}
