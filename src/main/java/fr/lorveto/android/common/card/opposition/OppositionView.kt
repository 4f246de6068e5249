/*
 * Defines what the opposition presenter can drive on screen. Loading shows a title, then details;
 * submitting ends in a confirmation model. Load failures and submit failures go to separate
 * methods, so the screen can display them in different places.
 */
package fr.lorveto.android.common.card.opposition

import fr.lorveto.android.common.card.displaymodel.CardDisplayModel
import fr.lorveto.android.common.card.displaymodel.CardOppositionValidateDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface OppositionView {

    fun showOppositionError(error: ErrorDisplayModel)

    fun showError(error: ErrorDisplayModel)

    fun showConfirmation(model: CardOppositionValidateDisplayModel)

    fun showTitle(title: String)

    fun showDetails(model: CardDisplayModel)
}
