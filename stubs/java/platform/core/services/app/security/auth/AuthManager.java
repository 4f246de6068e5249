package platform.core.services.app.security.auth;

/**
 * Stand-in for platform.core.services.app.security.auth.AuthManager (outside library, not served); only what DashboardFragment calls.
 */
public interface AuthManager {
}
