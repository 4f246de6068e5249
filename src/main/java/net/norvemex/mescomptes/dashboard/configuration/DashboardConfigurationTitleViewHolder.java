/*
 * RecyclerView holder for a section title row in the dashboard configuration list. create inflates
 * the title cell and binds widgetNameTextView through ButterKnife.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;

class DashboardConfigurationTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dashboardConfigurationTitle)
    public TextView widgetNameTextView;

    public static DashboardConfigurationTitleViewHolder create(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        final View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_dashboard_configuration_title, parent, false);

        final DashboardConfigurationTitleViewHolder viewHolder = new DashboardConfigurationTitleViewHolder(rootView);
        // Without this call widgetNameTextView stays null, so build usable holders through create
        // rather than the constructor alone.
        ButterKnife.bind(viewHolder, rootView);

        return viewHolder;
    }

    public DashboardConfigurationTitleViewHolder(View itemView) {
        super(itemView);
    }

}
