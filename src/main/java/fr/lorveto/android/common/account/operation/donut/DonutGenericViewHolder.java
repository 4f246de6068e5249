/*
 * Abstract plain RecyclerView holder that DonutAdapter binds with the uncast marker; subclasses
 * decide how to render it.
 */
package fr.lorveto.android.common.account.operation.donut;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.comptes.android.common.OnlineReviewMarker;

public abstract class DonutGenericViewHolder extends RecyclerView.ViewHolder {

    public DonutGenericViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(OnlineReviewMarker displayModel);
}
