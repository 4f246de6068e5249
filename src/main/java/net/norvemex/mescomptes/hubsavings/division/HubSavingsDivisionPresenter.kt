/*
 * Turns savings account data from an interactor into display rows for a savings hub screen. Each
 * row carries a color, its share of a balance total and an optional performance line, and rows may
 * sit under per-bank header rows. Data arrives in one of three states (unaggregated, degraded or
 * aggregated) through showAvailableSavings, showTitles or showLifeInsurances. Each state sums the
 * balances, builds a list and passes both to showItems, which either hides loading or shows the
 * summary. Degraded data also calls onShowStatement on the aggregation view first. Account taps
 * are routed by savings type and, for life insurances, a feature flag.
 */
package net.norvemex.mescomptes.hubsavings.division

import android.content.res.Resources

import fr.lorveto.android.common.hubsavings.SavingHeaderDisplayModel as HeaderDisplayModel
import fr.lorveto.android.common.hubsavings.HubSavingsColorProvider
import fr.lorveto.android.common.hubsavings.HubSavingsFormatter
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsAccountDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsBaseDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.hubsavings.SavingsHubScreen
import fr.lorveto.android.common.hubsavings.SavingsModelItem
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsData.AggregatedSavingsData
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsWithPerformance.AggregatedSavingsData as AggregatedSavingsWithPerformance
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsData.DegradedSavingsData
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsWithPerformance.DegradedSavingsData as DegradedSavingsWithPerformance
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsData
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsData.UnAggregatedSavingsData
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsWithPerformance.UnAggregatedSavingsData as UnAggregatedSavingsWithPerformance
import fr.lorveto.core.interactors.hubsavings.division.SavingsPresenter
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.BigDecimal.valueOf
import java.math.RoundingMode.HALF_EVEN

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.detail.AccountLabelResolver

/**
 * Holds no mutable fields of its own: every call derives its output from its arguments, the
 * injected collaborators and the session segment, so the interface methods can be called in any
 * order.
 */
