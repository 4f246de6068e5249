/*
 * Abstract holder that DonutAdapter binds after casting the row's marker to the donut model, so it
 * fits only donut rows.
 */
package fr.lorveto.android.common.account.operation.donut;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;

public abstract class DonutHeaderViewHolder extends RecyclerView.ViewHolder {

    public DonutHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(DonutCategoryGroupDisplayModel donutCategoryGroupDisplayModel);
}
