/*
 * Abstract AccountViewHolder whose bind takes the raw marker; DonutAdapter passes it without
 * casting, so subclasses must cope with its type.
 */
package fr.lorveto.android.common.account.operation.donut;

import android.view.View;

import fr.lorveto.android.common.account.displaymodel.AccountViewHolder;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

public abstract class DonutDisplayViewHolder extends AccountViewHolder {

    public DonutDisplayViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public abstract void bind(OnlineReviewMarker displayModel);
}
