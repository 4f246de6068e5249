/*
 * Shows the taxation cell of a movement detail list. create inflates the taxation layout and has
 * ButterKnife fill the three text fields. bind then copies the model's applied taxes, social
 * contribution and taxation contribution texts into them. Nothing here is optional or hidden, so
 * all three views must exist in the layout.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.lifeinsurance.displaymodel.MovementTaxationDisplayModel;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailTaxationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.taxesAppliedTextView)
    public TextView taxesAppliedTextView;

    @BindView(R.id.socialContributionDoneTextView)
    public TextView socialContributionDoneTextView;

    @BindView(R.id.TaxationContributionDone)
    public TextView TaxationContributionDone;

    public static LifeInsuranceMovementDetailTaxationViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_life_insurance_movement_detail_taxation, parent, false);
        LifeInsuranceMovementDetailTaxationViewHolder viewHolder = new LifeInsuranceMovementDetailTaxationViewHolder(itemView);
        // The fields stay null until this runs, so bind works only on holders made through create.
        ButterKnife.bind(viewHolder, itemView);
        return viewHolder;
    }

    public LifeInsuranceMovementDetailTaxationViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(MovementTaxationDisplayModel displayModel) {
        // Each text is set as given; no view is hidden or null-checked.
        taxesAppliedTextView.setText(displayModel.getTaxesApplied());
        socialContributionDoneTextView.setText(displayModel.getSocialContributionDone());
        TaxationContributionDone.setText(displayModel.getTaxationContributionDone());
    }
}
