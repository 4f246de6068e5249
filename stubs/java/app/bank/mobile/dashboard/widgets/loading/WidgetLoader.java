package app.bank.mobile.dashboard.widgets.loading;

/**
 * Stand-in for app.bank.mobile.dashboard.widgets.loading.WidgetLoader (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public interface WidgetLoader {
}
