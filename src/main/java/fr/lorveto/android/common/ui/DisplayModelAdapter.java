/*
 * A RecyclerView adapter that shows a list of CardDisplayModel, where each model names its own
 * view type and view holder class. getItemViewType stores the holder class in viewTypes the first
 * time it sees a type. onCreateViewHolder then looks up that class and calls its static
 * create(ViewGroup) through reflection. Items can be appended, cleared, or replaced with a
 * precomputed DiffUtil result, and each change sends the matching notification.
 */
package fr.lorveto.android.common.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisplayModelAdapter extends RecyclerView.Adapter<CardViewHolder2<CardDisplayModel>> {

    public final List<CardDisplayModel> items = new ArrayList<>();
    public final Map<Integer, Class<? extends CardViewHolder2>> viewTypes = new androidx.collection.ArrayMap<>();

    public void addItems(List<? extends CardDisplayModel> newElements) {
        // The old size is the first new position. For example, with 3 items, adding 2 notifies an
        // insert at position 3 with count 2.
        int startPosition = items.size();
        items.addAll(newElements);
        notifyItemRangeInserted(startPosition, newElements.size());
    }

    public void clearItems() {
        // Skipping an empty list avoids a removal notification with count 0.
        if (!items.isEmpty()) {
            int oldItemsCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, oldItemsCount);
        }
    }

    /**
     * The DiffResult must have been computed from the current contents against newItems.
     * dispatchUpdatesTo sends its moves and changes as they are, so a result from other lists
     * would give notifications that do not match items.
     */
    public void updateItems(final List<? extends CardDisplayModel> newItems, final DiffUtil.DiffResult result) {
        items.clear();
        items.addAll(newItems);

        result.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(CardViewHolder2<CardDisplayModel> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CardDisplayModel vm = items.get(position);
        int viewHolderId = vm.getViewType();
        // Only the first class seen for a view type is kept. A later model with the same type but
        // a different holder class still gets the first class.
        if (!viewTypes.containsKey(viewHolderId)) {
            viewTypes.put(viewHolderId, vm.getViewHolderClass());
        }
        return viewHolderId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CardViewHolder2<CardDisplayModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView calls getItemViewType before onCreateViewHolder, which is how viewTypes
        // already holds this type's class.
        Class<? extends CardViewHolder2> viewHolderClass = viewTypes.get(viewType);
        try {
            // getDeclaredMethod finds only a method declared on the class itself, not an inherited
            // one. invoke with a null target works only for a static method.
            Method create = viewHolderClass.getDeclaredMethod("create", ViewGroup.class);
            return (CardViewHolder2<CardDisplayModel>) create.invoke(null, parent);
        } catch (NoSuchMethodException e) {
            String message =
                    String.format("The %s must declare a 'create' static method taking a ViewGroup as a parameter and returning an instance of itself", viewHolderClass.getSimpleName());
            throw new RuntimeException(message, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the exception that create threw becomes the cause.
            throw new RuntimeException(e.getTargetException());
        }
    }

    @Override
    public void onViewRecycled(CardViewHolder2<CardDisplayModel> holder) {
        super.onViewRecycled(holder);
        // Gives the holder a chance to release what bind set up before it is reused.
        holder.unbind();
    }
}
