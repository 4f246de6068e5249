/*
 * Base RecyclerView adapter for the donut screen: each OnlineReviewMarker in items picks a view
 * type by its class, and the holder bound at that position receives the marker cast to the model
 * it expects. setItems swaps lists through DiffUtil with DonutDiffCallback. Subclasses supply
 * onCreateViewHolder for the four type values.
 */
package fr.lorveto.android.common.account.operation.donut;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import fr.lorveto.android.common.account.displaymodel.CommonOperationDisplayModel;
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel;
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class DonutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View type codes returned by getItemViewType; onCreateViewHolder in subclasses must use these
   * same values.
   */
  public final int donutType = 1;
  public final int donutItemType = 2;
  public final int headerType = 3;
  public final int footerType = 4;
  public List<OnlineReviewMarker> items = new ArrayList<>();
  public DonutListener listener;

  public DonutAdapter(DonutListener listener) {
    this.listener = listener;
  }

  /**
   * The diff is computed on the calling thread against the old list before the field changes, and
   * the field is swapped before dispatching so the resulting bind calls read the new list. The
   * caller's list is stored as is, not copied.
   */
  public void setItems(@NotNull List<OnlineReviewMarker> items) {
    final DiffUtil.DiffResult diffResult =
        DiffUtil.calculateDiff(new DonutDiffCallback(this.items, items));

    this.items = items;
    diffResult.dispatchUpdatesTo(this);
  }

  @Override
  public int getItemViewType(int position) {
    // Checked in this order: a donut model gives 1, a category group 2, an operation model 3, a
    // sort header 4; any other marker falls back to the base adapter's value, 0.
    final OnlineReviewMarker currentMarker = items.get(position);
    if (currentMarker instanceof DonutCategoryGroupDisplayModel) {
      return donutType;
    } else if (currentMarker instanceof CategoryGroupDisplayModel) {
      return donutItemType;
    } else if (currentMarker instanceof OperationDisplayModel) {
      return headerType;
    } else if (currentMarker instanceof RopSortHeaderDisplayModel) {
      return footerType;
    }
    return super.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final OnlineReviewMarker operationMarker = items.get(position);
    // Dispatch is by holder class and the marker is cast to that holder's model, so a holder
    // created for the wrong row throws ClassCastException. A holder of none of these four classes
    // is left unbound.
    if (holder instanceof DonutItemViewHolder) {
      DonutItemViewHolder displayHolder = (DonutItemViewHolder)holder;
      CategoryGroupDisplayModel categoryDisplayModel = (CategoryGroupDisplayModel) operationMarker;
      displayHolder.bind(categoryDisplayModel, position);
    } else if (holder instanceof DonutHeaderViewHolder) {
      DonutHeaderViewHolder displayHolder = (DonutHeaderViewHolder)holder;
      DonutCategoryGroupDisplayModel headerDisplayModel =
              (DonutCategoryGroupDisplayModel) operationMarker;
      displayHolder.bind(headerDisplayModel);
    } else if (holder instanceof DonutDisplayViewHolder) {
      DonutDisplayViewHolder displayHolder = (DonutDisplayViewHolder)holder;
      displayHolder.bind(operationMarker);
    } else if (holder instanceof DonutGenericViewHolder) {
      DonutGenericViewHolder displayHolder = (DonutGenericViewHolder) holder;
      displayHolder.bind(operationMarker);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Gives DiffUtil the old and new lists; both are only read by position.
   */
  public static class DonutDiffCallback extends DiffUtil.Callback {

    public List<OnlineReviewMarker> oldItems;
    public final List<OnlineReviewMarker> newItems;

    public DonutDiffCallback(List<OnlineReviewMarker> oldItems, List<OnlineReviewMarker> newItems) {
      this.oldItems = oldItems;
      this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
      return oldItems.size();
    }

    @Override
    public int getNewListSize() {
      return newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      OnlineReviewMarker oldComparable = oldItems.get(oldItemPosition);
      OnlineReviewMarker newComparable = newItems.get(newItemPosition);

      // DiffUtil calls this only for pairs that areItemsTheSame matched, which requires equal
      // classes, so the casts hold. Other classes return false and are always reported as changed.
      if (oldComparable instanceof CategoryGroupDisplayModel) {
        return ((CategoryGroupDisplayModel) oldComparable).equals((CategoryGroupDisplayModel) newComparable);
      } else if (oldComparable instanceof DonutCategoryGroupDisplayModel) {
        return  ((DonutCategoryGroupDisplayModel) oldComparable).equals((DonutCategoryGroupDisplayModel) newComparable);
      } else if (oldComparable instanceof CommonOperationDisplayModel) {
        return ((CommonOperationDisplayModel) oldComparable).equals((CommonOperationDisplayModel) newComparable);
      }  else {
        return false;
      }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      OnlineReviewMarker oldItem = oldItems.get(oldItemPosition);
      OnlineReviewMarker newItem = newItems.get(newItemPosition);

      // Category groups match by category and operations by id, so an edited row is updated in
      // place; a donut matches any donut, and every other class never matches. For example old
      // [donut, food, rent] against new [donut, rent] keeps donut and rent and removes food.
      if (!oldItem.getClass().equals(newItem.getClass())) {
        return false;
      } else if (oldItem instanceof CategoryGroupDisplayModel) {
        CategoryGroupDisplayModel oldItemOp = (CategoryGroupDisplayModel) oldItem;
        CategoryGroupDisplayModel newItemOp = (CategoryGroupDisplayModel) newItem;
        return oldItemOp.getCategory().equals(newItemOp.getCategory());
      } else if (oldItem instanceof CommonOperationDisplayModel) {
        CommonOperationDisplayModel oldItemOp = (CommonOperationDisplayModel) oldItem;
        CommonOperationDisplayModel newItemOp = (CommonOperationDisplayModel) newItem;
        return oldItemOp.getId().equals(newItemOp.getId());
      } else return oldItem instanceof DonutCategoryGroupDisplayModel;
    }
  }
}
