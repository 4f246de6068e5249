/*
 * Common base for rows in the opposed-debit choice list, so the adapter can call bind with any
 * selection view model. Each subclass casts that model to the subtype it displays.
 */
package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;

public abstract class OpposedDebitChoiceViewHolder extends RecyclerView.ViewHolder {

    public abstract void bind(OpposedDebitSelectionViewModel opposedDebitChoiceViewModel);

    public OpposedDebitChoiceViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
