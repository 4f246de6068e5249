/*
 * RecyclerView adapter for step 2 that mixes header rows and operation rows from one list of
 * OppoDebitViewModel. getItemViewType returns a layout resource id as the type. onCreateViewHolder
 * switches on that id to build the matching holder, giving operation holders the click listener.
 * onBindViewHolder hands each model to its holder's bind.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationViewModel;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationsHeaderViewModel;
import fr.lorveto.android.common.oppodebit.viewModel.OppoDebitViewModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.oppodebit.viewHolder.OpposedDebitItemViewHolder;
import net.norvemex.mescomptes.oppodebit.viewHolder.OpposedDebitOperationViewHolder;
import net.norvemex.mescomptes.oppodebit.viewHolder.OpposedDebitOperationsHeaderViewHolder;

public class OpposedDebitStep2Adapter extends RecyclerView.Adapter<OpposedDebitItemViewHolder> {

    /**
     * Called with the id of the tapped operation; step 2 forwards it to presenter.showMessage.
     */
    public interface OperationClickListener {
        void onOperationSelected(String operationId);
    }

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    public List<OppoDebitViewModel> items = new ArrayList<>();

    public final OperationClickListener listener;

    public OpposedDebitStep2Adapter(OperationClickListener listener) {
        this.listener = listener;
    }

    @Override public OpposedDebitItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OpposedDebitItemViewHolder viewHolder;
        // viewType is the layout id that getItemViewType chose for that position.
        switch (viewType) {
            case R.layout.cell_opposed_debit_header_operation:
                viewHolder = OpposedDebitOperationsHeaderViewHolder.create(parent);
                break;
            case R.layout.cell_opposed_debit_operation:
                // Only operation rows receive the listener; headers are not clickable through it.
                viewHolder = OpposedDebitOperationViewHolder.create(parent, listener);
                break;
            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        OppoDebitViewModel item = items.get(position);
        // The header check comes first. Any model that is neither type throws, with the item's
        // toString as the message.
        if (item instanceof OpposedDebitOperationsHeaderViewModel) {
            return R.layout.cell_opposed_debit_header_operation;
        } else if (item instanceof OpposedDebitOperationViewModel) {
            return R.layout.cell_opposed_debit_operation;
        } else {
            throw new IllegalArgumentException(item.toString());
        }

    }

    @Override
    public void onBindViewHolder(OpposedDebitItemViewHolder holder, int position) {
        // The holder's type matches the item, because the view type was derived from the same list
        // entry.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<OppoDebitViewModel> items) {
        // Keeps the caller's list itself, not a copy.
        this.items = items;
    }
}
