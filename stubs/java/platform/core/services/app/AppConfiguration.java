package platform.core.services.app;

/**
 * Stand-in for platform.core.services.app.AppConfiguration (outside library, not served); only what DashboardFragment calls.
 */
public interface AppConfiguration {
}
