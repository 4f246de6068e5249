/*
 * Shows one movement row of a life-insurance contract's movement list and opens a detail screen
 * when it is tapped. create inflates the row, keeps the contract id and has ButterKnife fill the
 * view fields. bind colours the row by position, fills its texts and installs a click listener
 * that holds the current display model. A tap goes through onItemClick, which goes on only for
 * movements flagged as having details and carrying an id. openDetail then picks the taxation
 * screen first and the support screen second, passing both the movement id and the contract id.
 * The contract id is fixed for the holder's lifetime.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.lifeinsurance.movement.detail.MovementDetailSupportActivity;
import net.norvemex.mescomptes.lifeinsurance.movement.detail.MovementDetailTaxationActivity;

public class LifeInsuranceMovementViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lifeInsuranceMovementLinearLayout)
    public LinearLayout lifeInsuranceMovementLinearLayout;

    @BindView(R.id.lifeInsuranceMovementEffectDate)
    public TextView lifeInsuranceMovementEffectDate;

    @BindView(R.id.lifeInsuranceMovementLabel)
    public TextView lifeInsuranceMovementLabel;

    @BindView(R.id.lifeInsuranceMovementStatus)
    public TextView lifeInsuranceMovementStatus;

    @BindView(R.id.lifeInsuranceMovementAmount)
    public TextView lifeInsuranceMovementAmount;

    /**
     * Sent with each movement id when a detail screen opens.
     */
    public final String contractId;

    public LifeInsuranceMovementViewHolder(View itemView, String contractId) {
        super(itemView);
        this.contractId = contractId;
    }

    public static LifeInsuranceMovementViewHolder create(ViewGroup parent, String contractId) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_life_insurance_movement, parent, false);
        LifeInsuranceMovementViewHolder viewHolder = new LifeInsuranceMovementViewHolder(itemView, contractId);
        ButterKnife.bind(viewHolder, itemView);
        return viewHolder;
    }

    /**
     * Both checks must pass. A movement without details ignores the tap, and so does one with
     * details but a null id.
     */
    private void onItemClick(LifeInsuranceMovementDisplayModel displayModel, View view) {
        if (displayModel.getHasDetails()) {
            if (displayModel.getId() != null) {
                openDetail(displayModel);
            }
        }
    }

    public void bind(LifeInsuranceMovementDisplayModel displayModel, int position) {
        Context displayContext = itemView.getContext();
        int bgColor;
        // Even positions get white and odd positions get evenBackgroundColor: position 0 is white,
        // position 1 evenBackgroundColor, position 2 white. The colour is set on every bind
        // because a recycled row keeps its old background.
        if (position % 2 == 0) {
            bgColor = ContextCompat.getColor(displayContext, android.R.color.white);
        } else {
            bgColor = ContextCompat.getColor(displayContext, R.color.evenBackgroundColor);
        }
        lifeInsuranceMovementLinearLayout.setBackgroundColor(bgColor);

        // A missing effect date hides the view with GONE. Otherwise VISIBLE is set again, since a
        // recycled row may have been hidden.
        if (displayModel.getEffectDate() == null) {
            lifeInsuranceMovementEffectDate.setVisibility(View.GONE);
        } else {
            lifeInsuranceMovementEffectDate.setVisibility(View.VISIBLE);
            lifeInsuranceMovementEffectDate.setText(displayModel.getEffectDate());
        }
        // The status view is optional in the layout; without it the label shows both texts
        if (lifeInsuranceMovementStatus != null) {
            lifeInsuranceMovementLabel.setText(displayModel.getLabel());
            lifeInsuranceMovementStatus.setText(displayModel.getStatus());
        } else {
            // Formats label and status into one string through the life_insurance_movement_label
            // resource, with label as the first format argument and status as the second.
            lifeInsuranceMovementLabel.setText(displayContext.getString(R.string.life_insurance_movement_label,
                    displayModel.getLabel(), displayModel.getStatus()));
        }
        lifeInsuranceMovementAmount.setText(displayModel.getAmount());
        // Each bind replaces the previous listener, so a tap always uses the model currently shown
        // and never a recycled row's old one.
        lifeInsuranceMovementLinearLayout.setOnClickListener(view -> onItemClick(displayModel, view));
    }

    /**
     * Taxation wins when both flags are set. With neither flag set nothing opens, even though the
     * tap passed onItemClick's checks.
     */
    public final void openDetail(LifeInsuranceMovementDisplayModel displayModel) {
        if (displayModel.getHasTaxation()) {
            itemView.getContext().startActivity(MovementDetailTaxationActivity.createIntent(itemView.getContext(), displayModel.getId(), contractId));
        } else if (displayModel.getHasSupports()) {
            itemView.getContext().startActivity(MovementDetailSupportActivity.createIntent(itemView.getContext(), displayModel.getId(), contractId));
        }
    }
}
