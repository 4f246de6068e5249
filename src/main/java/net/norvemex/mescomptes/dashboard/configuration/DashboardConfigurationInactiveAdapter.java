/*
 * Backs a RecyclerView list of inactive widgets under a title row at position 0, so position p
 * maps to inactiveWidgets index p - 1. A click removes a widget here and passes it to the
 * ExpandListener through onItemCollapsed, while addWidget puts widgets back in getDisabledPosition
 * order. The list takes no part in drags: onItemMoved refuses every move and onDragEnded does
 * nothing.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import net.norvemex.mescomptes.dashboard.configuration.helpers.ExpandListener;
import net.norvemex.mescomptes.dashboard.configuration.helpers.HolderListener;
import net.norvemex.mescomptes.dashboard.configuration.helpers.MoveListener;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

public class DashboardConfigurationInactiveAdapter extends DashboardConfigurationAdapter implements MoveListener {
    public final List<WidgetConfigurationViewModel> inactiveWidgets;
    public final HolderListener presenter;
    public final AnalyticsTracker2 analytics;
    public final ExpandListener widgetHelper;

    public DashboardConfigurationInactiveAdapter(HolderListener presenter, AnalyticsTracker2 analytics, ExpandListener widgetHelper) {
        inactiveWidgets = new ArrayList<>();

        this.presenter = presenter;
        this.analytics = analytics;
        this.widgetHelper = widgetHelper;
    }

    @Override
    public int getWidgetCount() {
        return inactiveWidgets.size();
    }

    @Override
    public int getItemCount() {
        return inactiveWidgets.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindOtherWidgetsTitle(holder);
        } else {
            final WidgetConfigurationViewModel viewModel = inactiveWidgets.get(position - 1);
            DashboardConfigurationWidgetViewHolder widgetHolder = (DashboardConfigurationWidgetViewHolder) holder;
            // Binds with false for the inactive look; no long-press listener is set here, unlike
            // the active list.
            widgetHolder.bind(viewModel, false);
            holder.itemView.setOnClickListener((v) -> onWidgetAddClick(viewModel, holder, v));
        }
    }

    private void onWidgetAddClick(WidgetConfigurationViewModel viewModel, RecyclerView.ViewHolder holder, View view) {
        analytics.newContent("Widget")
                .withWidget(new fr.lorveto.shared.android.analytics.Widget(viewModel.getWidgetTitle(), "Widget.add")).send();

        // The position is read at click time, since earlier removals shift rows; clicking position
        // 2 removes index 1.
        int position = holder.getAdapterPosition();
        if (position < 0 || position > inactiveWidgets.size()) {
            return;
        }

        WidgetConfigurationViewModel item = inactiveWidgets.remove(position - 1);
        widgetHelper.onItemCollapsed(item);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Refuses every move, so rows here are never reordered by dragging.
        return false;
    }

    @Override
    public void onDragEnded() {

    }

    public void addWidget(WidgetConfigurationViewModel widget) {
        inactiveWidgets.add(widget);
        // Sorting by getDisabledPosition keeps a fixed order whatever order widgets come back in.
        Collections.sort(inactiveWidgets, new Comparator<WidgetConfigurationViewModel>() {
            @Override
            public int compare(WidgetConfigurationViewModel widget, WidgetConfigurationViewModel t1) {
				return widget.getDisabledPosition() - t1.getDisabledPosition();
            }
        });
        // The position is looked up after sorting, plus one for the title: a widget sorted to
        // index 0 is inserted at position 1.
        notifyItemInserted(inactiveWidgets.indexOf(widget) + 1);
    }

    public void setWidgets(List<WidgetConfigurationViewModel> widgets) {
        inactiveWidgets.clear();
        inactiveWidgets.addAll(widgets);
        // Redraws the whole list since any number of rows may have changed.
        notifyDataSetChanged();
    }
}
