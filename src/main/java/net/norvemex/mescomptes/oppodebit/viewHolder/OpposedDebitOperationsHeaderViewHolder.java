/*
 * Displays the section header row of the step-2 operations list. create inflates the header cell
 * and binds its single text field with ButterKnife. bind writes the header label from the view
 * model. Header rows carry no click handling.
 */
package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.oppodebit.viewModel.OppoDebitViewModel;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationsHeaderViewModel;

import net.norvemex.mescomptes.R;

public class OpposedDebitOperationsHeaderViewHolder extends OpposedDebitItemViewHolder {

    @BindView(R.id.opposedOperationHeaderTextView)
    public TextView headerTextView;

    public static OpposedDebitItemViewHolder create(ViewGroup parent) {
        final View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_opposed_debit_header_operation, parent, false);
        OpposedDebitOperationsHeaderViewHolder viewHolder = new OpposedDebitOperationsHeaderViewHolder(cellView);
        // Binding has to happen here, before the adapter calls bind, or headerTextView would still
        // be null.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public void bind(OppoDebitViewModel viewModel) {
        // Expects the header subtype; any other OppoDebitViewModel throws ClassCastException.
        final OpposedDebitOperationsHeaderViewModel opposedDebitOperationViewModel = (OpposedDebitOperationsHeaderViewModel) viewModel;
        headerTextView.setText(opposedDebitOperationViewModel.getLabel());
    }

    public OpposedDebitOperationsHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
