package platform.core.services.app.format;

/**
 * Stand-in for platform.core.services.app.format.ValueFormatter (outside library, not served); only what DashboardFragment calls.
 */
public class ValueFormatter {
}
