/*
 * Abstract RecyclerView row holder for header rows: a subclass wraps a row view and fills it from
 * a DematSearchListItem in bind.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem;

abstract public class DocumentHeaderViewHolder extends RecyclerView.ViewHolder {

    public DocumentHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(DematSearchListItem dematSearchListItem);
}
