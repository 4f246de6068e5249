/*
 * Builds the donut header cell of the list. create inflates the cell layout against the parent.
 * The constructor gives a new CategoryDonutBinder the inflated views once. bind then passes each
 * DonutCategoryGroupDisplayModel, with the DonutListener kept at construction, to that binder's
 * bindDonutDefault.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.lorveto.android.common.account.operation.donut.DonutHeaderViewHolder;
import fr.lorveto.android.common.account.operation.donut.DonutListener;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import net.norvemex.mescomptes.R;

public class CategoryDonutViewHolder extends DonutHeaderViewHolder {

    /**
     * bindViews runs once per holder, before any bind call, so each later bind can rely on the
     * binder already holding its views.
     */
    public CategoryDonutViewHolder(final View itemView, final DonutListener categoryDonutPresenter) {
        super(itemView);
        this.presenter = categoryDonutPresenter;
        binder = new CategoryDonutBinder();
        binder.bindViews(itemView);
    }

    public CategoryDonutBinder binder;
    public final DonutListener presenter;

    public static CategoryDonutViewHolder create(final ViewGroup parent, final DonutListener categoryDonutPresenter) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params be resolved against it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_category_donut, parent, false);
        return new CategoryDonutViewHolder(view, categoryDonutPresenter);
    }

    @Override
    public void bind(DonutCategoryGroupDisplayModel model) {
        this.binder.bindDonutDefault(model, presenter);
    }

}
