/*
 * Callbacks a card ceiling dialog implements so a presenter can drive it: progress, retry, a plain
 * message, the validation result, an error dialog and the title.
 */
package fr.lorveto.android.common.card.ceiling.update

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateValidationDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface CardCeilingDialogView {

    fun showProgress()

    fun hideProgress()

    fun showRetry()

    fun showMessage(message: String)

    fun showResult(resultDisplayModel: CardCeilingsUpdateValidationDisplayModel)

    fun showErrorDialog2(errorDisplayModel: ErrorDisplayModel)

    fun showDialogTitle(title: String)
}
