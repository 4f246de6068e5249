/*
 * Backs a RecyclerView list of the dashboard's active widgets: a title row at position 0, then one
 * row per entry of activeWidgets, so position p maps to index p - 1. A click removes the widget
 * and passes it to the ExpandListener through onItemExpanded. A long press starts a drag through
 * the HolderListener; onItemMoved reorders the list in place, and onDragEnded reports the change.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import net.norvemex.mescomptes.dashboard.configuration.helpers.ExpandListener;
import net.norvemex.mescomptes.dashboard.configuration.helpers.HolderListener;
import net.norvemex.mescomptes.dashboard.configuration.helpers.MoveListener;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

public class DashboardConfigurationActiveAdapter extends DashboardConfigurationAdapter implements MoveListener {
    /**
     * The list object is created once and only its contents change, so getActiveWidgets hands out
     * the live list.
     */
    public final List<WidgetConfigurationViewModel> activeWidgets;
    public final HolderListener presenter;
    public final AnalyticsTracker2 analytics;
    public final ExpandListener widgetHelper;

    public DashboardConfigurationActiveAdapter(HolderListener presenter, AnalyticsTracker2 analytics, ExpandListener widgetHelper) {
        activeWidgets = new ArrayList<>();

        this.presenter = presenter;
        this.analytics = analytics;
        this.widgetHelper = widgetHelper;
    }

    @Override
    public int getWidgetCount() {
        return activeWidgets.size();
    }

    @Override
    public int getItemCount() {
        // One extra row for the title at position 0; with no widgets the count is 1, so the title
        // still shows.
        return activeWidgets.size() + 1;
    }

    public List<WidgetConfigurationViewModel> getActiveWidgets() {
        return activeWidgets;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindTitle(holder);
        } else {
            final WidgetConfigurationViewModel viewModel = activeWidgets.get(position - 1);
            DashboardConfigurationWidgetViewHolder widgetHolder = (DashboardConfigurationWidgetViewHolder) holder;
            widgetHolder.bind(viewModel, true);
            // Listeners are set on every bind because a recycled row view keeps the listeners of
            // the widget it showed before; the lambdas capture this row's view model and holder.
            holder.itemView.setOnLongClickListener((v) -> onWidgetLongPress(viewModel, holder, v));
            holder.itemView.setOnClickListener((v) -> onActiveWidgetClick(viewModel, holder, v));
        }
    }

    private boolean onWidgetLongPress(WidgetConfigurationViewModel viewModel, RecyclerView.ViewHolder holder, View view) {
        analytics.newContent("Widget")
                .withWidget(new fr.lorveto.shared.android.analytics.Widget(viewModel.getWidgetTitle(), "Widget.move")).send();

        presenter.onStartDrag(holder);
        return true;
    }

    private void onActiveWidgetClick(WidgetConfigurationViewModel viewModel, RecyclerView.ViewHolder holder, View view) {
        analytics.newContent("Widget")
                .withWidget(new fr.lorveto.shared.android.analytics.Widget(viewModel.getWidgetTitle(), "Widget.supp")).send();

        // The position is read at click time rather than at bind time, since earlier removals or
        // moves shift rows; clicking the row at position 3 removes activeWidgets index 2.
        int position = holder.getAdapterPosition();
        if (position < 0 || position > activeWidgets.size()) {
            return;
        }

        WidgetConfigurationViewModel item = activeWidgets.remove(position - 1);
        widgetHelper.onItemExpanded(item);
        notifyItemRemoved(position);
        // Rebinds the title row when the list has just become empty, the reverse of the case
        // addWidget handles.
        if (activeWidgets.size() == 0) {
            notifyItemChanged(0);
        }
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Title is always at the top
        if (toPosition <= 0) {
            return false;
        }

        // Positions are shifted by one for the title: moving from 2 to 4 takes out index 1 and
        // reinserts it at index 3.
        WidgetConfigurationViewModel item = activeWidgets.remove(fromPosition - 1);
        activeWidgets.add(toPosition - 1, item);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onDragEnded() {
        presenter.onListChanged();
    }

    public void addWidget(WidgetConfigurationViewModel widget) {
        final int oldNumberOfWidgets = activeWidgets.size();
        activeWidgets.add(widget);
        // The title shifts every index by one, so the new row's position equals the new size: with
        // 2 widgets before, the widget goes to index 2 and shows at position 3.
        notifyItemInserted(activeWidgets.size());
        if (oldNumberOfWidgets == 0) {
            notifyItemChanged(0);
        }
    }

    public void setWidgets(List<WidgetConfigurationViewModel> widgets) {
        activeWidgets.clear();
        activeWidgets.addAll(widgets);
        notifyItemRangeChanged(0, activeWidgets.size());
    }
}
