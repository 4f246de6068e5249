/*
 * Returns a new CeilingUpdateState on each createViewModel call, with nothing cached.
 */
package net.norvemex.mescomptes.account.card.ceiling.update

import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState

class CardCeilingUpdateViewModelFactory {
    fun createViewModel() = CeilingUpdateState()
}
