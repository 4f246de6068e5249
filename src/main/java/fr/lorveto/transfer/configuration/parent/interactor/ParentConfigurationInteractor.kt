/*
 * Drives a transfer configuration screen by choosing debit and credit accounts from repository and
 * interactor data, saving the chosen ids and form defaults in in-memory stores, and telling
 * presenters what to show or where to go. initialize and loadSavedOrDefault run through
 * loadAccounts and applyDebitAccount into applyCreditAccount, which resets the form and calls
 * refreshConfiguration. refreshConfiguration then either submits or navigates. submitConfiguration
 * sends external credit accounts through the route mapper and stores foreign results before the
 * amount step. Missing lists or accounts that cannot be found end in showContent, while empty
 * lists only stop the progress.
 */
package fr.lorveto.transfer.configuration.parent.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferResult
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteConfigurationBase
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter
import fr.lorveto.transfer.configuration.parent.CreditAccountPresenter
import fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter
import fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountPresenter
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigationPresenter
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferTypeStore
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount
import java.math.BigDecimal
import org.threeten.bp.Clock

/**
 * Keeps no state of its own: selected ids, form values and the unit flag live in the injected
 * stores, so the order of calls decides what each method reads.
 */
class ParentConfigurationInteractor(

    private val initRepository: TransferInitRepository,
    private val routeFacade: TransferRouteMapper,
    private val debitAccountPresenter: DebitAccountPresenter,
    private val creditAccountPresenter: CreditAccountPresenter,
    private val transferTypePresenter: ConfigurationNavigationPresenter,
    private val transferConfigurationPresenter: TransferRoutePresenter,
    private val internationalTransferPresenter: DeviceLayoutPresenter,
    private val configurationInMemoryRepository: TransferFormData,
    private val additionalDataInMemoryRepository: InMemoryAdditionalDataRepository,
    private val transferTypeInMemoryRepository: TransferTypeStore,
    private val internationalConfigurationInMemoryRepository: InternationalTransferState,
    private val creditAccountsInteractor: AccountListProvider,
    private val initializationInteractor: ConfigurationInitializer,
    private val internationalTransferAccessInteractor: FeatureFlagRouter,
    private val clock: Clock

) {

    /**
     * When isConfirmedWithoutSave is false and the type is already unit or either account forbids
     * permanent transfers, it forces unit and submits; otherwise it navigates to the debit
     * accounts. For example, both accounts allowing permanent transfers with a non-unit type leads
     * to navigation, and onConfirmWithoutSave passes true, so it always navigates once both
     * accounts are found.
     */
    fun refreshConfiguration(isConfirmedWithoutSave: Boolean = false) {
        val selectedDebitAccount = debitAccounts?.let(::getSavedDebitAccount)
        val selectedCreditAccount = transferDestinations?.let(::getSavedOrDefaultCreditAccount)
        if (selectedCreditAccount == null || selectedDebitAccount == null) {
            transferConfigurationPresenter.showContent()
            return
        }

        val isPermanentTransfer =
            selectedCreditAccount.permanentTransferAllowed && selectedDebitAccount.permanentTransferAllowed

        if (!isConfirmedWithoutSave && (transferTypeInMemoryRepository.currentTransferTypeIsUnit || !isPermanentTransfer)) {
            transferTypeInMemoryRepository.currentTransferTypeIsUnit = true
            submitConfiguration()
        } else {
            transferTypePresenter.navigateToDebitAccounts()
        }
    }

    /**
     * Unlike refreshConfiguration, it searches allAccounts rather than transferDestinations,
     * falling back to defaultCreditAccount when the saved id matches no accountId.
     */
    fun submitConfiguration() {
        val selectedDebitAccount = debitAccounts?.let(::getSavedDebitAccount)
        val selectedCreditAccount = allAccounts?.let {
            getSavedCreditAccount(it) ?: defaultCreditAccount(it)
        }
        if (selectedDebitAccount == null || selectedCreditAccount == null) {
            transferConfigurationPresenter.showContent()
            return
        }

        // Internal accounts skip the route lookup and go straight to the summary.
        when(selectedCreditAccount) {
            is CreditAccount.InternalAccount -> {
                transferTypePresenter.navigateToSummary()
            }
            else -> {
                // The debit side of the route always uses the euro code; the credit side uses the
                // external account's own currency.
                val route = TransferRouteConfigurationBase.TransferRouteConfiguration(
                    selectedDebitAccount.accountId,
                    Currency.EURO.code,
                    selectedCreditAccount.accountId,
                    (selectedCreditAccount as CreditAccount.ExternalAccount).currency.code
                )

                val transferRouteFacadeResponse = routeFacade.mapRoute(route)

                // Only a foreign result is stored before the amount step; a non-foreign result
                // navigates back and a failure shows the mapper's exception.
                when (transferRouteFacadeResponse) {
                    is TransferResult.ForeignTransfer -> {
                        storeRouteConfiguration(transferRouteFacadeResponse, selectedCreditAccount)
                        transferTypePresenter.navigateToAmount()
                    }
                    is TransferResult.NotForeignTransfer -> transferTypePresenter.navigateBack()
                    is TransferResult.Failure -> transferConfigurationPresenter.displayError(transferRouteFacadeResponse.exception)
                }
            }
        }
    }

    /**
     * The flag passed to DebitAccountResponse is true only when there is more than one debit
     * account, so a list of one gives false.
     */
    private fun applyDebitAccount(
        selectDebitAccount: (List<DebitAccount>) -> DebitAccount?,
        selectCreditAccount: (List<CreditAccount>) -> CreditAccount?,
        debitAccounts: List<DebitAccount>
    ) {
        val mostRelevantAccount = selectDebitAccount(debitAccounts)
        if (mostRelevantAccount == null) {
            transferConfigurationPresenter.showContent()
        } else {
            configurationInMemoryRepository.debitAccountId = mostRelevantAccount.accountId
            debitAccountPresenter.present(DebitAccountResponse(mostRelevantAccount, debitAccounts.size > 1))
            applyCreditAccount(selectCreditAccount)
        }
    }

    /**
     * NotInitialized loads accounts with the default selectors; Initialized only shows content and
     * leaves stored selections untouched.
     */
    fun initialize() {
        when (val result = initializationInteractor.initialize()) {
            ConfigurationInitializer.InitializationResult.NotInitialized -> {
                loadAccounts(::getDefaultDebitAccount, ::getDefaultCreditAccount)
            }
            is ConfigurationInitializer.InitializationResult.TransferInitializationError -> {
                transferConfigurationPresenter.displayError(result.exception)
            }
            ConfigurationInitializer.InitializationResult.Initialized -> {
                transferConfigurationPresenter.showContent()
            }
        }
    }

    /**
     * Passing true makes refreshConfiguration navigate without reading the flag cleared just
     * before.
     */
    fun onConfirmWithoutSave() {
        transferTypeInMemoryRepository.currentTransferTypeIsUnit = false
        refreshConfiguration(true)
    }

    /**
     * Setting the unit flag makes refreshConfiguration submit again whenever both accounts are
     * found.
     */
    fun onRetry() {
        transferTypeInMemoryRepository.currentTransferTypeIsUnit = true
        refreshConfiguration()
    }

    /**
     * Copies the foreign route response into the additional data store and the international
     * transfer state; the decimal count and country code come from the external account, not the
     * response.
     */
    private fun storeRouteConfiguration(
        transferResponse: TransferResult.ForeignTransfer,
        externalAccount: CreditAccount.ExternalAccount
    ) {
        additionalDataInMemoryRepository.additionalDataToDisplay = transferResponse.additionalData
        additionalDataInMemoryRepository.beneficiaryAdditionalData = transferResponse.beneficiaryAdditionalData

        internationalConfigurationInMemoryRepository.debitAmount = transferResponse.debitAmount
        internationalConfigurationInMemoryRepository.creditCurrency = transferResponse.creditCurrency
        internationalConfigurationInMemoryRepository.creditAmount = transferResponse.creditAmount
        internationalConfigurationInMemoryRepository.fees = transferResponse.exchangeRate
        internationalConfigurationInMemoryRepository.decimalCount = externalAccount.currency.decimalCount

        internationalConfigurationInMemoryRepository.routeCode = externalAccount.countryCode
        internationalConfigurationInMemoryRepository.beneficiaryName = transferResponse.routeCode
        internationalConfigurationInMemoryRepository.feeIncluded = transferResponse.isCountryCurrency
        internationalConfigurationInMemoryRepository.exchangeRate = transferResponse.fees
    }

    private fun loadAccounts(
        selectDebitAccount: (List<DebitAccount>) -> DebitAccount?,
        selectCreditAccount: (List<CreditAccount>) -> CreditAccount?
    ) {
        // Reading the getter once keeps the null check, the empty check and the apply step on the
        // same list.
        val debitAccounts = debitAccounts
        // The equality test against emptyList matches any empty list, which only stops loading
        // instead of showing content.
        if (debitAccounts == null) {
            transferConfigurationPresenter.showContent()
        } else if (debitAccounts == emptyList<DebitAccount>()) {
            transferConfigurationPresenter.stopLoading()
        } else {
            applyDebitAccount(selectDebitAccount, selectCreditAccount, debitAccounts)
        }
    }

    /**
     * Reapplies the credit account with the stored id, without a default fallback; if none
     * matches, the presenter just shows content.
     */
    fun applySavedCreditAccount() {
        applyCreditAccount(::getSavedCreditAccount)
    }

    fun loadSavedOrDefault() {
        loadAccounts(::getSavedDebitAccount, ::getSavedOrDefaultCreditAccount)
    }

    /**
     * Needs both the credit access and the transfer destinations; an empty destination list only
     * hides the credit progress.
     */
    private fun applyCreditAccount(selectCreditAccount: (List<CreditAccount>) -> CreditAccount?) {
        val creditAccess = initRepository.creditAccess
        val creditAccounts = transferDestinations
        if (creditAccess == null || creditAccounts == null) {
            transferConfigurationPresenter.showContent()
        } else {
            if (creditAccounts.isEmpty()) {
                creditAccountPresenter.hideProgress()
            } else {
                val mostRelevantAccount = selectCreditAccount(creditAccounts)
                if (mostRelevantAccount == null) {
                    transferConfigurationPresenter.showContent()
                } else {
                    if (mostRelevantAccount is CreditAccount.ExternalAccount) {
                        // IBANs outside FR/MC need international transfer access
                        val internationalCountries = listOf("FR", "MC")
                        val iban = mostRelevantAccount.iban
                        // The country is read from the first two IBAN characters; substring throws
                        // if the IBAN is shorter than two.
                        val ibanPrefix = iban.substring(0, 2)
                        if (!internationalCountries.contains(ibanPrefix) && !creditAccess.canAccessInter) {
                            internationalTransferPresenter.applyDeviceLayout()
                            // Only this unauthorized international case reaches the empty state,
                            // before the shared steps below run.
                            transferConfigurationPresenter.showEmptyState()
                        }
                    }
                    // Clears amount, date and reason on every credit selection and sets the unit
                    // flag, so the refreshConfiguration call below always takes its submit branch
                    // when both accounts are found.
                    resetConfigurationValues()
                    configurationInMemoryRepository.creditAccountId = mostRelevantAccount.accountId
                    creditAccountPresenter.present(CreditAccountResponse(mostRelevantAccount, creditAccounts.size > 1))
                    refreshConfiguration()
                }
            }
        }
    }

    /**
     * Navigates back only when both the saved debit account and a saved or default credit account
     * exist.
     */
    fun validateSelection() {
        val selectedDebitAccount = debitAccounts?.let(::getSavedDebitAccount)
        val availableCreditAccount = transferDestinations?.let(::getSavedOrDefaultCreditAccount)

        if (availableCreditAccount == null || selectedDebitAccount == null) {
            transferConfigurationPresenter.showContent()
        } else {
            transferTypePresenter.navigateBack()
        }
    }

    private fun getDefaultCreditAccount(accounts: List<CreditAccount>): CreditAccount? = accounts.firstOrNull()

    /**
     * For [A, B favourite] it returns B, for [A, B] with no favourite A, and for an empty list
     * null.
     */
    private fun getDefaultDebitAccount(debitAccounts: List<DebitAccount>): DebitAccount? =
        debitAccounts.firstOrNull { it.isFavoriteAccount } ?: debitAccounts.firstOrNull()

    /**
     * Returns null when the id stored by applyDebitAccount is not in the list.
     */
    private fun getSavedDebitAccount(debitAccounts: List<DebitAccount>): DebitAccount? =
        debitAccounts.firstOrNull { it.accountId == configurationInMemoryRepository.debitAccountId }

    private fun getSavedCreditAccount(creditAccounts: List<CreditAccount>): CreditAccount? =
        creditAccounts.firstOrNull { it.accountId == configurationInMemoryRepository.creditAccountId }

    private fun getSavedOrDefaultCreditAccount(accounts: List<CreditAccount>): CreditAccount? {
        return getSavedCreditAccount(accounts) ?: getDefaultCreditAccount(accounts)
    }

    /**
     * Compares each account's iban with the stored credit account id.
     */
    private fun defaultCreditAccount(accounts: List<CreditAccount>): CreditAccount? =
        accounts.firstOrNull { it.iban == configurationInMemoryRepository.creditAccountId }

    fun resetConfigurationValues() {
        configurationInMemoryRepository.amount = BigDecimal.ZERO
        // The default date is today as given by the injected clock.
        val defaultDate = org.threeten.bp.LocalDate.now(clock)
        configurationInMemoryRepository.transferDate = defaultDate
        configurationInMemoryRepository.reason = ""
        transferTypeInMemoryRepository.currentTransferTypeIsUnit = true
    }

    /**
     * These getters re-read their source on every access, so each method sees current data rather
     * than a cached copy.
     */
    private val debitAccounts: List<DebitAccount>?
        get() = initRepository.debitAccounts

    internal val transferDestinations: List<CreditAccount>?
        get() = creditAccountsInteractor.getTransferDestinations()

    internal val allAccounts: List<CreditAccount>?
        get() = creditAccountsInteractor.allCreditAccounts

    /**
     * Only delegates to the feature-flag router; nothing here reads an outcome.
     */
    fun startAccessCheck() {
        internationalTransferAccessInteractor.routeByFeatureFlag()
    }

    companion object
}
