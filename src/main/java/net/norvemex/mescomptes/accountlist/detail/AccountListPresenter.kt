/*
 * Turns grouped raw accounts into header and cell display models for an account list screen, and
 * passes navigation and state requests on to two views. displayAccounts is the main path: it
 * branches on the DisplayAccounts variant, builds a HeaderDisplayModel from the shared totals and
 * owner, then builds family-grouped or bank-grouped cells. It raises one error alert when an
 * account is out of sync and hands header and cells to view.showAccountItems. Banners stored by
 * setBanners are copied for each build and inserted after the first family whose label contains
 * the banner's emplacement. Most other methods pass their arguments straight to view or
 * aggregationView.
 */
package net.norvemex.mescomptes.accountlist.detail

import android.content.res.Resources
import fr.lorveto.aggregation.infrastructure.android.dsp2budgetinsight.BudgetInsightSpecificBankDisplayModel
import fr.lorveto.android.common.account.displaymodel.AccountDisplayModel
import fr.lorveto.android.common.accountlist.OwnerNameFormatter
import fr.lorveto.celebrus.udc.infrastructure.BannerDisplayModel
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.account.SyncStatus
import fr.lorveto.shared.entity.offline.WeatherState
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.exhaustive
import java.io.NotActiveException
import java.math.BigDecimal
import java.text.Normalizer
import java.util.Locale
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.displaymodel.AccountListMenuAction
import net.norvemex.mescomptes.accountlist.displaymodel.AccountEmptyStateDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListAccountDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListCellModel
import net.norvemex.mescomptes.accountlist.displaymodel.BankDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CelebrusDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.EmptyDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.EmptyStateType
import net.norvemex.mescomptes.accountlist.displaymodel.FamilyDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.HeaderDisplayModel
import net.norvemex.mescomptes.main.ThemeResolver

/**
 * Presenter of account details page
 */
