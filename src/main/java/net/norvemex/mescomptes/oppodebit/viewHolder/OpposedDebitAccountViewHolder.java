/*
 * Displays one bank account in the opposed-debit choice list and reports when it is tapped. create
 * inflates the account cell, binds the ButterKnife fields and stores the listener it is given.
 * bind writes the label and number, then makes the choice view call that listener with the
 * account's IBAN. The cast in bind means the adapter may route only the account subtype to this
 * holder.
 */
package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.oppodebit.choice.OpposedDebitChoiceAdapter;

public class OpposedDebitAccountViewHolder extends OpposedDebitChoiceViewHolder {

    @BindView(R.id.choiceOpposedLabelTextView)
    public TextView labelTextView;

    @BindView(R.id.choiceOpposedNumberTextView)
    public TextView numberTextView;

    @BindView(R.id.opposedDebitAccountChoiceView)
    public View opposedDebitAccountChoiceView;

    /**
     * Given once at creation and used by every click handler that bind installs on this holder.
     */
    public final OpposedDebitChoiceAdapter.OnChoiceSelectedListener listener;

    public static OpposedDebitChoiceViewHolder create(ViewGroup parent, OpposedDebitChoiceAdapter.OnChoiceSelectedListener listener) {
        final View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_choice_opposed_account, parent, false);
        OpposedDebitAccountViewHolder viewHolder = new OpposedDebitAccountViewHolder(cellView, listener);
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public void bind(OpposedDebitSelectionViewModel viewModel) {
        // Throws ClassCastException if the adapter pairs this holder with any other selection view
        // model.
        final OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel accountViewModel = (OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel) viewModel;
        labelTextView.setText(accountViewModel.getLabel());
        numberTextView.setText(accountViewModel.getNumber());
        // The handler is replaced on every bind, so a recycled holder reports the IBAN of the row
        // it now shows rather than the one it first displayed.
        opposedDebitAccountChoiceView.setOnClickListener(view -> listener.onChoiceSelected(accountViewModel.getIban()));
    }

    public OpposedDebitAccountViewHolder(@NonNull View itemView, OpposedDebitChoiceAdapter.OnChoiceSelectedListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
