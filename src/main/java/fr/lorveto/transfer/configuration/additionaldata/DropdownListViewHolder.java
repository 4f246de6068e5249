package fr.lorveto.transfer.configuration.additionaldata;

import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListView;

/**
 * Holds the dropdown list view so it can be supplied as a distinct injectable type (written for
 * AdditionalDataDropdownListFactory, its only caller).
 */
public final class DropdownListViewHolder {
    private final DropdownListView view;

    public DropdownListViewHolder(DropdownListView view) {
        this.view = view;
    }

    public DropdownListView getView() {
        return view;
    }
}
