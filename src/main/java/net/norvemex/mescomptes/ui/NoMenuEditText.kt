/*
 * Edit text that blocks the text-selection action menu and spelling suggestions. Both constructors
 * run the same setup after super, so instances inflated from XML get it too.
 */
package net.norvemex.mescomptes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText extension which disable the menu (Paste / Select / Select all) appearing on long click
 */
class NoMenuEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        disableActionMenu()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
        attrs,
        defStyle) {
        disableActionMenu()
    }

    private fun disableActionMenu() {
        // The callback returns false from onCreateActionMode, which cancels the action mode so no
        // menu appears. Turning off long click also removes the usual way of starting it.
        customSelectionActionModeCallback = NoMenuActionModeCallback()
        isLongClickable = false
    }

    /**
     * Returning false stops the text view from offering suggestion popups.
     */
    override fun isSuggestionsEnabled(): Boolean = false

    private inner class NoMenuActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    }
}
