/*
 * Drives a transfer's account selection. It reads debit accounts, credit accounts and
 * beneficiaries from TransferInitRepository, orders them with the nested comparators and passes
 * them to AccountSelectorPresenter. It also writes the chosen debit and credit ids into the shared
 * TransferFormData. The stored debit id feeds back into later loads: it picks the debit account
 * and is removed from the credit list. Picking an external beneficiary can stop on an IBAN-country
 * check or a route failure, or be handed to BeneficiaryActivationInteractor.
 */
package fr.lorveto.transfer.configuration.accountselector.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorPresenter
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferResult
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteConfigurationBase
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount

class AccountSelectorInteractor(
    private val repository: TransferInitRepository,
    private val routeFacade: TransferRouteMapper,
    private val creditAccountsInteractor: AccountListProvider,
    private val presenter: AccountSelectorPresenter,
    private val inMemoryRepository: TransferFormData,
    private val transferAccountSelectorBeneficiaryActivationDelegateInteractor: BeneficiaryActivationInteractor
) {

    /**
     * All three sources must be non-null. If beneficiaries are null, even an internal-only list is
     * replaced by showNoCreditAccounts.
     */
    fun loadAccountSelection() {
        val debitAccount: DebitAccount? =
            repository.debitAccounts?.find { debitAccount ->
                debitAccount.accountId == inMemoryRepository.debitAccountId
            }

        // Removes the current debit account so it can't be picked as its own credit account, then
        // orders by familyType with the IBAN breaking ties.
        val creditAccountsMatchingRoutings =
            repository.creditAccounts
                ?.filter { it.accountId != inMemoryRepository.debitAccountId }
                ?.sortedWith(CreditAccountTieBreakComparator(CreditAccountSortComparator()))

        val sortedBeneficiaries = repository.creditBeneficiaries?.sortedWith(AccountNameComparator())

        if (debitAccount != null && creditAccountsMatchingRoutings != null && sortedBeneficiaries != null) {
            // Beneficiaries are appended after the internal accounts only when the debit account
            // can target external accounts.
            if(debitAccount.canTargetExternalAccount){
                presenter.loadCreditAccounts(creditAccountsMatchingRoutings + sortedBeneficiaries, inMemoryRepository.creditAccountId)
            } else {
                presenter.loadCreditAccounts(creditAccountsMatchingRoutings, inMemoryRepository.creditAccountId)
            }
        } else {
            presenter.showNoCreditAccounts()
        }
    }

    /**
     * Orders by familyType, then maskedIban. A null list falls back to showNoCreditAccounts.
     */
    fun loadDebitAccounts() {
        repository.debitAccounts?.sortedWith(DebitAccountTieBreakComparator(DebitAccountOrderComparator()))
            ?.let {
                presenter.showDebitAccounts(accounts = it, selectedDebitAccountId = inMemoryRepository.debitAccountId)
            } ?: presenter.showNoCreditAccounts()
    }

    /**
     * The credit account is looked up in AccountListProvider, not TransferInitRepository. A
     * missing access object, debit account or credit account ends the selection with
     * showNoCreditAccounts, and nothing is stored.
     */
    fun selectCreditAccount(accountId: String) {
        val remoteAccess = repository.creditAccess
        val debitAccount: DebitAccount? = repository.debitAccounts?.find { debitAccount ->
            debitAccount.accountId == inMemoryRepository.debitAccountId
        }
        val creditAccount: CreditAccount? = creditAccountsInteractor.allCreditAccounts?.find {
            it.accountId == accountId
        }

        if (remoteAccess == null || debitAccount == null || creditAccount == null) {
            presenter.showNoCreditAccounts()
            return
        }
        if (creditAccount is CreditAccount.ExternalAccount) {
            when (creditAccount.status) {
                BeneficiaryStatus.ACTIVATED -> {
                    // IBAN country codes accepted without international transfer access
                    val isRegionalLanguage = listOf("FR", "MC").contains(creditAccount.iban.substring(0, 2))

                    // An IBAN starting "DE" gives false here. Without canAccessInter, the
                    // selection then stops at updateDeviceRestriction before any route is mapped.
                    if (!isRegionalLanguage && !remoteAccess.canAccessInter) {
                        presenter.updateDeviceRestriction()
                        return
                    }
                    // The debit side is always EURO, whatever the credit currency is.
                    val routeConfiguration = TransferRouteConfigurationBase.TransferRouteConfiguration(
                        debitAccount.accountId,
                        Currency.EURO.code,
                        creditAccount.accountId,
                        creditAccount.currency.code
                    )

                    // On failure the method returns before the credit id is stored, so the earlier
                    // choice stays in the form data.
                    when (val result = routeFacade.mapRoute(routeConfiguration)) {
                        is TransferResult.Failure -> {
                            presenter.showError(result.exception)
                            return
                        }
                        else -> {}
                    }

                    inMemoryRepository.creditAccountId = accountId
                    presenter.applyLanguage(isRegionalLanguage)
                    presenter.showNoAccountsMessage()

                }
                // Beneficiaries that are pending or to correct go to the activation interactor,
                // and nothing is stored. Other statuses are ignored.
                BeneficiaryStatus.PENDING, BeneficiaryStatus.TO_CORRECT -> {
                    transferAccountSelectorBeneficiaryActivationDelegateInteractor.selectBeneficiary(creditAccount.accountId)
                }
                else -> {}
            }
        } else {
            // Internal accounts skip the country and route checks and always pass true.
            inMemoryRepository.creditAccountId = accountId
            presenter.applyLanguage(true)
            presenter.showNoAccountsMessage()
        }
    }

    /**
     * Only the debit id changes, and any stored credit id is kept.
     */
    fun selectDebitAccount(accountId: String) {
        inMemoryRepository.debitAccountId = accountId
        presenter.showNoAccountsMessage()
    }

    /**
     * Compares names case-insensitively. "Zeta" and "alpha" become "zeta" and "alpha", so alpha
     * sorts first, where a plain comparison would put Zeta first.
     */
    internal class AccountNameComparator : Comparator<CreditAccount.ExternalAccount> {
        override fun compare(
            first: CreditAccount.ExternalAccount,
            second: CreditAccount.ExternalAccount
        ): Int = compareValues(first.accountName.lowercase(), second.accountName.lowercase())
    }

    /**
     * compareValues treats a null account or a null familyType as smaller than any value, so such
     * entries sort first.
     */
    internal class CreditAccountSortComparator : Comparator<CreditAccount.InternalAccount?> {
        override fun compare(first: CreditAccount.InternalAccount?, second: CreditAccount.InternalAccount?): Int {
            return compareValues(first?.familyType, second?.familyType)
        }
    }

    /**
     * Falls back to the IBAN only when the wrapped comparator reports a tie, for example between
     * two accounts of the same familyType.
     */
    internal class CreditAccountTieBreakComparator(private val comparator: Comparator<CreditAccount.InternalAccount?>) :
        Comparator<CreditAccount.InternalAccount?> {
        override fun compare(first: CreditAccount.InternalAccount?, second: CreditAccount.InternalAccount?): Int {
            val comparisonResult = comparator.compare(first, second)
            return if (comparisonResult == 0) {
                return compareValues(first?.iban, second?.iban)
            } else comparisonResult
        }
    }

    internal class DebitAccountOrderComparator : Comparator<DebitAccount?> {
        override fun compare(first: DebitAccount?, second: DebitAccount?): Int {
            return compareValues(first?.familyType, second?.familyType)
        }
    }

    /**
     * Uses the same tie-break pattern as the credit comparator, but on maskedIban.
     */
    internal class DebitAccountTieBreakComparator(private val comparator: Comparator<DebitAccount?>) :
        Comparator<DebitAccount?> {
        override fun compare(first: DebitAccount?, second: DebitAccount?): Int {
            val comparisonResult = comparator.compare(first, second)
            return if (comparisonResult == 0) {
                return compareValues(first?.maskedIban, second?.maskedIban)
            } else comparisonResult
        }
    }

    companion object
}
