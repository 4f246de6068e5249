/*
 * Shows active and inactive widgets in one RecyclerView: position 0 is the active title, the next
 * activeWidgets.size() rows are active widgets, then a second title, then the inactive widgets. A
 * click moves a widget to the other section, and a long press on an active row starts a drag
 * through the HolderListener. Both section changes and finished drags end with onListChanged.
 * Inactive widgets are kept sorted by getDisabledPosition, while active ones keep the order the
 * user gives them.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.configuration.helpers.HolderListener;
import net.norvemex.mescomptes.dashboard.configuration.helpers.MoveListener;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

public class DashboardConfigurationEditAdapter extends DashboardConfigurationAdapter implements MoveListener {
    /**
     * The second title sits at activeWidgets.size() + 1, so any change to this list shifts every
     * inactive row.
     */
    public final List<WidgetConfigurationViewModel> activeWidgets;
    public final List<WidgetConfigurationViewModel> inactiveWidgets;
    public final HolderListener presenter;
    public final AnalyticsTracker2 analytics;
    public final Resources resources;

    public DashboardConfigurationEditAdapter(HolderListener presenter, AnalyticsTracker2 analytics, Resources resources) {
        activeWidgets = new ArrayList<>();
        inactiveWidgets = new ArrayList<>();

        this.presenter = presenter;
        this.analytics = analytics;
        this.resources = resources;
    }

    @Override
    public int getWidgetCount() {
        return activeWidgets.size();
    }

    // Active widgets, inactive widgets and their two section titles
    @Override
    public int getItemCount() {
        return activeWidgets.size() + inactiveWidgets.size() + 2;
    }

    public List<WidgetConfigurationViewModel> getActiveWidgets() {
        return activeWidgets;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindTitle(holder);
            return;
        }

        // With 3 active widgets the second title is at position 4 and the inactive rows start at
        // 5.
        if (position == activeWidgets.size() + 1) {
            bindOtherWidgetsTitle(holder);
            return;
        }

        final DashboardConfigurationWidgetViewHolder widgetHolder = (DashboardConfigurationWidgetViewHolder) holder;
        View iconImageView = widgetHolder.widgetIconImageView;

        WidgetConfigurationViewModel viewModel;
        if (position < activeWidgets.size() + 1) {
            viewModel = activeWidgets.get(position - 1);

            widgetHolder.bind(viewModel, true);
            holder.itemView.setOnLongClickListener((v) -> onWidgetLongPress(viewModel, holder, v));
            holder.itemView.setOnClickListener((v) -> onActiveWidgetClick(viewModel, holder, v));

            iconImageView.setContentDescription(resources.getString(R.string.accessibility_dashboard_configuration_activated));
        } else {
            // Subtracts the active rows and both titles: with 3 active widgets, position 5 maps to
            // inactive index 0.
            int index = position - activeWidgets.size() - 2;
            viewModel = inactiveWidgets.get(index);
            widgetHolder.bind(viewModel, false);
            // Clears a long-press listener that a recycled view may still carry from an active
            // row, so inactive widgets cannot be dragged.
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener((v) -> onInactiveWidgetClick(viewModel, holder, v));

            iconImageView.setContentDescription(resources.getString(R.string.accessibility_dashboard_configuration_inactivated));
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
        deactivateWidget(holder);
    }

    private void onInactiveWidgetClick(WidgetConfigurationViewModel viewModel, RecyclerView.ViewHolder holder, View view) {
        analytics.newContent("Widget")
                .withWidget(new fr.lorveto.shared.android.analytics.Widget(viewModel.getWidgetTitle(), "Widget.add")).send();
        activateWidget(holder);
    }

    public void setInactiveWidgets(List<WidgetConfigurationViewModel> widgets) {
        inactiveWidgets.clear();
        inactiveWidgets.addAll(widgets);
        notifyDataSetChanged();
    }

    public void setActiveWidgets(List<WidgetConfigurationViewModel> widgets) {
        activeWidgets.clear();
        activeWidgets.addAll(widgets);
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Drops are accepted only inside the active section: position 0 is the first title and
        // activeWidgets.size() + 1 the second, so with 3 active widgets only positions 1 to 3 are
        // valid.
        if (toPosition == 0 || toPosition >= activeWidgets.size() + 1) {
            return false;
        }

        WidgetConfigurationViewModel item = activeWidgets.remove(fromPosition - 1);
        activeWidgets.add(toPosition - 1, item);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onDragEnded() {
        presenter.onListChanged();
    }

    public final void deactivateWidget(RecyclerView.ViewHolder holder) {
        // Uses the row's current adapter position minus one for the first title; the bounds check
        // ignores rows that are no longer in the active section.
        int activeIndex = holder.getAdapterPosition() - 1;

        if (activeIndex < 0 || activeIndex >= activeWidgets.size()) {
            return;
        }

        WidgetConfigurationViewModel item = activeWidgets.remove(activeIndex);
        inactiveWidgets.add(item);

        // Sorting puts a deactivated widget back at its place in getDisabledPosition order instead
        // of at the end.
        Collections.sort(inactiveWidgets, new Comparator<WidgetConfigurationViewModel>() {
            @Override
            public int compare(WidgetConfigurationViewModel widget, WidgetConfigurationViewModel t1) {
				return widget.getDisabledPosition() - t1.getDisabledPosition();
            }
        });

        // Computed after removal and sorting: with 2 active widgets left and the item sorted to
        // inactive index 1, it lands at 2 + 1 + 2 = 5.
        int toIndex = activeWidgets.size() + inactiveWidgets.indexOf(item) + 2;
        notifyItemMoved(holder.getAdapterPosition(), toIndex);
        // Rebinds the moved row so it takes the inactive look and click listener.
        notifyItemChanged(toIndex);
        if (activeWidgets.size() == 0) {
            notifyItemChanged(0);
        }

        presenter.onListChanged();
    }

    public final void activateWidget(RecyclerView.ViewHolder holder) {
        // With 3 active widgets, position 6 gives inactive index 6 - 3 - 2 = 1.
        int inactiveIndex = holder.getAdapterPosition() - activeWidgets.size() - 2;
        if (inactiveIndex < 0 || inactiveIndex >= inactiveWidgets.size()) {
            return;
        }

        int oldNumberOfWidgets = activeWidgets.size();

        WidgetConfigurationViewModel item = inactiveWidgets.remove(inactiveIndex);
        activeWidgets.add(item);
        // The widget is appended, so its new position equals the new active count, just above the
        // second title: going from 2 to 3 active widgets puts it at 3.
        notifyItemMoved(holder.getAdapterPosition(), activeWidgets.size());
        notifyItemChanged(activeWidgets.size());
        // Rebinds the first title when the active section was empty before.
        if (oldNumberOfWidgets == 0) {
            notifyItemChanged(0);
        }

        presenter.onListChanged();
    }
}
