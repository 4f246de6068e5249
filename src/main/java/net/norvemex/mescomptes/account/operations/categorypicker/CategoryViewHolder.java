/*
 * Base RecyclerView holder for picker cells. bind stores the category and then passes it to the
 * subclass's bindCategory. bindDonutListener wires the cell click to that stored category.
 */
package net.norvemex.mescomptes.account.operations.categorypicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.account.operation.donut.DonutListener;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import org.jetbrains.annotations.NotNull;

public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {
    public AccountOperation category;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(AccountOperation category) {
        this.category = category;
        bindCategory(category);
    }

    /**
     * The click reads the field when it happens, so after recycling it reports whatever bind
     * stored last, or null if bind has not run yet.
     */
    public void bindDonutListener(@NotNull final DonutListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOperationSelected(category);
            }
        });
    }

    public abstract void bindCategory(AccountOperation category);

}
