/*
 * Wraps a lambda in an Action subclass whose onAction passes the clicked view to it.
 */
package fr.lorveto.android.common.ui.view

import android.view.View
import fr.lorveto.android.common.ui.Action

fun View.setOnClick(onClick: (View) -> Unit) {
    this.setOnClickListener(object : Action() {
        override fun onAction(view: View) {
            onClick(view)
        }
    })
}
