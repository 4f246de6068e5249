package fr.lorveto.android.common.ui

import android.view.View

/**
 * A click listener whose subclasses handle the click in onAction.
 */
abstract class Action : View.OnClickListener {

    override fun onClick(view: View) {
        onAction(view)
    }

    abstract fun onAction(view: View)
}
