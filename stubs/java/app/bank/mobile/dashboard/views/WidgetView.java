package app.bank.mobile.dashboard.views;

import app.bank.mobile.dashboard.WidgetPresenter;

/**
 * Stand-in for app.bank.mobile.dashboard.views.WidgetView (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public class WidgetView {
    public WidgetPresenter presenter;
}
