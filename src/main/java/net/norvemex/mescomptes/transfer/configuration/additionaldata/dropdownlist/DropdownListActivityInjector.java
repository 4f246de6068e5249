/*
 * Static setters that put a DropdownListController into loadingController and a
 * DropdownItemSaveAdapter into saveController of a DropdownListActivity. Each one overwrites any
 * earlier value and does not check for null.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist;

import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListController;
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.DropdownItemSaveAdapter;

public final class DropdownListActivityInjector {
    public static void injectDropdownLoading(DropdownListActivity instance, DropdownListController value) {
        instance.loadingController = value;
    }

    public static void injectDropdownSave(DropdownListActivity instance, DropdownItemSaveAdapter value) {
        instance.saveController = value;
    }
}
