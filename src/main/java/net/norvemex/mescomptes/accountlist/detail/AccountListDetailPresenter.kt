/*
 * Drives the account-list detail screen by reading groupings, balances, owners and warning
 * statuses from an AccountsInteractor and forwarding what to show or open to an
 * AccountListPresenter. The isOtherOrPro flag is set only by updateAccountType, and selectedOwner
 * is set by selectAccountOwner. The later loading and routing calls read both values, so they act
 * on whatever category and owner were last set. Most loading paths end in showAccounts, which
 * picks its balance and grouping calls from the AccountType filter. Feature flags gate
 * aggregation, bank refresh, the life-insurance hub, DSP2 error handling and the trading-app
 * routes.
 */
package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightBankLoader
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.android.common.bourse.TradingAppInstalledChecker
import fr.lorveto.celebrus.udc.infrastructure.BannerDisplayModel
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountWarning
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.UnsupportedAccountException
import fr.lorveto.comptes.interactors.WrappedException
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.user.AccountType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal

/**
 * Takes two AccountsInteractor instances: detailInteractorDelegate serves all data calls, and
 * aggregationAccountListHelper is used only for the view mode in defaultFilter.
 */
class AccountListDetailPresenter(
    private val presenter: AccountListPresenter,
    private val detailInteractorDelegate: AccountsInteractor,
    private val aggregationAccountListHelper: AccountsInteractor,
    private val infosClientRepository: AuthenticationRepository,
    private val specificBankInteractor: BudgetInsightBankLoader,
    private val inMemoryAggregationRepository: CredentialsState,
    private val featureFlipper: FeatureFlipper,
    private val c2InstallChecker: TradingAppInstalledChecker
) {

    /**
     * True when the last updateAccountType got OTHER or PRO; it switches defaultFilter to
     * INTERNAL_ACCOUNT_BY_FAMILY and turns off aggregation, bank refresh and the aggregation page.
     */
    private var isOtherOrPro = false
    /**
     * Owner the list is narrowed to; null means no owner is selected and is passed on as null to
     * the interactor and the owner filter.
     */
    var selectedOwner: AccountOwner? = null

    /**
     * Only refreshAccounts reads or changes this counter, so the cache is cleared at most twice
     * over the presenter's life.
     */
    private var refreshAttempts = 0

    /**
     * Shows a spinner, loads totals and grouped accounts for the filter and hands them to the
     * presenter. A WrappedException goes to showAggregationError with its base exception and a
     * NetworkException to showError; hideSpinner runs after success or either caught error.
     */
    fun showAccounts(type: AccountCategory, owner: AccountOwner?, filter: AccountType = defaultFilter()) {
        presenter.showSpinner()
        try {

            // Both totals start null and CommonDisplayAccounts is built with those nulls; the
            // computed values are written onto it after the when.
            var totalCredits: BigDecimal? = null
            var totalAssets: BigDecimal? = null
            val displayAccounts: DisplayAccounts

            val hasDebitAccounts = detailInteractorDelegate.hasDebitAccounts(type, owner)
            val hasCreditAccounts = detailInteractorDelegate.hasCreditAccounts(type, owner)
            val commonDisplayAccounts = CommonDisplayAccounts(type,
                owner,
                hasDebitAccounts,
                totalCredits,
                hasCreditAccounts,
                totalAssets,
                isAggregationEnabled())

            // By family and by bank both use getDebitBalance and getCreditBalance, while
            // internal-by-family uses the per-owner sums and groups by kind code.
            when (filter) {
                AccountType.ACCOUNT_BY_FAMILY -> {
                    // An UnsupportedAccountException leaves that total null instead of failing the
                    // whole list.
                    totalCredits = try {
                        detailInteractorDelegate.getDebitBalance(type, owner)
                    } catch (e: UnsupportedAccountException) {
                        null
                    }
                    totalAssets = try {
                        detailInteractorDelegate.getCreditBalance(type, owner)
                    } catch (e: UnsupportedAccountException) {
                        null
                    }
                    displayAccounts = DisplayAccounts.DisplayAccountsByFamily(commonDisplayAccounts,
                        detailInteractorDelegate.groupAccountsByKind(type, owner))
                }
                AccountType.INTERNAL_ACCOUNT_BY_FAMILY -> {
                    totalCredits = try {
                        detailInteractorDelegate.sumDebitBalanceByOwner(type, owner)
                    } catch (e: UnsupportedAccountException) {
                        null
                    }
                    totalAssets = try {
                        detailInteractorDelegate.sumCreditBalanceByOwner(type, owner)
                    } catch (e: UnsupportedAccountException) {
                        null
                    }
                    displayAccounts = DisplayAccounts.DisplayInternalAccountByFamily(commonDisplayAccounts,
                        detailInteractorDelegate.groupAccountsByKindCode(type, owner))
                }
                AccountType.ACCOUNT_BY_BANK -> {
                    totalCredits = try {
                        detailInteractorDelegate.getDebitBalance(type, owner)
                    } catch (e: UnsupportedAccountException) {
                        null
                    }
                    totalAssets = try {
                        detailInteractorDelegate.getCreditBalance(type, owner)
                    } catch (e: UnsupportedAccountException) {
                        null
                    }
                    displayAccounts = DisplayAccounts.DisplayAccountsByBank(commonDisplayAccounts,
                        detailInteractorDelegate.groupAccountsByBank(type, owner))
                }
            }

            // Credits and assets are filled in once the branch has computed them, before the
            // presenter receives displayAccounts.
            commonDisplayAccounts.apply {
                credits = totalCredits
                assets = totalAssets
            }

            // Runs on every successful load, so a selectAccountOwner call updates the owner filter
            // twice.
            updateOwnerFilter(type)
            presenter.displayAccounts(displayAccounts)

        } catch (wrapped: WrappedException) {
            presenter.showAggregationError(wrapped.baseException)
        } catch (e: NetworkException) {
            presenter.showError(e)
        }
        presenter.hideSpinner()
    }

    /**
     * Returns true only if the aggregation flag is on, the interactor has aggregation, the
     * category is neither PRO nor other-or-pro, and the default filter is not
     * INTERNAL_ACCOUNT_BY_FAMILY. setBankRefresh is called only when the aggregation part holds,
     * otherwise the presenter is not told anything.
     */
    private fun updateBankRefresh(type: AccountCategory): Boolean {
        val isAggregationEnabled = featureFlipper.isEnabled(FeatureFlag.AGGREGATION) &&
            detailInteractorDelegate.hasAggregation() &&
            type !== AccountCategory.PRO &&
            !isOtherOrPro

        var bankRefreshEnabled = false
        if (isAggregationEnabled) {
            bankRefreshEnabled = defaultFilter() != AccountType.INTERNAL_ACCOUNT_BY_FAMILY
            presenter.setBankRefresh(bankRefreshEnabled)
        }

        return bankRefreshEnabled
    }

    /**
     * Opens the aggregation page when the flag resolves to DISABLED outside other-or-pro
     * categories; returning true makes updateAccountType skip the aggregated accounts.
     */
    fun handleAggregationDisabled(): Boolean {
        val state = featureFlipper.resolveState(FeatureFlag.AGGREGATION)
        val aggregationDisabled = state == FeatureState.DISABLED
        if (aggregationDisabled && !isOtherOrPro) {
            presenter.onAggregationPageOpened()
            return true
        }
        return false
    }

    /**
     * If getOwnerAccount itself throws, selectedOwner keeps its previous value; any
     * NetworkException is shown as an error.
     */
    fun selectAccountOwner(accountId: String?, type: AccountCategory) {
        try {
            selectedOwner = detailInteractorDelegate.getOwnerAccount(accountId)
            updateOwnerFilter(type)
            showAccounts(type, selectedOwner)
        } catch (e: NetworkException) {
            presenter.showError(e)
        }
    }

    /**
     * Routes a tap on an account by the warning status the interactor returns for it. A
     * NoSuchElementException ends the call with nothing shown, and a NetworkException is shown as
     * an error.
     */
    fun handleAccountWarning(accountId: String, type: AccountCategory, hasAccountStocks: Boolean) {
        try {
            detailInteractorDelegate.getAccountStatus(accountId, type).run {
                when (this) {
                    AccountWarning.ROP -> {
                        openBourse(hasAccountStocks, accountId)
                    }
                    AccountWarning.ASSURANCE -> {
                        // With the life-insurance hub flag the account opens for renaming with its
                        // number and product label, otherwise its history opens.
                        if (featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE_HUB)) {
                            presenter.openAccountRename(
                                accountId,
                                detailInteractorDelegate.getAccountById(accountId).accountNumber,
                                detailInteractorDelegate.getAccountById(accountId).productLabel
                            )
                        } else {
                            presenter.openAccountHistory(accountId)
                        }
                    }
                    // AGGREGATED passes isAccountInAlert as false, while
                    // AGGREGATED_WITH_OPERATIONS leaves that argument out.
                    AccountWarning.AGGREGATED -> presenter.openAccountDetail(
                        accountId = accountId,
                        isAggregated = true,
                        isAccountInAlert = false
                    )
                    AccountWarning.AGGREGATED_WITH_OPERATIONS -> presenter.openAccountDetail(
                        accountId = accountId,
                        isAggregated = true
                    )
                    AccountWarning.RENEW_SCA_AUTHENTICATION -> {
                        // With DSP2 error handling the bank's accounts open only when both the
                        // numeric id and the owner name resolve, and nothing opens if either is
                        // null; without the flag bank selection opens.
                        if (featureFlipper.isEnabled(FeatureFlag.AGGREGATION_ERRORS_DSP2)) {
                            val bankId = detailInteractorDelegate.getAccountNumericId(accountId)?.toInt()
                            if (bankId != null) {
                                val bankName = detailInteractorDelegate.getAccountOwnerName(accountId)
                                if (bankName != null) {
                                    presenter.openBankAccounts(bankId, bankName)
                                }
                            }
                        } else {
                            presenter.openBankSelection()
                        }
                    }
                    AccountWarning.RENEW_WEBAUTH_AUTHENTICATION -> {
                        // Same checks as the SCA case, but the bank details screen opens.
                        if (featureFlipper.isEnabled(FeatureFlag.AGGREGATION_ERRORS_DSP2)) {
                            val bankId = detailInteractorDelegate.getAccountNumericId(accountId)?.toInt()
                            if (bankId != null) {
                                val bankName = detailInteractorDelegate.getAccountOwnerName(accountId)
                                if (bankName != null) {
                                    presenter.openBankDetails(bankId, bankName)
                                }
                            }
                        } else {
                            presenter.openBankSelection()
                        }
                    }
                    AccountWarning.SYNC_ERROR -> {
                        // The owner name is passed even when it is null.
                        presenter.selectBankFilter(detailInteractorDelegate.getAccountOwnerName(accountId))
                    }
                    AccountWarning.EXPIRED_PASSWORD -> {
                        // Nothing happens when the account has no owner name.
                        detailInteractorDelegate.getAccountOwnerName(accountId)?.let { bankName ->
                            presenter.deleteBank(bankName)
                        }
                    }
                    AccountWarning.NEED_INFORMATION -> {
                        presenter.showNeedInformationError(
                            detailInteractorDelegate.getAccountOwnerId(accountId),
                            detailInteractorDelegate.getAccountLabel(accountId)
                        )
                    }
                    AccountWarning.SECURITIES -> {
                        openSecuritiesAccount(hasAccountStocks, accountId)
                    }
                }
            }.exhaustive
        } catch (e: NoSuchElementException) {
        } catch (exception: NetworkException) {
            presenter.showError(exception)
        }
    }

    /**
     * True only when the aggregation flag is on, the category is not other-or-pro and
     * infosClientRepository reports the user as not authenticated.
     */
    fun isAggregationEnabled() =
        featureFlipper.isEnabled(FeatureFlag.AGGREGATION) && !isOtherOrPro && !infosClientRepository.isAuthenticated

    fun showAddAccountMenu(showExternalAccount: Boolean, type: AccountCategory?) {
        presenter.showAddAccountMenu(showExternalAccount, type, infosClientRepository.isAuthenticated)
    }

    /**
     * isOtherOrPro is set first because updateBankRefresh, handleAggregationDisabled and
     * defaultFilter all read it. For example, OTHER makes both checks return false, so
     * addAggregAccounts is false and loading goes through loadAccounts. A SessionException is
     * shown as an error.
     */
    fun updateAccountType(type: AccountCategory) {
        try {
            isOtherOrPro = type == AccountCategory.OTHER || type == AccountCategory.PRO

            val shouldRefreshAccounts = updateBankRefresh(type)
            val shouldGoAggregationPage = handleAggregationDisabled()
            loadAccountsForType(type, !isOtherOrPro && shouldRefreshAccounts && !shouldGoAggregationPage)
        } catch (e: SessionStore.SessionException) {
            presenter.showError(e)
        }
    }

    /**
     * Looks up the bank with its sources and does nothing for an unknown bankId. A found bank
     * fills the shared credentials state, with connectionId and decoupledRequired set, before
     * authentication starts.
     */
    fun authenticateBank(connectionId: Int, bankId: String) {
        val bank = specificBankInteractor.getBankWithSources(bankId)

        bank?.also {
            inMemoryAggregationRepository.initialize(bank, null, null)
            inMemoryAggregationRepository.connectionId = connectionId
            inMemoryAggregationRepository.decoupledRequired = true
            presenter.startBankAuthentication(bank.id, bank.label)
        }
    }

    /**
     * Same as authenticateBank, but the bank is loaded without sources and reconnection starts.
     */
    fun reconnectBank(connectionId: Int, bankId: String) {
        val bank = specificBankInteractor.getBankWithoutSources(bankId)

        bank?.also {
            inMemoryAggregationRepository.initialize(bank, null, null)
            inMemoryAggregationRepository.connectionId = connectionId
            inMemoryAggregationRepository.decoupledRequired = true
            presenter.startBankReconnection(bank.id, bank.label)
        }
    }

    /**
     * The loading indicator follows addAggregAccounts. When it is true the default filter is used;
     * otherwise loadAccounts may force the internal-by-family view.
     */
    fun loadAccountsForType(type: AccountCategory, addAggregAccounts: Boolean) {
        presenter.setLoadingVisible(addAggregAccounts)

        if (addAggregAccounts) {
            showAccounts(type, selectedOwner)
        } else {
            loadAccounts(type)
        }
    }

    fun showByBank(type: AccountCategory) {
        // The interactor's by-bank setting is changed before the list is redrawn.
        detailInteractorDelegate.updateFilterByBank(true)
        showAccounts(type, selectedOwner)
    }

    fun showByFamily(type: AccountCategory) {
        detailInteractorDelegate.updateFilterByBank(false)
        showAccounts(type, selectedOwner)
    }

    /**
     * With several owners the owner filter is shown with the selected owner's id, null when none
     * is selected; otherwise the presenter is asked to refresh.
     */
    fun updateOwnerFilter(type: AccountCategory) {
        if (detailInteractorDelegate.hasMultipleOwners(type)) {
            val owners: List<AccountOwner> = detailInteractorDelegate.getOwners(type)
            presenter.selectOwnerFilter(owners, selectedOwner?.id)
        } else {
            presenter.onRefresh()
        }
    }

    /**
     * When aggregation is available the internal-by-family filter is forced over the stored view
     * mode; otherwise defaultFilter decides.
     */
    fun loadAccounts(type: AccountCategory) {
        if (featureFlipper.isEnabled(FeatureFlag.AGGREGATION) && detailInteractorDelegate.hasAggregation()) {
            showAccounts(type, selectedOwner, AccountType.INTERNAL_ACCOUNT_BY_FAMILY)
        } else {
            showAccounts(type, selectedOwner)
        }
    }

    /**
     * Both market flags are required. A stock-holding account then goes to the trading app when
     * C2_BOURSE is on, and other accounts go to their settings; without both flags an empty error
     * is shown.
     */
    fun openSecuritiesAccount(hasStock: Boolean, accountId: String?) {
        if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA) && featureFlipper.isEnabled(FeatureFlag.MARKET_TRANSACTIONAL)) {
            if (featureFlipper.isEnabled(FeatureFlag.C2_BOURSE) && hasStock) {
                openBourseApp()
            } else {
                openAccountSettings(accountId)
            }
        } else {
            presenter.showEmptyError()
        }
    }

    /**
     * Stores the without-aggregation choice in the interactor, then reloads with the same flag.
     */
    fun updateWithoutAggregation(type: AccountCategory, addAggregAccounts: Boolean) {
        detailInteractorDelegate.updateFilterWithoutAggregation(addAggregAccounts)
        loadAccountsForType(type, addAggregAccounts)
    }

    fun openAccountSettings(accountId: String?) {
        val account = detailInteractorDelegate.getAccountById(accountId)
        // falls back to the product label when the user label is missing or blank
        val name = account.userLabel.takeIf { !it.isNullOrBlank() } ?: account.productLabel
        // A null accountId is passed on as an empty string.
        presenter.openAccountSettings(accountId.orEmpty(), name)
    }

    fun openBourseApp() {
        // When the trading app is missing the store redirection endpoint opens, otherwise the app
        // link opens.
        if (!c2InstallChecker.isTradingAppInstalled()) {
            presenter.openServiceSettings(ServiceEndpoint.C2_STORE_REDIRECTION)
        } else {
            presenter.openServiceDetail(ServiceEndpoint.C2_APPLINK_REDIRECT)
        }
    }

    /**
     * Used for ROP warnings. Stock-holding accounts open the trading app when C2_BOURSE is on;
     * otherwise the account detail opens as not aggregated.
     */
    fun openBourse(hasStock: Boolean, accountId: String?) {
        if (featureFlipper.isEnabled(FeatureFlag.C2_BOURSE) && hasStock) {
            openBourseApp()
        } else {
            openAccount(accountId, hasStock)
        }
    }

    /**
     * For example, the first and second calls clear the cache and leave refreshAttempts at 2, so
     * the third and later calls only reload; a NetworkException is shown.
     */
    fun refreshAccounts(type: AccountCategory) {
        try {
            // the aggregation cache is only cleared on the first two refreshes
            if (refreshAttempts < 2) {
                detailInteractorDelegate.cleanAggregationCache()
                refreshAttempts++
            }
            showAccounts(type, selectedOwner)
        } catch (e: NetworkException) {
            presenter.showError(e)
        }
    }

    /**
     * OTHER and PRO categories always get INTERNAL_ACCOUNT_BY_FAMILY; any other category takes its
     * view mode from aggregationAccountListHelper.
     */
    fun defaultFilter() = if (isOtherOrPro) {
        AccountType.INTERNAL_ACCOUNT_BY_FAMILY
    } else {
        aggregationAccountListHelper.getAccountViewMode()
    }

    /**
     * Opens the detail as not aggregated, and a null id becomes an empty string.
     */
    private fun openAccount(accountId: String?, hasStock: Boolean) {
        presenter.openAccountDetail(accountId.orEmpty(), false, hasStock)
    }

    fun setBanners(banners: List<BannerDisplayModel>) {
        presenter.setBanners(banners)
    }

    companion object {
        const val DEFAULT_LIMIT = 8
    }
}
