package com.brataza.cci.mobile.module.indices.ui.widgets.sort;

import android.widget.ListAdapter;

/**
 * Multi datasource interface, which is used when user select the regions.
 */
public interface FilterIMultiSourceAdapter extends ListAdapter {
    boolean isMainMenu();

    void setMainMenu(final boolean value);

    /**
     * Selects which sub-row list is shown when not on the main menu.
     */
    void setParentPosition(final int position);

    <T> T getItem(final boolean isMainMenu, int position);

    void notifyDataSetChanged();
}
