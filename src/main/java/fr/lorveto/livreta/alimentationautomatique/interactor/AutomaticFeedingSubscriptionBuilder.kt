/*
 * Assembles the response for the automatic-feeding screen by combining what the shared draft
 * already holds (enabled flag, rate, date) with the lists loaded for the subscription. The debited
 * account and payment frequency are resolved against the draft. A list of exactly one entry is
 * chosen and its key is written back to the draft, so later field checks see it as selected. A
 * longer list only returns the entry that matches the choice stored earlier.
 */
package fr.lorveto.livreta.alimentationautomatique.interactor

import fr.lorveto.livreta.alimentationautomatique.domain.AlimentationAutomatiqueResponse
import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.Frequency
import fr.lorveto.livreta.common.domain.LivretASouscriptionAlimentationAutomatique
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft

class AutomaticFeedingSubscriptionBuilder(private val inMemoryRepository: LivretASouscriptionDraft) {

  fun build(souscription: LivretASouscriptionAlimentationAutomatique): AlimentationAutomatiqueResponse {

    val isAutomaticFeedingSubscriptionEnabled = inMemoryRepository.enabled
    val inputAmount = inMemoryRepository.rate
    val startDate = inMemoryRepository.date

    // Both selections run before the response is built and may write to the draft; the full lists
    // are returned alongside the selections.
    val debitedAccount = selectDebitedAccount(souscription.debitedAccounts)
    val frequency = selectPaymentFrequency(souscription.paymentFrequencies)

    return AlimentationAutomatiqueResponse(isAutomaticFeedingSubscriptionEnabled,
        inputAmount,
        startDate,
        frequency,
        souscription.paymentFrequencies,
        debitedAccount,
        souscription.debitedAccounts)
  }

  // A single account is selected automatically and remembered; otherwise the previously chosen one is looked up
  private fun selectDebitedAccount(debitedAccounts: List<Account>): Account? {
    return if (debitedAccounts.size == 1) {
      val firstAccount = debitedAccounts.first()
      inMemoryRepository.reference = firstAccount.id
      firstAccount
    } else {
      // Returns null when nothing was stored yet, when the stored id is not in the list, or when
      // the list is empty.
      debitedAccounts.firstOrNull { it.id == inMemoryRepository.reference }
    }
  }

  // A single frequency is selected automatically and remembered; otherwise the previously chosen one is looked up
  private fun selectPaymentFrequency(paymentFrequencies: List<Frequency>): Frequency? {
    return if (paymentFrequencies.size == 1) {
      val firstFrequency = paymentFrequencies.first()
      inMemoryRepository.comment = firstFrequency.key
      firstFrequency
    } else {
      // Same rule as for accounts: null when no stored key matches, including for an empty list.
      paymentFrequencies.firstOrNull { it.key == inMemoryRepository.comment }
    }
  }

}
