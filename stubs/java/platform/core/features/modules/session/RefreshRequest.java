package platform.core.features.modules.session;

/**
 * Stand-in for platform.core.features.modules.session.RefreshRequest (outside library, not served); only what DashboardFragment calls.
 */
public interface RefreshRequest {
}
