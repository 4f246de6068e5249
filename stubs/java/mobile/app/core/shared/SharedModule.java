package mobile.app.core.shared;

/**
 * Stand-in for mobile.app.core.shared.SharedModule (outside library, not served); only what DashboardFragment calls.
 */
public class SharedModule {
}
