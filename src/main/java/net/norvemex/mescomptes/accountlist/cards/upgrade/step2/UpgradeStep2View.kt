/*
 * Screen callbacks for the confirmation step: the mapped confirmation, load and submit errors,
 * success, and showing or hiding the disclaimer.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeConfirmationDisplayModel

interface UpgradeStep2View {
    fun showConfirmation(displayModel: CardUpgradeConfirmationDisplayModel)

    fun showLoadError()

    fun showUpgradeSuccess()

    fun showError(error: ErrorDisplayModel)

    fun showDisclaimer()

    fun hideDisclaimer()
}
