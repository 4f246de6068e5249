/*
 * RecyclerView adapter for the account-choice list, which mixes user header rows with account
 * rows. Each row's layout resource id doubles as its view type: getItemViewType maps a model to a
 * layout, and onCreateViewHolder maps that layout to a holder. setItems replaces the whole
 * content, and only account rows receive the selection listener that reports a choice back to the
 * activity.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.oppodebit.viewHolder.ChoiceOpposedDebitUserViewHolder;
import net.norvemex.mescomptes.oppodebit.viewHolder.OpposedDebitAccountViewHolder;
import net.norvemex.mescomptes.oppodebit.viewHolder.OpposedDebitChoiceViewHolder;

public class OpposedDebitChoiceAdapter extends RecyclerView.Adapter<OpposedDebitChoiceViewHolder> {

    public interface OnChoiceSelectedListener {
        void onChoiceSelected(String message);
    }

    /**
     * The adapter owns this list; setItems copies into it instead of keeping the caller's list.
     */
    public List<OpposedDebitSelectionViewModel> items = new ArrayList<>();
    public final OnChoiceSelectedListener listener;

    public OpposedDebitChoiceAdapter(OnChoiceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public OpposedDebitChoiceViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        switch (viewType) {
            case R.layout.cell_choice_opposed_account:
                // Only account cells are given the listener.
                return OpposedDebitAccountViewHolder.create(parent, listener);
            case R.layout.cell_choice_opposed_user:
                return ChoiceOpposedDebitUserViewHolder.create(parent);
            default:
                return null;
        }
    }

    /**
     * Clears, then copies, then redraws every row; for example, three models give getItemCount() 3
     * after this call. Later changes to viewModels do not show until setItems is called again.
     */
    public void setItems(List<? extends OpposedDebitSelectionViewModel> viewModels) {
        items.clear();
        this.items.addAll(viewModels);
        notifyDataSetChanged();
    }

    // The cell layout id serves as the view type.
    @Override public int getItemViewType(int position) {
        OpposedDebitSelectionViewModel viewModel = items.get(position);
        if (viewModel instanceof OpposedDebitSelectionViewModel.ChoiceOpposedDebitUserViewModel) {
            return R.layout.cell_choice_opposed_user;
        } else if (viewModel instanceof OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel) {
            return R.layout.cell_choice_opposed_account;
        } else {
            // Any other model subtype throws with the model's text; a null item fails on toString
            // with a NullPointerException instead.
            throw new IllegalArgumentException(viewModel.toString());
        }
    }

    @Override
    public void onBindViewHolder(OpposedDebitChoiceViewHolder holder, int position) {
        // The holder type already matches the model type, because both come from the same position
        // through getItemViewType.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
