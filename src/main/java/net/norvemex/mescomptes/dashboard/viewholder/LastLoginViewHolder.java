/*
 * Shows the last-login date card. It has no loading or error pages, so showLoading, showError and
 * clear change nothing and the card keeps its last text.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.LastLoginDisplayModel;

public class LastLoginViewHolder extends WidgetViewHolder<LastLoginDisplayModel> {

    @BindView(R.id.last_login_date_home)
    public TextView lastLoginDateTextView;

    /**
     * Inflates last_login and binds lastLoginDateTextView, which is null until this runs.
     */
    public static LastLoginViewHolder create(ViewGroup parent) {
        LastLoginViewHolder dataModel = new LastLoginViewHolder(CardViewHolder2.inflate(parent, R.layout.last_login));
        ButterKnife.bind(dataModel, dataModel.itemView);
        return dataModel;
    }

    public LastLoginViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(LastLoginDisplayModel datamodel) {
        // The date text is set exactly as the model supplies it, with no formatting here.
        lastLoginDateTextView.setText(datamodel.getDate());
    }

    @Override
    public void showLoading() {
        // Nothing to do on loading
    }

    @Override
    public void showError() {
        // Nothing to do on error
    }

    @Override
    public void clear() {
        // Nothing to do on disabled
    }
}
