package platform.core.services.app.network.errors;

/**
 * Stand-in for platform.core.services.app.network.errors.ErrorHandler (outside library, not served); only what DashboardFragment calls.
 */
public interface ErrorHandler {
}
