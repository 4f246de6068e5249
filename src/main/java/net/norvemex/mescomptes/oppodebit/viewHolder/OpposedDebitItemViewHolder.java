/*
 * Common base for rows in the opposed-debit step-2 list, letting the adapter bind any
 * OppoDebitViewModel. Each subclass casts it to its own subtype.
 */
package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.oppodebit.viewModel.OppoDebitViewModel;

public abstract class OpposedDebitItemViewHolder extends RecyclerView.ViewHolder {

    public abstract void bind(OppoDebitViewModel viewModel);

    public OpposedDebitItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
