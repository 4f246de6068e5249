/*
 * Binds the gridLayout field of a TabletWidgetPageViewController to the view with id
 * gridlayout_home, throwing if that view is missing; unbind nulls the field once, and a second
 * unbind throws IllegalStateException.
 */
package net.norvemex.mescomptes.dashboard;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class TabletWidgetPageViewController_ViewBinding implements Unbinder {
    public TabletWidgetPageViewController target;

    public TabletWidgetPageViewController_ViewBinding(TabletWidgetPageViewController target, View source) {
        this.target = target;

        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridlayout_home, "field 'gridLayout'", GridLayout.class);
    }

    @Override
    public void unbind() {
        TabletWidgetPageViewController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridLayout = null;
    }
}
