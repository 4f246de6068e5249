/*
 * Supplies the DropdownListView obtained from a DropdownListViewHolder to dependency injection,
 * and rejects a null result.
 */
package fr.lorveto.transfer.configuration.additionaldata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListView;

public final class AdditionalDataDropdownListFactory {
    public static DropdownListView provideDropdownList(DropdownListViewHolder dropdownListViewHolder) {
        // A non-null result of the holder's getView is returned unchanged, and null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(dropdownListViewHolder.getView());
    }
}
