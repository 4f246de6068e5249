/*
 * Turns savings results from the loader into display models for the savings hub screen.
 * showSavingsData picks a path by result kind: aggregated data goes through buildSection with a
 * per-bank breakdown and collapsible sections, while unaggregated or degraded data goes through
 * buildSummary with no breakdown. Both paths end in displaySections with the unscaled total of
 * every account. Per-family sums are scaled to three decimals, and computeRatio gives each
 * family's share of the total, or zero when the division throws. Items are ordered by typeId in
 * both paths.
 */
package fr.lorveto.android.common.hubsavings.families

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.hubsavings.HubSavingsCallback
import fr.lorveto.android.common.hubsavings.HubSavingsColorProvider
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsAggregatedFamilyDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsBaseDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.hubsavings.SavingsFamilyDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsHubView
import fr.lorveto.android.common.hubsavings.SavingsProfileDisplayModel
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.core.interactors.hubsavings.families.HubSavingsLoader.SavingsResult
import fr.lorveto.core.interactors.hubsavings.families.SavingsDataView
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal
import java.math.RoundingMode

@SuppressWarnings("TooManyFunctions")
class SavingsPresenter(
    private val resources: Resources,
    private val view: SavingsHubView,
    private val aggregationView: SavingsAccountActions,
    private val profileView: HubSavingsCallback,
    private val percentageFormatter: PercentFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val colorBuilder: HubSavingsColorProvider,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper
) : SavingsDataView {

    /**
     * Forwards both flags unchanged to the header callback as a SavingsProfileDisplayModel.
     */
    override fun showAggregationToggle(shouldShowClientProfile: Boolean, shouldShowRiskProfile: Boolean) {
        profileView.onSavingHeaderAction(
            SavingsProfileDisplayModel(
                enabled = shouldShowClientProfile,
                riskProfileEnabled = shouldShowRiskProfile
            )
        )
    }

    override fun showSavingsData(savingsData: SavingsResult) {
        when (savingsData) {
            is SavingsResult.AggregatedSavingsData -> showAggregation(savingsData.accountsMap)

            is SavingsResult.UnAggregatedSavingsData -> showSavings(savingsData.accountsMap)
            is SavingsResult.DegradedSavingsData -> {
                // A degraded result first triggers the statement action, then renders exactly like
                // unaggregated data.
                aggregationView.onShowStatement()
                showSavings(savingsData.accountsMap)
            }

            is SavingsResult.UnavailableSavingsData -> view.showUnavailableState()
        }
    }

    private fun showSavings(accountsMap: Map<SavingsType, List<RawAccount>>) {
        displaySections(
            buildSavingsItems(accountsMap),
            sumAllBalances(accountsMap),
            aggregated = false
        )
    }

    /**
     * Adds every account of every family without setting a scale, unlike the per-family sums,
     * which are set to three decimals.
     */
    private fun sumAllBalances(accountsMap: Map<SavingsType, List<RawAccount>>) = accountsMap.values.flatten().sumBalances()

    private fun showAggregation(accountsMap: Map<SavingsType, List<RawAccount>>) {
        displaySections(
            buildAggregationItems(accountsMap),
            sumAllBalances(accountsMap),
            aggregated = true
        )
    }

    private fun buildSavingsItems(accountsMap: Map<SavingsType, List<RawAccount>>): List<SavingsFamilyDisplayModel> {
        return accountsMap.map { family -> buildSummary(accountsMap, family.key) }
            .sortedWith(SummaryComparator())
    }

    private fun buildAggregationItems(accountsMap: Map<SavingsType, List<RawAccount>>): List<SavingsAggregatedFamilyDisplayModel> {
        return accountsMap.map { family ->
            buildSection(
                accountsMap,
                family.key
            )
        }.sortedWith(AmountComparator())
    }

    /**
     * Each map key yields one item even when its account list is empty, so the empty state appears
     * only when the accounts map itself has no keys.
     */
    private fun displaySections(items: List<SavingsDisplayItem>, totalSum: BigDecimal, aggregated: Boolean) {
        if (items.isEmpty()) {
            view.showEmptyState()
        } else {
            view.showSections(
                sectionsDisplayModel = items,
                totalSavingsDisplayModel = totalSum,
                shouldEnableSectionCollapse = aggregated
            )
        }
    }

    private fun buildSection(accountsMap: Map<SavingsType, List<RawAccount>>, type: SavingsType): SavingsAggregatedFamilyDisplayModel {
        val accountsByBankName = groupAccountsByName(accountsMap, type)
        // Both values stay null when the type has no key in the map, which makes the section's
        // account list empty.
        val totalsByBankName = accountsByBankName?.let { sumBalancesByName(it) }
        val formattedByBankName = totalsByBankName?.let { formatBankNames(totalsByBankName) }
        val rawSum = getSumBySavingType(accountsMap, type)
        // computeRatio sums every family again on each call, so building n sections walks all
        // accounts n times.
        val (rawPercent, formattedPercent) = computeRatio(accountsMap, type)
        val color = colorBuilder.getTitleColorRes(type, sessionRepository.getSegment())
        // Unlike buildSummary, the aggregated title carries the formatted share in parentheses
        // after the family name.
        val title = "${getTitle(type)} ($formattedPercent)"

        return SavingsAggregatedFamilyDisplayModel(
            savingsDisplayModel = SavingsBaseDisplayModel(
                color = color,
                title = title,
                percent = formattedPercent,
                sum = rawSum,
                rawPercent = rawPercent
            ),
            typeId = type.id,
            accountsDisplayModel = formattedByBankName ?: emptyList()
        )
    }

    /**
     * Each bank entry becomes "name : amount"; the two internal ids are shown as localized bank
     * names, and any other key is shown as is. The order follows the grouping map, which is
     * first-appearance order.
     */
    private fun formatBankNames(totals: Map<String, BigDecimal>) = totals.map { entry ->
        val formattedBank = when (entry.key) {
            CURRENT_ACCOUNTS_INTERNAL_ID -> resources.getString(StringResources.bank_name)
            CURRENT_ACCOUNTS_INTERNAL_SECONDARY_ID -> resources.getString(StringResources.other_bank_name)
            else -> entry.key
        }
        "$formattedBank : ${currencyFormatter.formatCurrency(entry.value)}"
    }

    /**
     * setScale without a rounding mode throws ArithmeticException when digits would be lost, so
     * each bank's sum must fit in three decimals.
     */
    private fun sumBalancesByName(accountsByName: Map<String, List<RawAccount>>): Map<String, BigDecimal> =
        accountsByName.mapValues { (_, accounts) ->
            accounts.fold(BigDecimal.ZERO) { acc, account -> acc.add(account.currentBalance) }
                .setScale(SCALE)
        }

    /**
     * groupBy keeps bank names in the order they first appear in the family's list, and it returns
     * null when the type has no key.
     */
    private fun groupAccountsByName(accountsMap: Map<SavingsType, List<RawAccount>>, type: SavingsType) =
        accountsMap[type]?.groupBy { it.owner.bankName }

    private fun buildSummary(
        accountsMap: Map<SavingsType, List<RawAccount>>,
        family: SavingsType
    ): SavingsFamilyDisplayModel {
        val rawSum = getSumBySavingType(accountsMap, family)
        val (rawPercent, formattedPercent) = computeRatio(accountsMap, family)
        val color = colorBuilder.getTitleColorRes(family, sessionRepository.getSegment())
        val title = getTitle(family)
        return SavingsFamilyDisplayModel(
            savingsDisplayModel = SavingsBaseDisplayModel(color, title, formattedPercent, rawSum, rawPercent),
            typeId = family.id
        )
    }

    /**
     * divide with only a rounding mode keeps the dividend's scale of three. For example, 250.000 /
     * 1000.00 gives 0.250. A zero total throws ArithmeticException, even for 0 / 0, and the share
     * falls back to zero.
     */
    private fun computeRatio(accountsMap: Map<SavingsType, List<RawAccount>>, family: SavingsType): Pair<BigDecimal, String> {
        val totalBalances = accountsMap.values.flatten().sumBalances()

        val rawPercent = try {
            val rawSum = getSumBySavingType(accountsMap, family)
            rawSum.divide(
                totalBalances,
                RoundingMode.HALF_EVEN
            )
        } catch (arithmeticException: ArithmeticException) {
            BigDecimal.ZERO
        }
        // The formatter receives the fraction, such as 0.250, not a value already multiplied by
        // one hundred.
        val formattedPercent = percentageFormatter.formatRawPercent(rawPercent)
        return Pair(rawPercent, formattedPercent)
    }

    /**
     * A missing family yields BigDecimal.ZERO at scale zero; present families get scale three,
     * which is also the scale of their ratio.
     */
    private fun getSumBySavingType(accountsMap: Map<SavingsType, List<RawAccount>>, family: SavingsType) =
        accountsMap[family]?.sumBalances()?.setScale(SCALE) ?: BigDecimal.ZERO

    private fun getTitle(savingType: SavingsType) = when (savingType) {
        SavingsType.AVAILABLE_SAVINGS -> resources.getString(StringResources.available_savings_hub_title)
        SavingsType.TITLES -> resources.getString(StringResources.titles_hub_title)
        // Which life insurance title is used depends on the LIFE_INSURANCE_HUB flag at the moment
        // each item is built.
        SavingsType.LIFE_INSURANCES -> {
            if (featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE_HUB)) {
                resources.getString(StringResources.life_insurance_hub_title)
            } else {
                resources.getString(StringResources.life_insurances_title)
            }
        }
    }

    /**
     * An empty list sums to zero; no scale is applied here.
     */
    private fun List<RawAccount>.sumBalances(): BigDecimal =
        fold(BigDecimal.ZERO) { acc, account -> acc.add(account.currentBalance) }

    /**
     * Orders by typeId ascending; sortedWith is stable, so equal ids keep the map's iteration
     * order.
     */
    private class SummaryComparator : Comparator<SavingsFamilyDisplayModel> {
        override fun compare(o1: SavingsFamilyDisplayModel, o2: SavingsFamilyDisplayModel): Int =
            compareValues(o1.typeId, o2.typeId)
    }

    /**
     * Also orders by typeId only, not by amount; ties keep the map's iteration order.
     */
    private class AmountComparator : Comparator<SavingsAggregatedFamilyDisplayModel> {
        override fun compare(o1: SavingsAggregatedFamilyDisplayModel, o2: SavingsAggregatedFamilyDisplayModel): Int =
            compareValues(o1.typeId, o2.typeId)
    }

    companion object {
        /**
         * Bank-name keys that formatBankNames replaces with the localized bank names.
         */
        private const val CURRENT_ACCOUNTS_INTERNAL_ID = "internal id"
        private const val CURRENT_ACCOUNTS_INTERNAL_SECONDARY_ID = "internal secondary id"
        /**
         * Decimal places applied to per-family and per-bank sums, which also fixes the scale of
         * computed ratios.
         */
        private const val SCALE = 3
    }
}
