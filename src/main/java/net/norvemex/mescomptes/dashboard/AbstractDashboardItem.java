/*
 * Keeps a reference to the hosting DashboardFragment when bindView is called; the view argument is
 * not used here, and subclasses share the two index fields.
 */
package net.norvemex.mescomptes.dashboard;

import android.view.View;

abstract public class AbstractDashboardItem implements DashboardView {

    public int selectedIndex = 0;
    public int defaultIndex = 1;

    public DashboardFragment dashboardView;

    public void bindView(DashboardFragment fragment, View view) {
        dashboardView = fragment;
    }
}
