/*
 * Turns debit and credit accounts into list items and pushes them to the AccountSelectorView,
 * along with loading, empty, error, device and language states. Each debit account becomes one
 * internal account item, marked selected when its id matches the given id. Credit accounts are
 * split by subtype. Internal ones go to showExternalAccounts under a balance header, and external
 * ones go to showCreditAccounts after the provider's generated items. Beneficiary status decides
 * each external item's badge, label, selectability and correction hint. The presenter holds only
 * its injected collaborators, so every call renders purely from its arguments.
 */
package fr.lorveto.transfer.configuration.accountselector.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.TransferResourceIds
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.configuration.accountselector.domain.AccountTypeMapper
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus.ACTIVATED
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus.BLOCKED
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus.PENDING
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus.TEMPORISED
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus.TO_CORRECT
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount

class AccountSelectorPresenter(private val view: AccountSelectorView,
                               private val accountNumberFormatter: MaskedNumberFormatter,
                               private val currencyFormatter: CurrencyFormatter,
                               private val ibanFormatter: IbanFormatter,
                               private val balanceFormatChecker: BalanceChecker,
                               private val deviceManager: DeviceInfoManager,
                               private val errorPresenter: TransferErrorHandler,
                               private val creditAccountHeaderGenerator: AccountItemsProvider,
                               private val resources: Resources) {

    fun showLoading() {
        view.displayLoading()
    }

    fun showNoAccountsMessage() {
        view.showNoAccountsMessage()
    }

    /**
     * The whole debit list is rendered in one call. Selection is an exact id match, so an id
     * absent from the list leaves no item selected.
     */
    fun showDebitAccounts(accounts: List<DebitAccount>,
                          selectedDebitAccountId: String) {
        view.showDebitAccounts(mapDebitAccounts(accounts, selectedDebitAccountId))
    }

    private fun mapDebitAccounts(accounts: List<DebitAccount>,
                                 selectedDebitAccountId: String): List<AccountListItem.InternalAccountViewModel> {
        // Balance is formatted and checked for sign. futureBalance stays null when
        // availableBalance is null, which lets the item omit it.
        return accounts.map { account ->
            AccountListItem.InternalAccountViewModel(
                    accountId = account.accountId,
                    accountName = account.accountHolderName,
                    maskedIban = accountNumberFormatter.formatWithPattern(account.maskedIban),
                    balance = currencyFormatter.formatCurrency(account.balance),
                    isBalancePositive = balanceFormatChecker.isPositiveBalance(account.balance),
                    futureBalance = account.availableBalance?.let { availableBalance ->
                        currencyFormatter.formatCurrency(availableBalance)
                    },
                   gradientAttrRes = AccountTypeMapper.fromFamilyType(account.familyType),
                    isSelectedAccount = account.accountId == selectedDebitAccountId)
        }
    }

    /**
     * This runs two independent passes, and each subtype list is shown only when it is non-empty.
     * An input with only external accounts never calls showExternalAccounts, and an empty input
     * calls neither view method. For example, two internal accounts and no external ones produce a
     * header, two items and the generated items, all sent through showExternalAccounts.
     */
    fun loadCreditAccounts(accounts: List<CreditAccount>, savedCreditAccount: String) {
        accounts.filterIsInstance<CreditAccount.InternalAccount>()
                .takeIf { it.isNotEmpty() }
                ?.let { balanceAccounts ->
                    mapBalanceAccounts(balanceAccounts, savedCreditAccount).apply {
                        // Without external accounts, the generated items follow the balance accounts
                        if (!accounts.any { it is CreditAccount.ExternalAccount }) {
                            // When external accounts exist, the generated items are placed ahead
                            // of them by mapCreditAccounts instead, so they appear exactly once
                            // whenever there is any credit account.
                            addAll(creditAccountHeaderGenerator.getAccountItems())
                        }
                        // Internal accounts go to showExternalAccounts. External beneficiaries go
                        // to showCreditAccounts below.
                        view.showExternalAccounts(this)
                    }
                }

        accounts.filterIsInstance<CreditAccount.ExternalAccount>()
                .takeIf { it.isNotEmpty() }
                ?.let { beneficiaries ->
                    view.showCreditAccounts(mapCreditAccounts(beneficiaries, savedCreditAccount))
                }
    }

    /**
     * The generated items come first, followed by one item per beneficiary in input order.
     */
    private fun mapCreditAccounts(accounts: List<CreditAccount.ExternalAccount>,
                                  savedCreditAccount: String
    ): MutableList<AccountListItem> {
        return mutableListOf<AccountListItem>()
                .apply {
                    addAll(creditAccountHeaderGenerator.getAccountItems())
                    accounts.forEach { account ->
                        add(mapCreditAccount(account, savedCreditAccount))
                    }
                }
    }

    /**
     * Status drives several fields. ACTIVATED hides the status, BLOCKED and TEMPORISED cannot be
     * selected, and only TO_CORRECT shows the correction text. For example, a PENDING beneficiary
     * shows the pending background and validation label but stays selectable.
     */
    private fun mapCreditAccount(account: CreditAccount.ExternalAccount,
                                 savedCreditAccount: String): AccountListItem.ExternalAccountViewModel {
        return AccountListItem.ExternalAccountViewModel(
                beneficiaryId = account.accountId,
                beneficiaryName = account.accountName,
                formattedIban = ibanFormatter.formatIban(account.iban),
                isSelectedAccount = account.accountId == savedCreditAccount,
                shouldShowStatus = account.status != ACTIVATED,
                statusBackgroundResId = getStatusIcon(account.status),
                statusLabel = getStatusMessage(account.status),
                canBeSelected = account.status !in listOf(BLOCKED, TEMPORISED),
                isCorrectBeneficiaryTextVisible = account.status == TO_CORRECT
        )
    }

    /**
     * The list always starts with the balance header, so an empty input would still yield one
     * item. loadCreditAccounts only calls this with a non-empty list.
     */
    private fun mapBalanceAccounts(accounts: List<CreditAccount.InternalAccount>,
                                   savedCreditAccount: String): MutableList<AccountListItem> {
        return mutableListOf<AccountListItem>().apply {
            add(AccountListItem.HeaderViewModel(TransferStringResources.transfer_new_header_balance))
            accounts.forEach { account ->
                add(mapBalanceAccount(account, savedCreditAccount))
            }
        }
    }

    /**
     * Unlike debit items, the masked number is built from the account's iban, and the name from
     * accountName.
     */
    private fun mapBalanceAccount(account: CreditAccount.InternalAccount,
                                  savedCreditAccount: String): AccountListItem.InternalAccountViewModel {
        return AccountListItem.InternalAccountViewModel(
                accountId = account.accountId,
                maskedIban = accountNumberFormatter.formatWithPattern(account.iban),
                accountName = account.accountName,
                balance = currencyFormatter.formatCurrency(account.balance),
                isBalancePositive = balanceFormatChecker.isPositiveBalance(account.balance),
                futureBalance = account.availableBalance?.let { availableBalance ->
                    currencyFormatter.formatCurrency(availableBalance)
                },
               gradientAttrRes = AccountTypeMapper.fromFamilyType(account.familyType),
                isSelectedAccount = account.accountId == savedCreditAccount
        )
    }

    /**
     * This when covers every status with no else branch, so a new status value fails to compile
     * until it is mapped here. PENDING and TO_CORRECT share the pending background.
     */
    private fun getStatusIcon(status: BeneficiaryStatus): Int? {
        return when (status) {
            ACTIVATED -> null
            BLOCKED -> TransferResourceIds.blockedStatusBackground
            TEMPORISED -> TransferResourceIds.temporisedStatusBackground
            PENDING -> TransferResourceIds.pendingStatusBackground
            TO_CORRECT -> TransferResourceIds.pendingStatusBackground
        }
    }

    /**
     * Returns null for ACTIVATED, matching shouldShowStatus being false. Every other status reads
     * its own string from resources.
     */
    private fun getStatusMessage(status: BeneficiaryStatus): String? {
        return when (status) {
            ACTIVATED -> null
            BLOCKED -> resources.getString(TransferStringResources.transfer_recipient_blocked)
            TEMPORISED -> resources.getString(TransferStringResources.transfer_new_deposit_pending)
            PENDING -> resources.getString(TransferStringResources.transfer_recipient_validation)
            TO_CORRECT -> resources.getString(TransferStringResources.transfer_new_correct_informations)
        }
    }

    fun openBeneficiary(beneficiaryId: String) {
        view.showBeneficiaryDetails(beneficiaryId)
    }

    fun showNoCreditAccounts() {
        view.showNoCreditAccounts()
    }

    /**
     * The restricted flag is the inverse of isTablet: non-tablet devices are restricted and
     * tablets are not.
     */
    fun updateDeviceRestriction() {
        view.setDeviceRestricted(!deviceManager.isTablet)
    }

    /**
     * The error handler turns the throwable into a display model before the view receives it.
     */
    fun showError(exception: Throwable) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    fun applyLanguage(isFrench: Boolean) {
        view.setFrenchLabels(isFrench)
    }
}
