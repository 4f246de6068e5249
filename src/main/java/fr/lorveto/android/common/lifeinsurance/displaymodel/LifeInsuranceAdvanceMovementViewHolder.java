/*
 * Shows one life-insurance advance movement as a card row. create inflates the layout named by
 * layoutId under the parent, then ButterKnife fills the six TextView fields from that view, and
 * bind copies the display model's label, amounts and dates into them as text that is already
 * formatted.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

class LifeInsuranceAdvanceMovementViewHolder extends CardViewHolder2<LifeInsuranceAdvanceMovementDisplayModel> {

    public static final int layoutId = LayoutIds.advanceMovementItem;

    public static LifeInsuranceAdvanceMovementViewHolder create(ViewGroup parent) {
        LifeInsuranceAdvanceMovementViewHolder holder = new LifeInsuranceAdvanceMovementViewHolder(inflate(parent,
                layoutId));
        // Binding has to happen before bind is called; otherwise every TextView field is still
        // null when bind writes to it.
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    @BindView(ResourceIds.advanceMovementTitle)
    public TextView titleTextView;

    @BindView(ResourceIds.advanceMovementAmount)
    public TextView amountTextView;

    @BindView(ResourceIds.advanceMovementInterests)
    public TextView interestsTextView;

    @BindView(ResourceIds.advanceMovementCapital)
    public TextView capitalTextView;

    @BindView(ResourceIds.advanceMovementEffectiveDate)
    public TextView effectiveDateTextView;

    @BindView(ResourceIds.advanceMovementDate)
    public TextView dateTextView;

    public LifeInsuranceAdvanceMovementViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets all six fields on each call, so a recycled holder shows no text left over from a
     * previous item.
     */
    @Override
    public void bind(LifeInsuranceAdvanceMovementDisplayModel item) {
        titleTextView.setText(item.getLabel());
        amountTextView.setText(item.getAmount());
        interestsTextView.setText(item.getInterestsAmount());
        capitalTextView.setText(item.getCapitalAmount());
        effectiveDateTextView.setText(item.getEffectiveDate());
        dateTextView.setText(item.getDate());
    }
}
