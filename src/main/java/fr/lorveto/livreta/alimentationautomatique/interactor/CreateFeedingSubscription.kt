/*
 * Loads the automatic-feeding subscription data, turns it into a screen response and hands exactly
 * one result to the presenter on each call of execute. A success is kept only when deposit amounts
 * are available and both the payment frequencies and the debited accounts are non-empty; otherwise
 * it becomes a general failure. Repository failures are rewrapped with the response type, and a
 * specific failure keeps its message.
 */
package fr.lorveto.livreta.alimentationautomatique.interactor

import fr.lorveto.livreta.alimentationautomatique.domain.AlimentationAutomatiqueResponse
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter
import fr.lorveto.livreta.common.domain.LivretASouscriptionAlimentationAutomatique
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result

class CreateFeedingSubscription(
    private val repository: LivretASouscriptionRepository,
    private val livretAInfoRepository: LivretAInfoRepository,
    private val builder: AutomaticFeedingSubscriptionBuilder,
    private val checkFieldsInteractor: CheckFieldsInteractor,
    private val presenter: AlimentationAutomatiqueViewPresenter) {

  fun execute() {
    val souscription = repository.loadAlimentationAutomatique()
    val subscriptionResult = when (souscription) {

      is Result.Success -> {
        buildSubscription(souscription)
      }

      is Result.SpecificFailure -> Result.SpecificFailure<AlimentationAutomatiqueResponse>(souscription.message)
      is Result.GeneralFailure -> Result.GeneralFailure<AlimentationAutomatiqueResponse>()
    }
    presenter.presentResponse(subscriptionResult)
  }

  private fun buildSubscription(souscription: Result.Success<LivretASouscriptionAlimentationAutomatique>): Result<AlimentationAutomatiqueResponse> {
    // Only checked for null here; the amounts themselves are not passed to the builder.
    val depositAmounts = livretAInfoRepository.loadDepositAmounts()

    return if (depositAmounts != null
        && souscription.responseValue.paymentFrequencies.isNotEmpty()
        && souscription.responseValue.debitedAccounts.isNotEmpty()) {

      val response = builder.build(souscription.responseValue)

      // Sets the initial submit state from the draft as it stands after build() may auto-select a
      // lone account or frequency.
      checkFieldsInteractor.check()

      Result.Success(response)
    } else {
      Result.GeneralFailure()
    }
  }

}
