/*
 * Shows the header cell of a life-insurance movement detail list. create inflates the header
 * layout, builds the holder and has ButterKnife fill the annotated view fields, and bind then
 * copies the display model's texts into those views. The fields stay null until create's
 * ButterKnife.bind call has run, so bind must come after create. The periodicity row is the only
 * part whose visibility changes: it collapses when the model has no periodicity.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.costRateTextView)
    public TextView costRate;

    @BindView(R.id.netAmountTextView)
    public TextView netAmount;

    @BindView(R.id.grossAmountTextView)
    public TextView grossAmount;

    @BindView(R.id.entryDateTextView)
    public TextView entryDate;

    @BindView(R.id.signDateTextView)
    public TextView signDate;

    @BindView(R.id.canalTextView)
    public TextView canal;

    @BindView(R.id.statusTextView)
    public TextView status;

    @BindView(R.id.periodicityTextView)
    public TextView periodicity;

    @BindView(R.id.periodicityLinearLayout)
    public LinearLayout periodicityLinearLayout;

    /**
     * Inflates with attachToRoot false so the item gets the parent's layout params without being
     * attached, since RecyclerView attaches item views itself.
     */
    public static LifeInsuranceMovementDetailHeaderViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_life_insurance_movement_detail_header, parent, false);
        LifeInsuranceMovementDetailHeaderViewHolder viewHolder = new LifeInsuranceMovementDetailHeaderViewHolder(itemView);
        // Binding happens here, not in the constructor, so a holder built with the constructor
        // alone has null fields and bind would throw.
        ButterKnife.bind(viewHolder, itemView);
        return viewHolder;
    }

    public LifeInsuranceMovementDetailHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(LifeInsuranceMovementDisplayModel displayModel) {
        costRate.setText(displayModel.getCostRate());
        // The net amount view is filled from the model's plain amount.
        netAmount.setText(displayModel.getAmount());
        grossAmount.setText(displayModel.getGrossAmount());
        entryDate.setText(displayModel.getEntryDate());
        signDate.setText(displayModel.getSignatureDate());
        canal.setText(displayModel.getCanal());
        status.setText(displayModel.getStatus());
        // GONE takes the row out of the layout, leaving no blank gap. The else branch sets VISIBLE
        // again because a recycled holder may have been hidden for an earlier model.
        if (displayModel.getPeriodicity() == null) {
            periodicityLinearLayout.setVisibility(View.GONE);
        } else {
            periodicityLinearLayout.setVisibility(View.VISIBLE);
            periodicity.setText(displayModel.getPeriodicity());
        }

    }

}
