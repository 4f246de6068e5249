/*
 * Assigns the title text view from a holder's row and clears it again on unbind. unbind may run
 * only once, since a second call throws.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DashboardConfigurationTitleViewHolder_ViewBinding implements Unbinder {
    public DashboardConfigurationTitleViewHolder target;

    public DashboardConfigurationTitleViewHolder_ViewBinding(DashboardConfigurationTitleViewHolder target, View source) {
        this.target = target;

        // Throws an IllegalStateException if the row lacks that id or the view is not a TextView.
        target.widgetNameTextView = Utils.findRequiredViewAsType(source, R.id.dashboardConfigurationTitle, "field 'widgetNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DashboardConfigurationTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.widgetNameTextView = null;

    }
}
