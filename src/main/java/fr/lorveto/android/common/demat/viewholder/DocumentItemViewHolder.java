/*
 * Abstract RecyclerView row holder for document rows: each subclass takes a row view and renders
 * one DematListItem in bind.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.demat.viewmodel.DematListItem;

abstract public class DocumentItemViewHolder extends RecyclerView.ViewHolder {

    public DocumentItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(DematListItem dematListItem);
}
