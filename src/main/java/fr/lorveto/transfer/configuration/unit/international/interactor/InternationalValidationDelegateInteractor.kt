/*
 * Sets the continue-related view state from the stored amounts, choosing one of two presenter
 * calls depending on whether both amounts are positive.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import java.math.BigDecimal.ZERO

class InternationalValidationDelegateInteractor(private val internationalInMemoryRepository: InternationalTransferState,
                                                private val presenter: InternationalTransferPresenter) {
    fun updateContinueButton() {
        // Both amounts must be strictly above zero; the comparison ignores scale, so 0.00 counts
        // as zero and shows the empty state.
        if (internationalInMemoryRepository.debitAmount > ZERO && internationalInMemoryRepository.creditAmount > ZERO) {
            presenter.hideDetails()
        } else {
            presenter.showEmptyState()
        }
    }
}
