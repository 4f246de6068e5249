/*
 * Creates the row holders for the donut list. onCreateViewHolder maps view types 1 to 4 to
 * CategoryDonutViewHolder, GreenCategoryViewHolder, DonutChart and GreenDonutDateViewHolder. The
 * first two get the shared listener, and DonutChart gets the operations callback.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.account.operation.donut.DonutListener;
import net.norvemex.mescomptes.account.operations.OperationsAdapter;

public class GreenDonutAdapter extends fr.lorveto.android.common.account.operation.donut.DonutAdapter {

    /**
     * Stored only for the type 3 cell, the one holder here that takes it.
     */
    public final OperationsAdapter.OperationListener operationsCallback;

    public GreenDonutAdapter(final DonutListener categoryDonutPresenter, final  OperationsAdapter.OperationListener operationsCallback) {
        super(categoryDonutPresenter);
        this.operationsCallback = operationsCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Only view types 1 to 4 produce a holder; any other type returns null.
        switch (viewType) {
            case 1:
                return CategoryDonutViewHolder.create(parent, listener);
            case 2:
                return GreenCategoryViewHolder.create(parent, listener);
            case 3:
                return DonutChart.create(parent,operationsCallback);
            case 4:
                return GreenDonutDateViewHolder.create(parent);
            default:
                return null;
        }
    }
}
