/*
 * Assembles the deposit-opening screen model from the loaded accounts, the deposit limits and the
 * draft held in LivretASouscriptionDraft, resolving the chosen account by matching its id against
 * the draft's label.
 */
package fr.lorveto.livreta.versementouverture.interactor

import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.LivretAMontantsVersement
import fr.lorveto.livreta.common.domain.LivretAVersementOuverture
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft

class DepositOpeningBuilder(private val inMemoryRepository: LivretASouscriptionDraft) {

  fun build(
    accounts: List<Account>,
    montantsVersement: LivretAMontantsVersement
  ): LivretAVersementOuverture {
    // Yields null when no label is stored or no account id matches it, so the model then carries
    // no selected account.
    val selectedAccount = accounts.firstOrNull { it.id == inMemoryRepository.label }

    // The whole list is passed as the debit choices, whichever account is selected.
    return LivretAVersementOuverture(
      initialAmount = montantsVersement.initDepositAmount,
      capAmount = montantsVersement.capAmount,
      automaticDebitedAccounts = accounts,
      selectedAccount = selectedAccount,
      amount = inMemoryRepository.amount
    )
  }
}
