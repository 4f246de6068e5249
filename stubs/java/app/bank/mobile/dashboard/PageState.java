package app.bank.mobile.dashboard;

/**
 * Stand-in for app.bank.mobile.dashboard.PageState (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public class PageState {
}
