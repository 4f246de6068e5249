package mobile.app.core.common;

/**
 * Stand-in for mobile.app.core.common.CommonModule (outside library, not served); only what DashboardFragment calls.
 */
public class CommonModule {
}
