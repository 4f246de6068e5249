package app.bank.mobile.dashboard;

/**
 * Stand-in for app.bank.mobile.dashboard.WidgetService (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public interface WidgetService {
}
