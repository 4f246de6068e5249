/*
 * Shows one support row of a movement detail list. create inflates the support cell and has
 * ButterKnife fill the view fields, and bind writes the display model's label, unit value, unit
 * count, percentage and amount into them. The label view is the only one that may be missing from
 * the layout, so bind null-checks it alone. The other four views must be present.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportDisplayModel;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailSupportViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound from the shared titleTextView id, and null when the inflated layout has no such view.
     */
    @BindView(R.id.titleTextView)
    public TextView supportLabelTextView;

    @BindView(R.id.supportValUCTextView)
    public TextView supportValUCTextView;

    @BindView(R.id.supportNbUCTextView)
    public TextView supportNbUCTextView;

    @BindView(R.id.supportPercentageTextView)
    public TextView supportPercentageTextView;

    @BindView(R.id.amountTextView)
    public TextView amountTextView;

    /**
     * Passes the parent with attachToRoot false, so the item gets the parent's layout params and
     * RecyclerView attaches it later.
     */
    public static LifeInsuranceMovementDetailSupportViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_life_insurance_movement_detail_support, parent, false);
        LifeInsuranceMovementDetailSupportViewHolder viewHolder = new LifeInsuranceMovementDetailSupportViewHolder(itemView);
        // Fills the fields; until this runs every view field is null.
        ButterKnife.bind(viewHolder, itemView);
        return viewHolder;
    }

    public LifeInsuranceMovementDetailSupportViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(LifeInsuranceMovementSupportDisplayModel displayModel) {

        // The label view is optional in the layout
        if (supportLabelTextView != null) {
            supportLabelTextView.setText(displayModel.getLabel());
        }
        supportValUCTextView.setText(displayModel.getValue());
        supportNbUCTextView.setText(displayModel.getNb());
        supportPercentageTextView.setText(displayModel.getPercentage());
        amountTextView.setText(displayModel.getAmount());
    }
}
