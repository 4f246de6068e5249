/*
 * Shows one advance movement as a list row: create inflates the row layout, lets ButterKnife fill
 * the six text view fields, and bind then copies the view model's title, amount, interests,
 * capital, effective date and date into them as text.
 */
package fr.lorveto.android.common.lifeinsurance.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LifeInsuranceLayouts;
import fr.lorveto.android.common.ui.viewmodel.BaseViewHolder;

class LifeInsuranceAdvanceMovementViewHolder extends BaseViewHolder<LifeInsuranceAdvanceMovement> {

    public static final int layoutResId = LifeInsuranceLayouts.ADVANCE_MOVEMENT_ITEM;

    @BindView
    public TextView titleTextView;

    @BindView
    public TextView amountTextView;

    @BindView
    public TextView interestsTextView;

    @BindView
    public TextView capitalTextView;

    @BindView
    public TextView effectiveDateTextView;

    @BindView
    public TextView dateTextView;

    public static LifeInsuranceAdvanceMovementViewHolder create(ViewGroup parent) {
        // The view must be inflated and passed to the constructor before binding, because
        // ButterKnife looks the text views up under the holder's itemView.
        LifeInsuranceAdvanceMovementViewHolder viewHolder = new LifeInsuranceAdvanceMovementViewHolder(BaseViewHolder.inflate(parent, layoutResId));
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    public LifeInsuranceAdvanceMovementViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(LifeInsuranceAdvanceMovement viewModel) {
        // Each call overwrites all six views, so a recycled row keeps none of its previous item's
        // values.
        this.titleTextView.setText(viewModel.getTitle());
        this.amountTextView.setText(viewModel.getAmount());
        this.interestsTextView.setText(viewModel.getInterests());
        this.capitalTextView.setText(viewModel.getCapital());
        this.effectiveDateTextView.setText(viewModel.getEffectiveDate());
        this.dateTextView.setText(viewModel.getDate());
    }
}
