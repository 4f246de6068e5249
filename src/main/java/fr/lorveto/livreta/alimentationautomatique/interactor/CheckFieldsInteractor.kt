/*
 * Keeps the submit button in step with the draft and checks the automatic deposit amount against
 * the bounds from LivretAMontantsVersement, storing it in the draft's rate only when it fits.
 */
package fr.lorveto.livreta.alimentationautomatique.interactor

import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter
import fr.lorveto.livreta.common.domain.LivretAMontantsVersement
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import java.math.BigDecimal

class CheckFieldsInteractor(private val inMemoryRepository: LivretASouscriptionDraft,
                            private val presenter: AlimentationAutomatiqueViewPresenter) {

  /**
   * With automatic feeding disabled, submit is enabled at once. With it enabled, submit needs rate
   * and date to be set and the account and frequency to be non-blank. When the flag was never set,
   * the presenter is not called and the button keeps its state.
   */
  fun check() {
    val enabled = inMemoryRepository.enabled
    if (enabled != null) {
      if (enabled) {
        val rate = inMemoryRepository.rate
        val date = inMemoryRepository.date
        val selectedAccount = inMemoryRepository.reference
        val frequency = inMemoryRepository.comment
        if (rate != null && date != null && !selectedAccount.isNullOrBlank() && !frequency.isNullOrBlank()) {
          presenter.setSubmitEnabled(true)
        } else {
          presenter.setSubmitEnabled(false)
        }
      } else {
        presenter.setSubmitEnabled(true)
      }
    }

  }

  /**
   * Stores the deposit amount only when it lies between the minimum and the cap.
   */
  fun checkDepositAmount(depositAmount: BigDecimal, montantsVersement: LivretAMontantsVersement) {
    // Both bounds are inclusive: with a minimum of 10 and a cap of 500, the amounts 10 and 500 are
    // stored, while 9.99 and 500.01 clear rate.
    val minimumDepositAmount = BigDecimal.valueOf(montantsVersement.initDepositAmount.toLong())
    if (depositAmount < minimumDepositAmount) {
      inMemoryRepository.rate = null
      presenter.showMinimumAmountError(montantsVersement.initDepositAmount)
    } else {
      val maximumDepositAmount = BigDecimal.valueOf(montantsVersement.capAmount.toLong())
      if (depositAmount > maximumDepositAmount) {
        inMemoryRepository.rate = null
        presenter.showMaximumAmountError(montantsVersement.capAmount)
      } else {
        inMemoryRepository.rate = depositAmount
        presenter.showAmountRangeError(montantsVersement.initDepositAmount, montantsVersement.capAmount)
      }
    }
  }

}
