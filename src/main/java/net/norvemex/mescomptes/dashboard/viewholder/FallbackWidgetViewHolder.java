/*
 * Placeholder dashboard cell: create inflates the 1x1 grid cell layout and binds it with
 * ButterKnife, and clear, showLoading, showError and bind all leave that view as it is, whatever
 * the model.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.EmptyWidgetDisplayModel;

public class FallbackWidgetViewHolder extends WidgetViewHolder<EmptyWidgetDisplayModel> {

    public static FallbackWidgetViewHolder create(ViewGroup parent) {
        FallbackWidgetViewHolder viewHolder2 = new FallbackWidgetViewHolder(inflate(parent, R.layout.cell_grid_layout_1_1));
        ButterKnife.bind(viewHolder2, viewHolder2.itemView);
        return viewHolder2;
    }

    public FallbackWidgetViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void clear() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void bind(EmptyWidgetDisplayModel displayModel) {

    }

    @Override
    public void showError() {

    }
}
