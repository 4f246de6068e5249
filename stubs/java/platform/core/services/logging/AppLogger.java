package platform.core.services.logging;

/**
 * Stand-in for platform.core.services.logging.AppLogger (outside library, not served); only what DashboardFragment calls.
 */
public interface AppLogger {
}
