/*
 * A list adapter whose items come from the main menu or another source, as the flag selects.
 */
package com.melretix.cci.tx.ui.widgets;

import android.widget.ListAdapter;

public interface IMultiSourceAdapter extends ListAdapter {
    <T> T getItem(boolean mainMenu, int position);
    boolean isMainMenu();
    void setMainMenu(boolean value);
    void notifyDataSetChanged();
}
