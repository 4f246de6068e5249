/*
 * Displays one debit operation in the step-2 list and forwards taps on it. create inflates the
 * operation cell, binds the four text fields and keeps the listener. bind fills the date, name,
 * number and amount, installs a click handler that passes the operation id to the listener, and
 * shades the row according to its adapter position. Only OpposedDebitOperationViewModel may reach
 * bind, since it casts to that type.
 */
package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationViewModel;
import fr.lorveto.android.common.oppodebit.viewModel.OppoDebitViewModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2Adapter;

public class OpposedDebitOperationViewHolder extends OpposedDebitItemViewHolder {

    @BindView(R.id.opposedDebitOperationDateTextView)
    public TextView dateTextView;

    @BindView(R.id.opposedDebitOperationNameTextView)
    public TextView nameTextView;

    @BindView(R.id.opposedDebitOperationNumberTextView)
    public TextView numberTextView;

    @BindView(R.id.opposedDebitOperationAmountTextView)
    public TextView amountTextView;

    /**
     * Stored from create; each row tap calls it through selectOperation.
     */
    public OpposedDebitStep2Adapter.OperationClickListener listener;

    public static OpposedDebitItemViewHolder create(ViewGroup parent, OpposedDebitStep2Adapter.OperationClickListener listener) {
        final View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_opposed_debit_operation, parent, false);
        OpposedDebitOperationViewHolder viewHolder = new OpposedDebitOperationViewHolder(cellView, listener);
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    public OpposedDebitOperationViewHolder(@NonNull View itemView, OpposedDebitStep2Adapter.OperationClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(OppoDebitViewModel viewModel) {
        final OpposedDebitOperationViewModel opposedDebitOperationViewModel = (OpposedDebitOperationViewModel) viewModel;
        dateTextView.setText(opposedDebitOperationViewModel.getDate());
        nameTextView.setText(opposedDebitOperationViewModel.getName());
        numberTextView.setText(opposedDebitOperationViewModel.getNumber());
        amountTextView.setText(opposedDebitOperationViewModel.getAmount());
        // Re-set on every bind so that a recycled row reports the id of the operation it currently
        // shows.
        itemView.setOnClickListener(view -> selectOperation(opposedDebitOperationViewModel, view));
        // Alternates shading: positions 0, 2 and 4 get lightSelected, while 1 and 3 get white. If
        // the holder has no position, getAdapterPosition returns -1, and -1 % 2 is -1 in Java, so
        // the row stays white.
        int position = getAdapterPosition();
        itemView.setBackgroundColor(position % 2 == 0 ? ContextCompat.getColor(itemView.getContext(), R.color.lightSelected) : Color.WHITE);
    }

    /**
     * Only the operation id leaves this holder; the listener receives nothing else about the row.
     */
    private void selectOperation(OpposedDebitOperationViewModel opposedDebitOperationViewModel, View view) {
        listener.onOperationSelected(opposedDebitOperationViewModel.getId());
    }
}
