/*
 * A context-menu listener that empties every menu built for the view it is attached to, so a long
 * press shows no entries; it keeps the PinCellEditText it was created with.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.view.ContextMenu;
import android.view.View;

final class ClearContextMenuListener implements View.OnCreateContextMenuListener {
    public final PinCellEditText cell;

    public ClearContextMenuListener(PinCellEditText cell) {
        this.cell = cell;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.clear();
    }
}
