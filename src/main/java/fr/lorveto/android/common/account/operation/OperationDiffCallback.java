/*
 * Tells RecyclerView's DiffUtil how an old and a new list of OnlineReviewMarker items relate, so
 * only changed rows are rebound. Both size methods treat a null list as empty. Identity is decided
 * per item kind in areItemsTheSame, and content equality falls back to the items' own equals.
 */
package fr.lorveto.android.common.account.operation;

import androidx.recyclerview.widget.DiffUtil;

import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel;
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

import java.util.List;

public class OperationDiffCallback extends DiffUtil.Callback {

    public final List<? extends OnlineReviewMarker> oldList;
    public final List<? extends OnlineReviewMarker> newList;

    public OperationDiffCallback(List<? extends OnlineReviewMarker> oldList, List<? extends OnlineReviewMarker> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks this for pairs that areItemsTheSame accepted, so the result rests
        // entirely on the items' equals.
        return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        OnlineReviewMarker newItem = newList.get(newItemPosition);
        OnlineReviewMarker oldItem = oldList.get(oldItemPosition);
        // Two sort headers are the same item when their titles match, and two operations when
        // their inner models share a category. So two operations in one category count as one item
        // whose content may change. A header paired with an operation, or any other type, is never
        // the same item.
        if (newItem instanceof RopSortHeaderDisplayModel && oldItem instanceof RopSortHeaderDisplayModel) {
            return ((RopSortHeaderDisplayModel) newItem).getTitle().equals(((RopSortHeaderDisplayModel) oldItem).getTitle());
        } else if (newItem instanceof OperationDisplayModel && oldItem instanceof OperationDisplayModel) {
             return ((OperationDisplayModel) newItem).getOperationDisplayModel().getCategory().equals(((OperationDisplayModel) oldItem).getOperationDisplayModel().getCategory());
        }
        else {
            return false;
        }
    }
}