class AccountListPresenter(
    val view: AccountListDetailView,
    val aggregationView: AggregationAccountListDetailView,
    private val interactor: AccountsInteractor,
    private val resources: Resources,
    private val errorPresenter: ErrorProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val ownerPresenter: OwnerNameFormatter,
    private val themePicker: ThemeResolver,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val dateFormatter: DateFormatter,
    private val helper: AccountLabelResolver,
    val sessionRepository: SessionStore,
) {
    /**
     * Holds the banners from the last setBanners call. Each family build works on a mutable copy,
     * so banners consumed during one build are offered again on the next rebuild.
     */
    private var banners: List<BannerDisplayModel> = emptyList()

    /**
     * Folds the balance field (not currentBalance) of every account, starting from zero. For
     * example 100.50 and -20.00 give 80.50, and an empty list gives 0.
     */
    private fun sumBalances(accounts: List<RawAccount>): BigDecimal {
        return accounts.fold(BigDecimal.ZERO) { acc: BigDecimal, rawAccount -> acc + rawAccount.balance }
    }

    // region ----- Page Settings -----
    fun openAccountSettings(accountId: String, accountName: String) {
        view.showAccountSettings(accountId, accountName)
    }

    fun openServiceSettings(service: ServiceEndpoint) {
        view.openServiceSettings(service)
    }

    fun openAccountRename(accountId: String, accountName: String, label: String) {
        view.openAccountRename(accountId, label, accountName)
    }

    fun openServiceDetail(service: ServiceEndpoint) {
        view.openServiceDetail(service)
    }

    // endregion

    // region ----- Aggregation Pages -----
    fun openBankSelection() {
        aggregationView.showEmptyState()
    }

    fun openBankAccounts(bankIndex: Int, bankId: String) {
        aggregationView.showBankDetails(bankIndex, bankId)
    }

    fun openBankDetails(bankIndex: Int, bankId: String) {
        aggregationView.showBankError(bankIndex, bankId)
    }

    fun startBankAuthentication(
        bankId: String,
        bankLabel: String,
    ) {
        aggregationView.showDsp2Account(
            BudgetInsightSpecificBankDisplayModel(
                bankId,
                bankLabel,
            ),
        )
    }

    fun startBankReconnection(
        bankId: String,
        bankLabel: String,
    ) {
        aggregationView.showDsp2Status(
            BudgetInsightSpecificBankDisplayModel(
                bankId,
                bankLabel,
            ),
        )
    }

    fun showNeedInformationError(
        bankName: String?,
        errorMessage: String?,
    ) {
        // Uses the default resource message only when errorMessage is null. The result reads
        // "Title.\nMessage", with the title formatted around bankName.
        val message = errorMessage ?: resources.getString(R.string.aggreg_need_information_error_message)
        val errorTitle = resources.getString(R.string.aggreg_need_information_error_title, bankName)
        aggregationView.showAccountError("$errorTitle.\n$message")
    }

    fun selectOwnerFilter(
        owners: List<AccountOwner>,
        selectedFilter: String?,
    ) {
        // The list always starts with the all-accounts entry, which has a null id, followed by one
        // entry per owner in input order. Owner positions are therefore shifted by one.
        val selectedOptions = buildOwnerFilters(owners)
        // Finds the first entry whose formatted name equals selectedFilter, so duplicate names
        // resolve to the earliest one. With no match, index 0 (the all-accounts entry) is used.
        val selectedOwner = selectedOptions.indexOfFirst { it.name == selectedFilter }
        view.showOwnerFilters(selectedOptions, selectedOwner.takeIf { it != -1 } ?: 0)
    }

    fun selectBankFilter(bankName: String?) {
        aggregationView.showAccountMessage(bankName)
    }

    // endregion

    // region ----- Page Actions -----
    fun showAddAccountMenu(showBanksFilter: Boolean, accountType: AccountCategory?, isInverstisseurEligible: Boolean) {
        val menuActions = mutableListOf<AccountDisplayModel>()

        // ADD_ACCOUNT is offered only when the category is not PRO and isInverstisseurEligible is
        // false. For example, a PRO category with filters on gives FILTER_BY_BANK,
        // FILTER_BY_FAMILY, LOGOUT.
        if (accountType != AccountCategory.PRO && !isInverstisseurEligible) {
            menuActions.add(AccountListMenuAction.ADD_ACCOUNT)
        }

        // The bank and family filters are always added together, and LOGOUT always comes last.
        if (showBanksFilter) {
            menuActions.add(AccountListMenuAction.FILTER_BY_BANK)
            menuActions.add(AccountListMenuAction.FILTER_BY_FAMILY)
        }

        menuActions.add(AccountListMenuAction.LOGOUT)

        // Passes a new ArrayList copy, so the view does not share the local mutable list.
        view.showAccountList(ArrayList(menuActions))
    }

    fun openAccountDetail(
        accountId: String,
        isAggregated: Boolean,
        hasStock: Boolean = false,
        isAccountInAlert: Boolean = true,
    ) {
        // When callers omit the last two arguments, hasStock is false and isAccountInAlert is
        // true.
        view.openAccountDetail(accountId, isAggregated, hasStock, isAccountInAlert)
    }

    fun openAccountHistory(accountId: String) {
        view.openAccountHistory(accountId)
    }

    fun deleteBank(bankId: String) {
        aggregationView.showAccountDetails(bankId)
    }

    fun setBankRefresh(isLoading: Boolean) {
        aggregationView.setLoading(isLoading)
    }

    fun onAggregationPageOpened() {
        aggregationView.hideAccountList()
    }

    fun onRefresh() {
        view.refreshAccounts()
    }

    fun setBanners(banners: List<BannerDisplayModel>) {
        // Only stores the list. The banners show up in cells the next time displayAccounts builds
        // family items.
        this.banners = banners
    }

    fun setLoadingVisible(loadingVisible: Boolean) {
        view.setLoading(loadingVisible)
    }
    // endregion

    // region ----- Display Accounts -----
    fun addMatchingBanners(
        displayModels: MutableList<AccountListCellModel>,
        celebrusBanners: MutableList<BannerDisplayModel>,
        family: String,
    ) {
        // NFD splits accented letters into a base letter plus combining marks, and
        // DIACRITICS_REGEX then strips the marks, so "Épargne" becomes "Epargne".
        fun removeDiacritics(input: CharSequence): String {
            val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
            return normalized.replace(DIACRITICS_REGEX, "")
        }
        // Nothing to place, so the cell list is left untouched.
        if (celebrusBanners.isEmpty()) return
        // Normalizes and lowercases with Locale.ROOT, so the match does not depend on the device
        // locale.
        val famillyId = removeDiacritics(family).lowercase(Locale.ROOT)
        val toRemove = mutableListOf<BannerDisplayModel>()
        celebrusBanners.map { banner ->
            val emplacement = banner.emplacement?.let { removeDiacritics(it) }?.lowercase(Locale.ROOT)
            // A banner matches when its normalized emplacement is a substring of the normalized
            // family label. For example, "épargne" matches the family "Épargne disponible",
            // because "epargne disponible" contains "epargne". A null emplacement never matches.
            if(emplacement != null && famillyId.contains(emplacement)){
                displayModels.add(banner.toBannerDisplayModel())
                toRemove.add(banner)
            }
        }
        // Matched banners are removed only after the loop, so the list is not changed while it is
        // being traversed. Because they leave the shared copy, later families in the same build
        // cannot place them again.
        celebrusBanners.removeAll(toRemove)
    }

    /**
     * Copies each banner field one to one into a CelebrusDisplayModel cell.
     */
    private fun BannerDisplayModel.toBannerDisplayModel() =
            CelebrusDisplayModel(
                    message = this.message,
                    isCloseable = this.isCloseable,
                    pill = this.pill,
                    pillBackgroundColor = this.pillBackgroundColor,
                    backgroundImage = this.backgroundImage,
                    buttonLabel = this.buttonLabel,
                    buttonUrl = this.buttonUrl,
                    header = this.header,
                    description = this.description,
                    legalNotice = this.legalNotice,
                    trackingContent = this.trackingContent,
                    emplacement = this.emplacement,
            )

    private fun buildOwnerFilters(owners: List<AccountOwner>): List<OwnerDisplayModel> {
        return listOf<OwnerDisplayModel>(
                OwnerDisplayModel(
                        resources.getString(R.string.account_list_all_account_filter),
                        null,
                ),
            ) +
            owners.map {
                OwnerDisplayModel(
                    ownerPresenter.formatFullName(it),
                    it.id,
                )
            }
    }

    private fun buildCommonAccountsSummary(commonAccounts: CommonDisplayAccounts): HeaderDisplayModel {
        // Each amount shows "-" when its total is null or its has flag is false, while the
        // accessibility values are not gated by the flag and fall back to zero only on null. For
        // example, assets of 1200 with hasAssets false display "-" but announce 1200. With no
        // owner, the drawable is 0 and the name is empty.
        return HeaderDisplayModel(
            hasOwner = commonAccounts.owner != null,
            assets = commonAccounts.assets?.takeIf { commonAccounts.hasAssets }
                ?.let { currencyFormatter.formatCurrency(it) } ?: "-",
            assetsForAccessibility = commonAccounts.assets ?: BigDecimal.ZERO,
            credits = commonAccounts.credits?.takeIf { commonAccounts.hasCredits }
                ?.let { currencyFormatter.formatCurrency(it) } ?: "-",
            creditsForAccessibility = commonAccounts.credits ?: BigDecimal.ZERO,
            ownerDrawable = commonAccounts.owner?.let { ownerPresenter.getTitleResource(it) } ?: 0,
            ownerName = commonAccounts.owner?.let { ownerPresenter.formatFullName(it) } ?: "",
        )
    }

    fun displayAccounts(displayAccountsByFilter: DisplayAccounts) {
        // Both values are declared without assignment. The exhaustive when below must assign them
        // in every branch before showAccountItems uses them.
        val headerModel: HeaderDisplayModel
        val itemsModel: List<AccountListCellModel>
        // Each branch also shows the error popup when an account is in error
        when (displayAccountsByFilter) {
            is DisplayAccounts.DisplayAccountsByFamily -> {
                // The family view shows bank-headed account cells with valuation dates.
                headerModel = buildCommonAccountsSummary(displayAccountsByFilter.commonDisplayAccounts)
                itemsModel =
                    buildAccountsByFamilyItems(
                        accountByFamily = displayAccountsByFilter.accountsList,
                        showBankName = true,
                        withValuationDate = true,
                        isAbleToAddBank = displayAccountsByFilter.commonDisplayAccounts.isAbleAddBank,
                    )
                // Flattens every family's accounts, so a single out-of-sync account anywhere
                // triggers the alert.
                showAccountErrorAlert(displayAccountsByFilter.accountsList.values.flatten())
            }
            is DisplayAccounts.DisplayAccountsByBank -> {
                headerModel = buildCommonAccountsSummary(displayAccountsByFilter.commonDisplayAccounts)
                // Bank grouping has its own builder, which puts a bank header above each bank's
                // accounts.
                itemsModel = buildAccountsByBankItems(displayAccountsByFilter)
                showAccountErrorAlert(displayAccountsByFilter.accountsList.values.flatten())
            }
            is DisplayAccounts.DisplayInternalAccountByFamily -> {
                // The internal family view uses the family label as-is and short account cells,
                // with no bank name or date.
                headerModel = buildCommonAccountsSummary(displayAccountsByFilter.commonDisplayAccounts)
                itemsModel =
                    buildAccountsByFamilyItems(
                        accountByFamily = displayAccountsByFilter.accountsList,
                        showBankName = false,
                        withValuationDate = false,
                        isAbleToAddBank = displayAccountsByFilter.commonDisplayAccounts.isAbleAddBank,
                    )
                showAccountErrorAlert(displayAccountsByFilter.accountsList.values.flatten())
            }
        }.exhaustive
        view.showAccountItems(headerModel, itemsModel)
    }

    private fun buildAccountsByFamilyItems(
        accountByFamily: Map<Family, List<RawAccount>>,
        showBankName: Boolean,
        withValuationDate: Boolean,
        isAbleToAddBank: Boolean,
    ): List<AccountListCellModel> {
        // For each family, in map iteration order, the list gets a family header, then its account
        // cells, then any matching banners. Empty-state suggestions come after all families, and
        // the add-bank cell comes last.
        val items = mutableListOf<AccountListCellModel>()
        val bannerTemporary = banners.toMutableList()

        accountByFamily.forEach { (family, accounts) ->
            items.add(
                FamilyDisplayModel(
                    title = if (showBankName) helper.getFamilyLabel(family.id) else family.label,
                    amount =
                    if (accounts.size == 1) {
                        ""
                    } else {
                        currencyFormatter.formatCurrency(sumBalances(accounts))
                    },
                    color = themePicker.accountColor(family.id),
                ),
            )

            if (showBankName) {
                addAccountsWithBankHeader(items, accounts, withValuationDate)
            } else {
                addAccountItems(items, accounts)
            }
            // Banners are matched against the raw family label, even when the displayed title
            // comes from helper.
            addMatchingBanners(items, bannerTemporary, family.label)
        }

        items.addAll(buildEmptyStateItems(findEmptyFamilyTypes(accountByFamily)))

        if (isAbleToAddBank) {
            items.add(EmptyDisplayModel)
        }

        return items
    }

    /**
     * Returns the suggested family types that the user's own accounts do not already cover, not
     * the families that are empty.
     */
    private fun findEmptyFamilyTypes(accountByFamily: Map<Family, List<RawAccount>>): List<String> {
        val emptyFamilyTypes = accountByFamily.entries.mapNotNull { (family, accounts) ->
            when {
                // A family counts only if it has at least one account whose owner type is not
                // AGGREGATION. A family with only aggregated accounts, or with no accounts, yields
                // null and so does not suppress a suggestion.
                accounts.any { it.owner.type != Civility.AGGREGATION }.not() -> null
                // The credit ids are checked before the asset ids, so an id present in both sets
                // counts as "CRÉDIT".
                helper.getCreditFamilyIds().contains(family.id) -> "CRÉDIT"
                helper.getAssetFamilyIds().contains(family.id) -> "ÉPARGNE"
                else -> null
            }
        }

        // When the session's isBiometricEnabled flag is set, only "CRÉDIT" is ever suggested.
        val suggestedEmptyFamilies = if (sessionRepository.isBiometricEnabled) {
            listOf("CRÉDIT")
        } else {
            listOf("ÉPARGNE", "CRÉDIT")
        }

        // Example: with the flag off and one own account in a credit family, emptyFamilyTypes is
        // ["CRÉDIT"] and the result is ["ÉPARGNE"].
        return suggestedEmptyFamilies
            .filter { type -> emptyFamilyTypes.contains(type).not() }
    }

    /**
     * Each requested type adds a family header with a blank amount plus an empty-state cell with a
     * deep link. Savings always comes before credit, whatever the input order.
     */
    private fun buildEmptyStateItems(emptyFamilyTypes: List<String>): List<AccountListCellModel> {
        fun savingList(): List<AccountListCellModel>? =
            if (emptyFamilyTypes.contains("ÉPARGNE")) {
                listOf(
                    FamilyDisplayModel(
                        title = resources.getString(R.string.account_family_label_available_savings),
                        amount = "",
                        color = R.attr.savingColor,
                    ),
                    AccountEmptyStateDisplayModel(
                        emptyStateLabelText = resources.getString(R.string.account_empty_state_saving_label),
                        emptyStateBtnText = resources.getString(R.string.account_empty_state_saving_btn),
                        emptyStateDeepLink = "https://retail.example/fr/epargner/",
                        emptyStateType = EmptyStateType.EMPTY_STATE_SAVING,
                    ),
                )
            } else {
                null
            }

        fun creditList(): List<AccountListCellModel>? =
            if (emptyFamilyTypes.contains("CRÉDIT")) {
                listOf(
                    FamilyDisplayModel(
                        title = resources.getString(R.string.account_family_label_credits),
                        amount = "",
                        color = R.attr.consumerCreditColor,
                    ),
                    AccountEmptyStateDisplayModel(
                        emptyStateLabelText = resources.getString(R.string.account_empty_state_credit_label),
                        emptyStateBtnText = resources.getString(R.string.account_empty_state_credit_btn),
                        emptyStateDeepLink =
                        if (sessionRepository.isBiometricEnabled) {
                            "https://pro.example/fr/vos-besoins-pro/vos-besoins-et-projets-professionnels/creer-financer-developper-son-activite"
                        } else {
                            "https://retail.example/fr/emprunter/"
                        },
                        emptyStateType = EmptyStateType.EMPTY_STATE_CREDIT,
                    ),
                )
            } else {
                null
            }

        // Returns an empty list when neither type is requested.
        return mutableListOf<AccountListCellModel>().apply {
            addAll(savingList().orEmpty())
            addAll(creditList().orEmpty())
        }
    }

    fun addAccountsWithBankHeader(
        displayModels: MutableList<AccountListCellModel>,
        accountList: List<RawAccount>,
        withValuationDate: Boolean,
    ) {
        // Builds one cell per account, carrying the bank name, a label plus number line and a sync
        // status text. Callers pass withValuationDate to decide whether that status text is shown.
        accountList.forEach { account ->
            val syncStatusIcon = getSyncStatusIcon(account)
            val family = account.family
            // Puts the display label and the pattern-formatted account number into a single
            // formatted resource string.
            val accountLabel =
                resources.getString(
                    R.string.aggregation_profile_account,
                    account.displayLabel,
                    accountNumberFormatter.formatWithPattern(account.accountNumber)
                )
            // NO_ERROR gives an update text dated by valuationDate (today when that is null) with
            // no color. The listed sync failures give the generic error label. Web and SCA
            // re-authentication statuses give the renewal title in mango. As a when expression
            // with no else branch, it must name every SyncStatus, so a new status needs a branch
            // here.
            val (syncText, syncColor) =
                when (account.syncStatus) {
                    SyncStatus.NO_ERROR ->
                        resources.getString(
                            R.string.account_list_bank_header_update,
                            dateFormatter.formatLongDate(
                                account.valuationDate ?: org.threeten.bp.LocalDate.now(),
                            ),
                        ) to null
                    SyncStatus.WRONG_PASSWORD,
                    SyncStatus.NEED_INFORMATION,
                    SyncStatus.BUG,
                    SyncStatus.WEBSITE_UNAVAILABLE,
                    SyncStatus.EXPIRED_PASSWORD,
                    -> {
                        resources.getString(R.string.aggreg_sync_error_label) to null
                    }
                    SyncStatus.WEB_AUTH_REQUIRED,
                    SyncStatus.SCA_REQUIRED,
                    -> {
                        resources.getString(R.string.aggregation_renew_authentication_error_title) to R.color.mango
                    }
                }
            // The visible balance is shown only when the account is in sync. Otherwise the error
            // value text replaces it, while the accessibility amount always stays the raw
            // currentBalance.
            val accountBalance =
                if (account.syncStatus == SyncStatus.NO_ERROR) {
                    currencyFormatter.formatCurrency(account.currentBalance)
                } else {
                    resources.getString(R.string.aggreg_sync_error_value)
                }

            // hasBankLogo is true only for the "internal id" bank, and that same bank never gets
            // an update label. Other banks get one only when withValuationDate is true.
            val displayModel =
                AccountListAccountDisplayModel(
                    id = account.accountId,
                    name = helper.getBankName(account),
                    number = accountLabel,
                    amount = accountBalance,
                    amountForAccessibility = account.currentBalance,
                    gradient = themePicker.accountGradient(family.id),
                    color = themePicker.accountColor(family.id),
                    weatherDrawable = syncStatusIcon,
                    hasWeather = syncStatusIcon != 0,
                    hasBankLogo = account.owner.bankName == "internal id",
                    bankLogo = helper.getBankLogo(account.owner.bankName),
                    updateLabel = if (withValuationDate && account.owner.bankName != "internal id") syncText else null,
                    updateLabelColor = syncColor,
                    hasAccountStocks = isPortfolioAccount(account),
                )
            displayModels.add(displayModel)
        }
    }

    private fun addAccountItems(
        items: MutableList<AccountListCellModel>,
        accounts: List<RawAccount>,
    ) {
        // Builds the compact cell used under family and bank headers: the short account number
        // when in sync, and the sync error label in the number slot otherwise. These cells never
        // carry a bank logo.
        accounts.forEach { account ->
            val syncStatusIcon = getSyncStatusIcon(account)
            val family = account.family
            val accountLabel =
                if (account.syncStatus == SyncStatus.NO_ERROR) {
                    accountNumberFormatter.formatShort(account.accountNumber)
                } else {
                    resources.getString(R.string.aggreg_sync_error_label)
                }
            val accountBalance =
                if (account.syncStatus == SyncStatus.NO_ERROR) {
                    currencyFormatter.formatCurrency(account.currentBalance)
                } else {
                    resources.getString(R.string.aggreg_sync_error_value)
                }
            val displayModel =
                AccountListAccountDisplayModel(
                    id = account.accountId,
                    name = account.displayLabel,
                    number = accountLabel,
                    amount = accountBalance,
                    amountForAccessibility = account.currentBalance,
                    gradient = themePicker.accountGradient(family.id),
                    color = themePicker.accountColor(family.id),
                    weatherDrawable = syncStatusIcon,
                    hasWeather = syncStatusIcon != 0,
                    hasBankLogo = false,
                    bankLogo = 0,
                    hasAccountStocks = isPortfolioAccount(account),
                )
            items.add(displayModel)
        }
    }

    @Suppress("NestedBlockDepth")
    private fun buildAccountsByBankItems(accounts: DisplayAccounts.DisplayAccountsByBank): List<AccountListCellModel> {
        val items = mutableListOf<AccountListCellModel>()

        // For each bank key, in map iteration order, the list gets a bank header followed by that
        // bank's short account cells.
        accounts.accountsList.keys.forEach { bankName ->
            val accountOwnners = accounts.accountsList[bankName]
            accountOwnners?.let {
                // The subtitle depends only on the first account's sync status. When it is
                // NO_ERROR, the subtitle is that account's valuation date in small format, or
                // empty when the date is null.
                val subtitle =
                    if (accountOwnners[0].syncStatus == SyncStatus.NO_ERROR) {
                        it.firstOrNull()?.valuationDate?.let { valueDate ->
                            resources.getString(
                                R.string.account_list_bank_header_update,
                                dateFormatter.formatSmallDate(valueDate),
                            )
                        } ?: ""
                    } else {
                        resources.getString(R.string.aggreg_sync_error_label)
                    }
                // The two internal keys are replaced by localized bank names. Any other key is
                // shown as the raw bank name, and the logo is always looked up with the original
                // key.
                val bankLabel = when (bankName) {
                    "internal id" -> resources.getString(R.string.bank_name)
                    "internal secondary id" -> resources.getString(R.string.other_bank_name)
                    else -> bankName
                }

                items.add(
                    BankDisplayModel(
                        bankLabel,
                        subtitle,
                        helper.getBankLogo(bankName),
                    ),
                )

                addAccountItems(items, it)
            }
        }
        // The add-bank cell, when allowed, follows all bank groups.
        if (accounts.commonDisplayAccounts.isAbleAddBank) {
            items.add(EmptyDisplayModel)
        }

        return items
    }

    private fun showAccountErrorAlert(rawAccounts: List<RawAccount>) {
        // Shows at most one validation alert per call, however many accounts are out of sync, and
        // nothing when all are NO_ERROR.
        rawAccounts.firstOrNull { it.syncStatus != SyncStatus.NO_ERROR }?.let {
            view.showErrorAlert(errorPresenter.validationError())
        }
    }

    fun showAggregationError(exception: Throwable) {
        // Converts the throwable through errorPresenter and routes it to the aggregation view,
        // whereas showError routes to the main view.
        aggregationView.showError(errorPresenter.toError(exception))
    }

    fun showError(exception: Throwable) {
        view.showErrorMessage(errorPresenter.toError(exception))
    }

    fun showEmptyError() {
        // Reuses the error alert channel with the authentication error instead of the validation
        // one.
        view.showErrorAlert(errorPresenter.authenticationError())
    }

    fun hideSpinner() {
        view.setLoading(false)
    }

    fun showSpinner() {
        view.setLoading(true)
    }

    private fun getSyncStatusIcon(rawAccount: RawAccount): Int =
        try {
            // Maps the interactor's offline state to a drawable. Any other state, and a
            // NotActiveException from the interactor, give 0, which the cells read as having no
            // weather icon.
            when (interactor.computeOfflineSituation(rawAccount)) {
                WeatherState.CLOUDS -> R.drawable.ic_prehome_cloud
                WeatherState.SUN -> R.drawable.ic_prehome_sun
                WeatherState.STORM -> R.drawable.ic_prehome_storm
                else -> 0
            }
        } catch (error: NotActiveException) {
            0
        }

    private fun isPortfolioAccount(rawAccount: RawAccount): Boolean {
        // An account counts as a portfolio only when its family label is "Titres" and its product
        // label is one of the three listed ones, all compared ignoring case.
        return rawAccount.family.label.equals("Titres", ignoreCase = true) &&
            (
                rawAccount.productLabel.equals("Portefeuille titres", ignoreCase = true) ||
                    rawAccount.productLabel.equals("PEA titres", ignoreCase = true) ||
                    rawAccount.productLabel.equals("PEA PME titres", ignoreCase = true)
            )
    }

    companion object {
        /**
         * Matches runs of characters from the Unicode Combining Diacritical Marks block, which
         * removeDiacritics deletes after NFD normalization.
         */
        private val DIACRITICS_REGEX = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    }
}
