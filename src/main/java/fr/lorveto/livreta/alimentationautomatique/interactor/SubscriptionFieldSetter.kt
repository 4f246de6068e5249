/*
 * Receives each edit from the automatic-feeding form, writes it into the shared draft and then
 * reruns the submit check so the button reflects the new state. Every setter changes the draft
 * before calling check, since check reads only the draft.
 */
package fr.lorveto.livreta.alimentationautomatique.interactor

import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class SubscriptionFieldSetter(
    private val inMemoryRepository: LivretASouscriptionDraft,
    private val setterInteractor: CheckFieldsInteractor,
    private val infoRepository: LivretAInfoRepository,
    private val presenter: AlimentationAutomatiqueViewPresenter) {

  fun setEnabled(enabled: Boolean) {
    inMemoryRepository.enabled = enabled
    setterInteractor.check()
  }

  fun setDepositAmount(initialDepositAmount: BigDecimal) {
    val montantsVersement = infoRepository.loadDepositAmounts()
    // When the deposit bounds cannot be loaded, the input is dropped: the draft keeps its old rate
    // and the submit state is not recomputed.
    if (montantsVersement != null) {
      setterInteractor.checkDepositAmount(initialDepositAmount, montantsVersement)
      setterInteractor.check()
    }
  }

  fun setDate(date: LocalDate) {
    inMemoryRepository.date = date
    presenter.showSelectedDate(date)
    setterInteractor.check()
  }

  fun setAccountId(accountId: String) {
    inMemoryRepository.reference = accountId
    setterInteractor.check()
  }

  fun setPeriodicity(periodicity: String) {
    inMemoryRepository.comment = periodicity
    setterInteractor.check()
  }

}
