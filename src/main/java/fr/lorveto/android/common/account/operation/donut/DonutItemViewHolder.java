/*
 * Abstract holder for one category row; DonutAdapter casts the marker to a category group and also
 * passes the row position as index.
 */
package fr.lorveto.android.common.account.operation.donut;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;

public abstract class DonutItemViewHolder extends RecyclerView.ViewHolder {

    public DonutItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(CategoryGroupDisplayModel categoryGroupDisplayModel, int index);
}
