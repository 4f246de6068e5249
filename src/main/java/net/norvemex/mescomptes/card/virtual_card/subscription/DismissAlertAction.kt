/*
 * Hides an alert by writing false into the visibility state it was given.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.runtime.MutableState

internal class DismissAlertAction(private val visible: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        visible.value = false
    }
}
