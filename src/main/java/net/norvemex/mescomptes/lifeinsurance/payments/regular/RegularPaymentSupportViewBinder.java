/*
 * Holds the views of one support row and fills them from a RegularPaymentSupportDisplayModel. bind
 * creates a binder and lets ButterKnife locate the annotated views inside the given row. bindItem
 * then sets the three texts and alternates the row background by position. A new binder is created
 * per row and no unbinder is kept.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentSupportDisplayModel;

import net.norvemex.mescomptes.R;

public class RegularPaymentSupportViewBinder {

    @BindView(R.id.regularPaymentSupportContainer)
    public View container;

    @BindView(R.id.regularPaymentSupportLabelTextView)
    public TextView labelTextView;

    @BindView(R.id.regularPaymentSupportPercentageTextView)
    public TextView percentageTextView;

    @BindView(R.id.regularPaymentSupportAmountTextView)
    public TextView amountTextView;

    /**
     * ButterKnife.bind fails if the row layout lacks any of the four annotated ids.
     */
    public static RegularPaymentSupportViewBinder bind(View rootView) {
        final RegularPaymentSupportViewBinder viewBinder = new RegularPaymentSupportViewBinder();
        ButterKnife.bind(viewBinder, rootView);
        return viewBinder;
    }

    /**
     * Row colour depends only on parity: position 0 or 2 gets evenBackgroundColor, position 1 or 3
     * gets white. The label, percentage and amount strings are shown as the model supplies them.
     */
    public void bindItem(RegularPaymentSupportDisplayModel supportDisplayModel, int position) {
        // Alternate row background colours
        container.setBackgroundColor(ContextCompat.getColor(container.getContext(), position % 2 == 0 ? R.color.evenBackgroundColor : android.R.color.white));

        labelTextView.setText(supportDisplayModel.getLabel());
        percentageTextView.setText(supportDisplayModel.getPercentage());
        amountTextView.setText(supportDisplayModel.getAmount());
    }
}
