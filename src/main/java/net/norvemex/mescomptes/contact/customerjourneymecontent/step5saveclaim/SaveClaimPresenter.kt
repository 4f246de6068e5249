/*
 * Shows the save-claim outcome: success displays the current date and time formatted by
 * DateFormatter, and failure displays the ErrorProvider's conversion of the exception.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimInteractor
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimPresenter as SaveClaimResultPresenter
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.Clock

class SaveClaimPresenter(
    val view: SaveClaimView,
    val dateFormatter: DateFormatter,
    val errorPresenter: ErrorProvider,
    val clock: Clock
) : SaveClaimResultPresenter {
    override fun present(response: SaveClaimInteractor.SaveClaimResult) {
        when (response) {
            is SaveClaimInteractor.SaveClaimResult.Success -> {
                // The time comes from the injected Clock rather than from the response, so it
                // reflects when this result is presented and can be pinned by supplying a fixed
                // clock.
                val savedAt = dateFormatter.formatDateWithHourMinuteNullable(org.threeten.bp.LocalDateTime.now(clock))

                view.showSavedDate(savedAt)
            }
            is SaveClaimInteractor.SaveClaimResult.Failure -> {
                view.showError(errorPresenter.toError(response.exception))
            }
        }
    }
}
