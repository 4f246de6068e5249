/*
 * Mutable state of the message form's attachment list: the count limits, whether several
 * attachments are allowed, and the current attachment rows. WriteModule hands it to the write
 * presenter, which mutates rows through the add, replace and remove methods. The state turns
 * complete rows into Attachment entities.
 */
package fr.lorveto.android.common.contact.inbox.write;

import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel;
import fr.lorveto.core.entity.contact.Attachment;

import java.util.ArrayList;
import java.util.List;

public class WriteFormState {

    public int minCount;
    public int maxCount;
    public boolean multiple;
    /**
     * Starts empty; maxCount and minCount default to 0 until they are set.
     */
    public List<ValidAttachmentViewModel> items = new ArrayList<>();

    /**
     * Returns true as soon as any row reports adding in progress; an empty list gives false.
     */
    public final boolean hasValidItem() {
        for (final ValidAttachmentViewModel item : items) {
            if (item.isAddingInProgress()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips any row whose id, weight or format is null; name is not checked.
     */
    public List<Attachment> toEntities() {
        List<Attachment> entities = new ArrayList<>();
        for (ValidAttachmentViewModel item : items) {
            if (item.getId() != null && item.getWeightInt() != null && item.getFormat() != null) {
                entities.add(new Attachment(item.getName(), item.getWeightInt(), item.getId(), item.getFormat()));
            }
        }
        return entities;
    }

    public void replaceItem(final ValidAttachmentViewModel oldItem, final ValidAttachmentViewModel newItem) {
        // indexOf matches by equals and finds the first equal row. If oldItem is absent, the index
        // is -1 and set throws IndexOutOfBoundsException.
        items.set(items.indexOf(oldItem), newItem);
    }

    public void addItem(final ValidAttachmentViewModel item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public List<ValidAttachmentViewModel> getItems() {
        // Returns a copy, so changes to the returned list do not change the form.
        return new ArrayList<>(items);
    }

    public boolean isFull() {
        // With maxCount 3, three rows make the form full; with the default maxCount 0, even an
        // empty form is full.
        return items.size() >= maxCount;
    }

    public boolean canAddItem() {
        // Requires multiple and no row adding in progress; capacity is not checked here.
        return multiple && !hasValidItem();
    }

    public void removeItem(final ValidAttachmentViewModel item) {
        // Removes only the first row equal to item; an absent item leaves the list unchanged.
        items.remove(item);
    }

    public void setMaxCount(final int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(final int minCount) {
        this.minCount = minCount;
    }

    public void setMultiple(final boolean multiple) {
        this.multiple = multiple;
    }
}
