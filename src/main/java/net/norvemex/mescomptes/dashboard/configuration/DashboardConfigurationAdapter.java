/*
 * Base adapter for a configuration list whose first row and the row right after the widgets are
 * title rows, with widget rows between them. Subclasses supply getWidgetCount, which
 * getItemViewType uses to choose type 2 or 1; onCreateViewHolder builds the matching holder and
 * the bind helpers fill title holders.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.norvemex.mescomptes.R;

public abstract class DashboardConfigurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public void bindOtherWidgetsTitle(RecyclerView.ViewHolder holder) {
    // The cast throws ClassCastException if a widget-row holder is passed.
    DashboardConfigurationTitleViewHolder titleViewHolder = (DashboardConfigurationTitleViewHolder) holder;
    titleViewHolder.widgetNameTextView.setText(R.string.dashboard_other_widgets_available);
  }

  public void bindTitle(RecyclerView.ViewHolder holder) {
    DashboardConfigurationTitleViewHolder titleViewHolder = (DashboardConfigurationTitleViewHolder) holder;

    int descriptionId = R.string.dashboard_add_widget;
    // With no widgets the header prompts to add one; otherwise it explains long-press reordering.
    if (getWidgetCount() != 0) {
      descriptionId = R.string.dashboard_long_press_reorder;
    }

    titleViewHolder.widgetNameTextView.setText(descriptionId);
  }

  // View type 1 is a widget row, 2 a title row.
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    switch (viewType) {
      case 2:
        viewHolder = DashboardConfigurationTitleViewHolder.create(parent);
        break;
      case 1:
        viewHolder = DashboardConfigurationWidgetViewHolder.create(parent);
        break;
    }

    return viewHolder;
  }

  public abstract int getWidgetCount();

  @Override
  public int getItemViewType(int position) {
    int viewType;

    // Example: with 3 widgets, positions 0 and 4 are titles and 1 to 3 are widgets.
    if (position == 0 || position == getWidgetCount() + 1) {
      viewType = 2;
    } else {
      viewType = 1;
    }

    return viewType;
  }
}
