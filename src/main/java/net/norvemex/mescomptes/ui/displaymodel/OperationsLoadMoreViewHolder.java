/*
 * Creates a list row from the cellview_operations_load_more_loader layout, which displays nothing
 * taken from its model. The class declares no @BindView fields.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.AccountViewHolder;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

import net.norvemex.mescomptes.R;

public class OperationsLoadMoreViewHolder extends AccountViewHolder {

    public OperationsLoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    public static OperationsLoadMoreViewHolder create(ViewGroup parent) {
        OperationsLoadMoreViewHolder holder = new OperationsLoadMoreViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.cellview_operations_load_more_loader, parent, false));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    /**
     * Left empty, so the row looks the same whatever marker is passed.
     */
    @Override
    public void bind(OnlineReviewMarker model) {
    }
}
