/*
 * Binds three HomeActivity fields (toolbar, tabs and drawer layout) to views found by id under the
 * given root view; ButterKnife throws if a view is missing or has the wrong type. unbind sets
 * those fields and the stored target to null. A second unbind throws IllegalStateException, so
 * each binding can be released only once.
 */
package net.norvemex.mescomptes.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

public final class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabs = null;
        target.drawerLayout = null;
    }
}
