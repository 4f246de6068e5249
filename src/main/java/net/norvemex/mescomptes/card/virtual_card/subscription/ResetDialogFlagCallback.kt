/*
 * Int callback that ignores its argument and sets the shared flag to false, as used by the dialog
 * close label.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.runtime.MutableState

class ResetDialogFlagCallback(private val flag: MutableState<Boolean>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        flag.value = false
    }
}
