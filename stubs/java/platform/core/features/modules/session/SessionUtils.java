package platform.core.features.modules.session;

/**
 * Stand-in for platform.core.features.modules.session.SessionUtils (outside library, not served); only what DashboardFragment calls.
 */
public interface SessionUtils {
    void publish(RefreshRequest request);
}