class HubSavingsDivisionPresenter(
    private val resources: Resources,
    private val divisionView: SavingsHubScreen,
    private val aggregationView: SavingsAccountActions,
    private val percentageFormatter: PercentFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val errorPresenter: ErrorProvider,
    private val sessionRepository: SessionStore,
    private val colorBuilder: HubSavingsColorProvider,
    private val helper: HubSavingsFormatter,
    private val aggregHelper: AccountLabelResolver,
    private val featureFlipper: FeatureFlipper
) : SavingsPresenter {

    override fun onError(exception: NetworkException) {
        // The exception is turned into the screen's error model by the error provider; nothing is
        // cleared or retried here.
        divisionView.onError(errorPresenter.toError(exception))
    }

    override fun showAvailableSavings(savingsData: SavingsDataInteractor.SavingsWithPerformance) {
        // Available savings always use SavingsType.AVAILABLE_SAVINGS. Unaggregated and degraded
        // data both get the flat chart list, and only aggregated data can be split into bank
        // groups.
        when (savingsData) {
            is UnAggregatedSavingsWithPerformance -> showTitlesState(savingsData)
            is DegradedSavingsWithPerformance -> {
                val finalList = buildChartItems(savingsData.accountsAndPerformance, SavingsType.AVAILABLE_SAVINGS)
                val totalSavingsBalance = sumBalances(savingsData.accountsAndPerformance)
                // Runs after the list and total are built but before they are shown, matching the
                // order used in showGroupedState.
                aggregationView.onShowStatement()
                showItems(finalList, totalSavingsBalance)
            }
            is AggregatedSavingsWithPerformance -> showSavingsState(savingsData)
        }
    }

    /**
     * Titles and life insurances share one dispatch; the type only changes the colors requested
     * and the type stored on each row, which later drives tap routing.
     */
    override fun showTitles(savingsData: SavingsData) = dispatchAggregated(savingsData, SavingsType.TITLES)

    override fun showLifeInsurances(savingsData: SavingsData) = dispatchAggregated(savingsData, SavingsType.LIFE_INSURANCES)

    /**
     * With LIFE_INSURANCE_HUB off, life insurance taps open the same plain account detail as
     * available savings. Any other type is ignored.
     */
    override fun showAccountDetail(account: RawAccount, types: SavingsType) {
        when (types) {
            SavingsType.AVAILABLE_SAVINGS -> divisionView.showAccountDetails(account.accountId, account.displayLabel)
            SavingsType.LIFE_INSURANCES -> if (featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE_HUB)) {
                divisionView.showSavingsDetails(account.accountId, account.displayLabel, account.accountNumber)
            } else {
                divisionView.showAccountDetails(account.accountId, account.displayLabel)
            }
            SavingsType.TITLES -> showAccountTitle(account)
            else -> {
                // NOOP
            }
        }
    }

    private fun showAccountTitle(account: RawAccount) {
        // Taps on accounts without hasEligibleService004 do nothing. Otherwise the anonymousRib is
        // shown, or the unavailable message when it is null.
        if (account.hasEligibleService004) {
            account.anonymousRib?.let {
                divisionView.showMessage(it, account.displayLabel)
            } ?: divisionView.showError(resources.getString(R.string.hub_savings_account_title_unavailable))
        }
    }

    private fun showItems(
        finalList: List<SavingsDisplayItem>,
        totalSavingsBalance: BigDecimal
    ) {
        // An empty list only hides loading, so the total is dropped and no summary appears, even
        // if it is non-zero.
        if (finalList.isEmpty()) {
            divisionView.hideLoading()
        } else {
            divisionView.showSavingsSummary(
                accounts = finalList,
                total = totalSavingsBalance
            )
        }
    }

    private fun showTitlesState(savingsData: UnAggregatedSavingsWithPerformance) {
        val finalList = buildChartItems(savingsData.accountsAndPerformance, SavingsType.AVAILABLE_SAVINGS)
        val totalSavingsBalance = sumBalances(savingsData.accountsAndPerformance)
        showItems(finalList, totalSavingsBalance)
    }

    private fun showSavingsState(savingsData: AggregatedSavingsWithPerformance) {
        val totalSavingsBalance = sumBalances(savingsData.accountsAndPerformance)
        val finalList: List<SavingsModelItem> = buildSavingsList(savingsData)
        showItems(finalList, totalSavingsBalance)
    }

    /**
     * Each of the three data states maps to one display path; the savings type is passed through
     * unchanged.
     */
    private fun dispatchAggregated(savingsData: SavingsData, savingsType: SavingsType) {
        when (savingsData) {
            is UnAggregatedSavingsData -> showAggregatedTitles(savingsData, savingsType)
            is DegradedSavingsData -> showGroupedState(savingsData, savingsType)
            is AggregatedSavingsData -> showAggregatedState(savingsData, savingsType)
        }
    }

    private fun showAggregatedTitles(savingsData: UnAggregatedSavingsData, savingsType: SavingsType) {
        val finalList = buildChartItems(savingsData.accounts, savingsType)
        val totalSavingsBalance = sumBalances(savingsData.accounts)
        showItems(finalList, totalSavingsBalance)
    }

    private fun showGroupedState(savingsData: DegradedSavingsData, savingsType: SavingsType) {
        val finalList = buildChartItems(savingsData.accounts, savingsType)
        aggregationView.onShowStatement()
        val totalSavingsBalance = sumBalances(savingsData.accounts)
        showItems(finalList, totalSavingsBalance)
    }

    private fun showAggregatedState(savingsData: AggregatedSavingsData, savingsType: SavingsType) {
        val totalSavingsBalance = sumBalances(savingsData.accounts)
        val finalList: List<SavingsDisplayItem> = buildAggregatedList(savingsData, savingsType)
        showItems(finalList, totalSavingsBalance)
    }

    /**
     * When the placeholder check is true, rows are grouped under bank headers; otherwise one flat
     * list is built, sorted by descending balance, with shares taken over all accounts.
     */
    private fun buildAggregatedList(savingsData: AggregatedSavingsData, savingsType: SavingsType): List<SavingsDisplayItem> =
        if (savingsData.fetchAvailableSavingsPlaceholder()) {
            buildGroupedItems(savingsData.accounts, savingsType)
        } else {
            buildSortedItems(savingsData.accounts, savingsType)
        }

    private fun buildSavingsList(savingsData: AggregatedSavingsWithPerformance): List<SavingsModelItem> =
        if (savingsData.fetchAvailableSavingsPlaceholder()) {
            buildAvailableGroups(savingsData.accountsAndPerformance)
        } else {
            buildSortedItems(savingsData.accountsAndPerformance, SavingsType.AVAILABLE_SAVINGS)
        }

    /**
     * Within each group, shares and colors are computed against that group alone. For example,
     * bank A with 300 and 100 and bank B with 600 give A's rows 0.750 and 0.250, and B's row
     * 1.000. Color lookup restarts for each group.
     */
    private fun buildAvailableGroups(accounts: List<RawAccount>): List<SavingsModelItem> =
        accounts
            .groupBy { it.owner.bankId }
            .sortByKey()
            .flatMap { (bankType, bankAccounts) ->
                listOf(buildGroupHeader(bankType, bankAccounts)) +
                    buildSortedItems(bankAccounts, SavingsType.AVAILABLE_SAVINGS)
            }

    /**
     * Same grouping as buildAvailableGroups, but the caller's savings type is kept for colors and
     * routing.
     */
    private fun buildGroupedItems(accounts: List<RawAccount>, savingsType: SavingsType): List<SavingsDisplayItem> =
        accounts
            .groupBy { it.owner.bankId }
            .sortByKey()
            .flatMap { (bankType, bankAccounts) ->
                listOf(buildGroupHeader(bankType, bankAccounts)) +
                    buildSortedItems(bankAccounts, savingsType)
            }

    /**
     * One color is requested per account and applied by sorted position, so the largest balance
     * gets the first color of the section.
     */
    private fun buildSortedItems(accounts: List<RawAccount>, savingsType: SavingsType): List<SavingsAccountDisplayModel> {
        val colorList = colorBuilder.getSectionColors(savingsType, accounts.size, sessionRepository.segment)
        val totalSavingsBalance = sumBalances(accounts)
        return buildColoredItems(accounts.sortedWith(BalanceDescendingComparator()), colorList, totalSavingsBalance, savingsType)
    }

    /**
     * toSortedMap only merges keys that compare as 0, and compareBankKeys returns 0 only for equal
     * strings, so no bank group is lost.
     */
    private fun Map<String, List<RawAccount>>.sortByKey(): Map<String, List<RawAccount>> =
        toSortedMap(Comparator { key0, key1 -> compareBankKeys(key0, key1) })

    /**
     * Header balance is the plain sum of the group's balances, and the label reads "bank label :
     * formatted amount". The header row uses color 0, an empty subtitle and the logo the resolver
     * gives for the raw bank id.
     */
    private fun buildGroupHeader(bankType: String, accounts: List<RawAccount>): HeaderDisplayModel {
        var balance: BigDecimal = BigDecimal.ZERO
        for (account in accounts) {
            balance = balance.add(account.currentBalance)
        }

        val headerLabel = bankLabel(bankType) + " : " + currencyFormatter.formatCurrency(balance)
        val divisionItem = SavingsBaseDisplayModel(0, headerLabel, "", balance)
        val headerItem = HeaderDisplayModel(divisionItem, aggregHelper.getBankLogo(bankType))
        return headerItem
    }

    /**
     * Only the two internal ids are replaced by localized bank names; any other id is shown as
     * given.
     */
    private fun bankLabel(name: String): String = when (name) {
        INTERNAL_ID -> resources.getString(R.string.bank_name)
        INTERNAL_SECONDARY_ID -> resources.getString(R.string.other_bank_name)
        else -> name
    }

    /**
     * Unlike buildChartItems, the percentage goes into the title resource next to the account
     * label, and the subtitle shows the bank name.
     */
    private fun buildColoredItems(accounts: List<RawAccount>, colorsList: List<Int>, totalSavingsBalance: BigDecimal, savingsType: SavingsType): List<SavingsAccountDisplayModel> =
        accounts.mapIndexed { index, account ->
            val computedPercent = computeShare(account.currentBalance, totalSavingsBalance)
            val proportionValue = computedPercent.first
            val formattedPercentage = computedPercent.second

            val fullTitle = resources.getString(
                R.string.hub_savings_aggregated_title,
                account.displayLabel,
                formattedPercentage
            )
            val subtitle = bankLabel(account.owner.bankId)

            buildChartItem(account, colorsList[index], savingsType, proportionValue, fullTitle, subtitle)
        }

    /**
     * Flat list: rows are sorted by descending balance. The title is the bare account label and
     * the subtitle is the formatted percentage. Shares are relative to the sum of this list.
     */
    private fun buildChartItems(accounts: List<RawAccount>, savingsType: SavingsType): List<SavingsAccountDisplayModel> {
        val colorList = colorBuilder.getSectionColors(savingsType, accounts.size, sessionRepository.segment)
        val totalSavingsBalance = sumBalances(accounts)
        return accounts
            .sortedWith(AccountBalanceComparator())
            .mapIndexed { index, account ->
                val share = computeShare(account.currentBalance, totalSavingsBalance)
                val proportion = share.first
                val formatted = share.second
                val title = account.displayLabel
                buildChartItem(account, colorList[index], savingsType, proportion, title, formatted)
            }
    }

    /**
     * compareTo ignores scale, so a total of 0 or 0.00 both take the zero branch. The share is
     * then ZERO and the text is formatted from the zero total, which avoids dividing by zero.
     */
    private fun computeShare(current: BigDecimal, total: BigDecimal): Pair<BigDecimal, String> =
        if (total.compareTo(valueOf(0.0)) == 0) {
            ZERO to percentageFormatter.formatRawPercent(total)
        } else {
            // The balance is rounded to three decimals with HALF_EVEN before dividing. Dividing
            // with a rounding mode keeps the dividend's scale,
            // so the share is a fraction with three decimals: 250 of 1000 gives 0.250, and 333.33
            // of 1000 gives 0.333.
            val proportion = current.setScale(PROPORTION_DIVISION_SCALE, HALF_EVEN).divide(total, HALF_EVEN)
            // The first value is a fraction (0.250 for a quarter) and feeds the row's proportion.
            // The second is its formatted text.
            proportion to percentageFormatter.formatRawPercent(proportion)
        }

    /**
     * Only accounts whose bank id is one of the two internal ids are marked clickable. The custom
     * bar model is built from the whole account by the formatter helper.
     */
    private fun buildChartItem(
        account: RawAccount,
        color: Int,
        savingsType: SavingsType,
        proportion: BigDecimal,
        title: String,
        subtitle: String
    ) =
        SavingsAccountDisplayModel(
            savingsDisplayModel = SavingsBaseDisplayModel(color, title, subtitle, account.currentBalance, proportion),
            accountId = account.accountId,
            type = savingsType,
            performanceSynthesis = formatPerformance(account.accountPerformance?.profitLoss, account.accountPerformance?.performance),
            customBarDisplayModel = helper.toCustomBarDisplayModel(account),
            clickable = listOf(INTERNAL_ID, INTERNAL_SECONDARY_ID).contains(account.owner.bankId)
        )

    private fun formatPerformance(profitLoss: BigDecimal?, performance: BigDecimal?): String? {
        // Both profit/loss and performance must be present. For example, a missing performance
        // yields null and the row shows no synthesis line, even when profit/loss is known.
        return if (profitLoss != null && performance != null) {
            resources.getString(
                R.string.hub_savings_performance_synthesis,
                currencyFormatter.formatSigned(profitLoss),
                percentageFormatter.formatSignedPercent(performance)
            )
        } else {
            null
        }
    }

    /**
     * Starts from ZERO, so an empty list sums to ZERO, which then sends computeShare down its
     * zero-total branch.
     */
    private fun sumBalances(accounts: List<RawAccount>): BigDecimal =
        accounts.fold(ZERO as BigDecimal, { acc, account -> acc.add(account.currentBalance) })

    /**
     * Highest balance first. sortedWith is stable, so accounts with equal balances keep their
     * input order.
     */
    private class BalanceDescendingComparator : Comparator<RawAccount> {
        override fun compare(o1: RawAccount, o2: RawAccount) = compareValues(o2.currentBalance, o1.currentBalance)
    }

    /**
     * Same descending order as BalanceDescendingComparator.
     */
    private class AccountBalanceComparator : Comparator<RawAccount> {
        override fun compare(o1: RawAccount, o2: RawAccount): Int = compareValues(o2.currentBalance, o1.currentBalance)
    }

    private companion object {

        private const val INTERNAL_ID = "internal id"
        private const val INTERNAL_SECONDARY_ID = "internal secondary id"
        /**
         * Sets the fraction's precision to 0.001 in computeShare, that is a tenth of a percent
         * once shown as a percentage.
         */
        private const val PROPORTION_DIVISION_SCALE = 3
        /**
         * Orders bank keys with INTERNAL_ID first, then INTERNAL_SECONDARY_ID, then all other ids
         * in natural string order. For example, "b", "internal secondary id", "a" and "internal
         * id" sort to "internal id", "internal secondary id", "a", "b".
         */
        private fun compareBankKeys(key0: String, key1: String): Int =
            when {
                key0 == key1 -> 0
                key0 == INTERNAL_ID -> -1
                key1 == INTERNAL_ID -> 1
                key0 == INTERNAL_SECONDARY_ID -> -1
                key1 == INTERNAL_SECONDARY_ID -> 1
                else -> key0.compareTo(key1)
            }
    }
}
