/*
 * Receives the presenter's output: either a ready display model or a mapped error.
 */
package fr.lorveto.android.common.card.ceiling

import fr.lorveto.shared.error.ErrorDisplayModel

interface CardCeilingView {
    fun showError(error: ErrorDisplayModel)
    fun showCeilings(ceilings: CardCeilingsDisplayModel)

}
