/*
 * Draws one future operation row with a background, an optional date header, a name and a coloured
 * amount. The model's getTitle gives only the header. Everything else comes from the
 * CommonFutureOperationDisplayModel it wraps. create inflates cellview_future_operation and binds
 * the views before bind can run.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.CommonFutureOperationDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.displaymodel.FutureOperationDisplayModel;

public class FutureOperationViewHolder extends CardViewHolder2<FutureOperationDisplayModel> {

    @BindView(R.id.future_operation_date) public TextView dateTextView;
    @BindView(R.id.future_operation_name) public TextView nameTextView;
    @BindView(R.id.future_operation_amount) public AmountTextView amountTextView;


    public static FutureOperationViewHolder create(ViewGroup parent) {
        FutureOperationViewHolder holder = new FutureOperationViewHolder( inflate(parent, R.layout.cellview_future_operation));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public FutureOperationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FutureOperationDisplayModel model) {
        CommonFutureOperationDisplayModel futureOperationDisplayModel = model.getOperationDisplayModel();
        // getBackgroundColor is used as a resource id, because setBackgroundResource resolves it
        // as a drawable or colour resource.
        itemView.setBackgroundResource(futureOperationDisplayModel.getBackgroundColor());
        String header = model.getTitle();
        // A null title hides the header with GONE. Setting VISIBLE in the other branch is needed
        // because a reused row may have been hidden by an earlier bind.
        if( header == null ) {
            dateTextView.setVisibility(View.GONE);
        } else {
            dateTextView.setText(header);
            dateTextView.setVisibility(View.VISIBLE);
        }
        nameTextView.setText(futureOperationDisplayModel.getName());
        amountTextView.setAmount(futureOperationDisplayModel.getAmount());
        // Debits get futureOperationAmountNegative, and all other amounts get
        // futureOperationButtonActive.
        amountTextView.setTextColor(
                ContextCompat.getColor(getContext(),
                        futureOperationDisplayModel.isDebit() ? R.color.futureOperationAmountNegative
                        : R.color.futureOperationButtonActive ));
    }
}
