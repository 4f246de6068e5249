package app.bank.mobile.dashboard;

import app.bank.mobile.dashboard.views.WidgetView;

import lib.bank.data.model.widget.WidgetModel;

/**
 * Stand-in for app.bank.mobile.dashboard.WidgetPresenter (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public class WidgetPresenter {
    public WidgetModel model;
    public WidgetView view;

    public void start() {
    }
}
