/*
 * Base RecyclerView holder for account rows; each subclass fills its item view from an
 * OnlineReviewMarker in bind().
 */
package fr.lorveto.android.common.account.displaymodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.comptes.android.common.OnlineReviewMarker;

public abstract class AccountViewHolder extends RecyclerView.ViewHolder {

    public AccountViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(OnlineReviewMarker accountDisplayModel);
}
