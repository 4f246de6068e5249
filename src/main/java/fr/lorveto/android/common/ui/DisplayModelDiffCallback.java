package fr.lorveto.android.common.ui;

import androidx.recyclerview.widget.DiffUtil;

import fr.lorveto.android.common.ui.displaymodel.DisplayModel;

import java.util.List;

/**
 * DiffUtil callback comparing display models: identity by id, content by equals.
 */
public class DisplayModelDiffCallback extends DiffUtil.Callback {

    public List<DisplayModel> oldList;
    public List<DisplayModel> newList;

    public DisplayModelDiffCallback(List<DisplayModel> oldList, List<DisplayModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    // Size of the old list
    @Override
    public int getOldListSize() {
        // A null list counts as empty.
        return oldList != null ? oldList.size() : 0;
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    // Same item when the ids match
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Ids are compared with ==; this assumes getId is a primitive, since boxed values would
        // compare references.
        return newList.get(newItemPosition).getId() == oldList.get(oldItemPosition).getId();
    }

    // Same contents when the items are equal
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
    }
}
