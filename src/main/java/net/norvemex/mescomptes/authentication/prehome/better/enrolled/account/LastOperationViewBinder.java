/*
 * Inflates one row per last operation into a given container and fills in its date, label and
 * amount text. Each bind call inflates a new cell, binds the three annotated fields to that cell's
 * views through ButterKnife, sets their text and appends the cell. After a call, the fields refer
 * to the most recent row.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.authentication.prehome.displayModel.LastOperationDisplayModel;

import net.norvemex.mescomptes.R;

class LastOperationViewBinder {

    @BindView(R.id.operationDateTextView)
    public TextView operationDateTextView;

    @BindView(R.id.operationLabelTextView)
    public TextView operationLabelTextView;

    @BindView(R.id.operationAmountTextView)
    public TextView operationAmountTextView;

    public final LayoutInflater inflater;
    public final ViewGroup container;

    public LastOperationViewBinder(ViewGroup container) {

        this.container = container;
        inflater = LayoutInflater.from(container.getContext());
    }

    public void bind(LastOperationDisplayModel operation) {
        // Inflated with attachToRoot false, so the container's layout params are applied but the
        // row is only added by the addView call at the end.
        View operationView = inflater.inflate(R.layout.cell_prehome_account_operation, container, false);
        ButterKnife.bind(this, operationView);
        operationDateTextView.setText(operation.getOperationDate());
        operationLabelTextView.setText(operation.getOperationLabel());
        operationAmountTextView.setText(operation.getOperationAmount());

        container.addView(operationView);
    }
}
