/*
 * Extends LivretaView with the single call that displays the formatted conditions.
 */
package fr.lorveto.livreta.rappelconditions.infrastructure

import fr.lorveto.livreta.LivretaView

interface RappelConditionsView : LivretaView {
    fun showRappelConditions(viewModel: RappelConditionsPresenter.LivretARappelConditionsViewModel)
}
