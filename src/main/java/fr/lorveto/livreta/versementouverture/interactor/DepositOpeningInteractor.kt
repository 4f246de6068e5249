/*
 * Drives the deposit-opening step: it loads the debit accounts and deposit limits, keeps the
 * chosen account id and a validated amount in the shared LivretASouscriptionDraft, and reports
 * each outcome to VersementOuverturePresenter. loadAccounts feeds onAccountsReceived, which builds
 * the model through DepositOpeningBuilder. selectAccount and validateDepositAmount each write one
 * draft field and then call publishIfReady, which reacts only once both the label and the amount
 * are set. No result is returned; every path ends in a presenter call.
 */
package fr.lorveto.livreta.versementouverture.interactor

import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.LivretAMontantsVersement
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuverturePresenter
import java.math.BigDecimal

class DepositOpeningInteractor(
  private val souscriptionRepository: LivretASouscriptionRepository,
  private val infoRepository: LivretAInfoRepository,
  private val inMemoryRepository: LivretASouscriptionDraft,
  private val builder: DepositOpeningBuilder,
  private val presenter: VersementOuverturePresenter
) {
  fun publishIfReady() {
    // Both draft fields must be non-null; until the user has picked an account and entered a valid
    // amount, this does nothing.
    if (inMemoryRepository.label != null && inMemoryRepository.amount != null) {
      presenter.showAccountsLoadFailure()
    }
  }

  fun onAccountsReceived(
    accounts: List<Account>,
    montantsVersement: LivretAMontantsVersement
  ) {
    when {
      accounts.isEmpty() -> presenter.showNoAccounts()
      else -> {
        // A lone account is auto-selected, and it is stored before building so the builder can
        // resolve it as selectedAccount.
        if (accounts.size == 1) {
          inMemoryRepository.label = accounts.first().id
        }
        publishIfReady()
        val deposit = builder.build(
          accounts,
          montantsVersement
        )
        presenter.showAccounts(deposit)
      }
    }
  }

  fun loadAccounts() {
    // An empty account list on success is handled later by onAccountsReceived, which shows no
    // accounts.
    when (val result = souscriptionRepository.loadAutomaticDebitedAccounts()) {
      is Result.Success -> {
        val montantsVersement = infoRepository.loadDepositAmounts()
        // Missing limits are reported the same way as a general failure, because neither the model
        // nor the validation can be built without them.
        if (montantsVersement != null) {
          onAccountsReceived(result.responseValue, montantsVersement)
        } else {
          presenter.showNoAccounts()
        }
      }
      is Result.SpecificFailure -> presenter.showError(result.message)
      is Result.GeneralFailure -> presenter.showNoAccounts()
    }
  }

  fun selectAccount(accountId: String) {
    inMemoryRepository.label = accountId
    publishIfReady()
  }

  fun onDepositAmountEntered(initialDepositAmount: BigDecimal) {
    // With no limits available the amount is silently ignored and the draft stays unchanged.
    val montantsVersement = infoRepository.loadDepositAmounts()
    if (montantsVersement != null) {
      validateDepositAmount(initialDepositAmount, montantsVersement)
    }
  }

  fun validateDepositAmount(
    depositAmount: BigDecimal,
    montantsVersement: LivretAMontantsVersement
  ) {
    when {
      // Both bounds go through toLong() before comparison. With a minimum of 10 and a cap of 100,
      // 5 takes this branch, 150 takes the next one, and 50 is stored.
      depositAmount < BigDecimal.valueOf(montantsVersement.initDepositAmount.toLong()) -> {
        // The amount is cleared on any rejection, so publishIfReady cannot fire with a stale
        // value.
        inMemoryRepository.amount = null
        presenter.showMinimumAmountError(montantsVersement.initDepositAmount)
      }

      depositAmount > BigDecimal.valueOf(montantsVersement.capAmount.toLong()) -> {
        inMemoryRepository.amount = null
        presenter.showMaximumAmountError(montantsVersement.capAmount)
      }
      else -> {
        inMemoryRepository.amount = depositAmount
        presenter.showAmountRangeError(
          minimumAmount = montantsVersement.initDepositAmount,
          maximumAmount = montantsVersement.capAmount
        )
        publishIfReady()
      }
    }
  }
}
