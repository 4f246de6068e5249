/*
 * Maps a ValidateCheckResult onto a ConfirmCheckView. A success is turned into a
 * ConfirmCheckViewModel and shown, and an empty result shows the error.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.domain.OppositionRegistration
import fr.lorveto.checkopposition.interactor.ValidateCheckResult
import fr.lorveto.shared.android.formatter.DateFormatter

class ConfirmCheckPresenter(val view: ConfirmCheckView, private val dateFormatter: DateFormatter) {

    fun handleResponse(response: ValidateCheckResult) {
        when(response) {
            is ValidateCheckResult.Success -> view.showConfirmCheck(response.validateCheck.toViewModel())
            is ValidateCheckResult.ValidateCheckEmpty -> view.showError()
        }
    }

    /**
     * The registration date is formatted with hour and minute via
     * formatDateWithHourMinuteNullable, and the opposition reference becomes the view model's
     * requestNumber.
     */
    private fun OppositionRegistration.toViewModel() = ConfirmCheckViewModel(
        dateFormatter.formatDateWithHourMinuteNullable(this.registrationDate),
        this.referenceOpposition
    )
}
