/*
 * RecyclerView holder for one widget row in the dashboard configuration list. create inflates the
 * widget cell and binds its views. bind then fills in the name, the optional parameter, the
 * optional icon and the optional account gradient from a WidgetConfigurationViewModel, and shows
 * whether the row is selected.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.helpers.ThemeAttributes;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

class DashboardConfigurationWidgetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dashboardConfigurationWidgetIconImageView)
    public ImageView widgetIconImageView;
    @BindView(R.id.dashboardConfigurationWidgetNameTextView)
    public TextView widgetNameTextView;
    @BindView(R.id.dashboardConfigurationWidgetParameterTextView)
    public TextView widgetParameterTextView;
    @BindView(R.id.dashboardConfigurationCheckboxView)
    public CheckedTextView checkboxView;
    @BindView(R.id.dashboardConfigurationWidgetCell)
    public View innerCardView;
    @BindView(R.id.itemDashboardFamilyGradientView)
    public View familyGradientView;

    public static DashboardConfigurationWidgetViewHolder create(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_dashboard_configuration_widget, parent, false);

        final DashboardConfigurationWidgetViewHolder viewHolder = new DashboardConfigurationWidgetViewHolder(rootView);
        ButterKnife.bind(viewHolder, rootView);

        return viewHolder;
    }

    public DashboardConfigurationWidgetViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Every optional part sets its visibility in both branches because recycled holders keep the
     * state of the row they showed before; for example, a row without a parameter that follows one
     * with a parameter must hide the text again.
     */
    public void bind(WidgetConfigurationViewModel widget, boolean isSelected) {
        final Context context = itemView.getContext();

        widgetNameTextView.setText(widget.getWidgetTitle());

        final String widgetParam = widget.getWidgetParam();
        if (widgetParam != null) {
            widgetParameterTextView.setText(widgetParam);
            widgetParameterTextView.setVisibility(View.VISIBLE);
        } else {
            // A missing parameter uses GONE, so its line takes no space, while a missing icon or
            // gradient uses INVISIBLE and keeps its space, so the row does not shift.
            widgetParameterTextView.setVisibility(View.GONE);
        }

        final Integer iconResId = widget.getIconResId();
        if (iconResId != null) {
            widgetIconImageView.setImageResource(iconResId);
            widgetIconImageView.setVisibility(View.VISIBLE);
        } else {
            widgetIconImageView.setVisibility(View.INVISIBLE);
        }

        final Integer accountGradient = widget.getAccountGradient();
        if (accountGradient != null) {
            familyGradientView.setVisibility(View.VISIBLE);
            // accountGradient is a theme attribute. It is resolved against the row's context into
            // a resource id before being set as the background.
            familyGradientView.setBackgroundResource(ThemeAttributes.getAttributeResourceId(context, accountGradient));
        } else {
            familyGradientView.setVisibility(View.INVISIBLE);
        }

        // Example: a selected widget draws at alpha 1 with the box checked, and an unselected one
        // at 0.5 with the box cleared.
        final float alpha = isSelected ? 1 : 0.5f;
        innerCardView.setAlpha(alpha);
        checkboxView.setChecked(isSelected);
    }

}
