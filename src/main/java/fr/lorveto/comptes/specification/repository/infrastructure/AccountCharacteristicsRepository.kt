/*
 * Turns a characteristics response into a map of specification fields keyed by SpecificationKey.
 * transformResponse reads the account consultation and fills MAX_AMOUNT, FISCAL_STATUS and
 * CURRENT_RATE in that order, using the fiscal-status and ceiling-summary helpers to pick
 * localized strings from resources. The put helpers wrap values as AmountField or StringField, and
 * text goes through the IbanMapper first. loadSpecifications exposes the inherited DataRepository
 * load as an AccountSpecificationSource, and the data source, cache manager and error reporter are
 * handed to that superclass.
 */
package fr.lorveto.comptes.specification.repository.infrastructure

import android.content.res.Resources
import fr.lorveto.comptes.specification.R
import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource
import fr.lorveto.comptes.specification.repository.AmountField
import fr.lorveto.comptes.specification.repository.IbanMapper
import fr.lorveto.comptes.specification.repository.SpecificationField
import fr.lorveto.comptes.specification.repository.StringField
import fr.lorveto.comptes.specification.repository.data.CaracteristiqueCommonNewResponseData
import fr.lorveto.comptes.specification.repository.data.Ceilings
import fr.lorveto.comptes.specification.repository.toDotDecimal
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import java.math.BigDecimal
import java.util.EnumMap

/**
 * Data repository for account characteristics (ceiling rates, fiscal status, max amount).
 */
class AccountCharacteristicsRepository(
    dataSource: DataSource<String, CaracteristiqueCommonNewResponseData>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val resources: Resources,
    private val mapper: IbanMapper
) : DataRepository<String, CaracteristiqueCommonNewResponseData, Map<SpecificationKey, SpecificationField<*>>>(
    dataSource, cacheManager, exceptionLogger
), AccountSpecificationSource {

    /**
     * Groups ceiling entries by [Ceilings.appliedRate], merges duplicates
     * keeping the entry with the largest capAmount, then produces a summary
     * string depending on the number of distinct rates:
     *
     * - 1 rate  → single rate template
     * - 2 rates → template with first cap / first rate + last rate
     * - otherwise → multi tiers template
     */
    private fun buildCeilingSummary(ceilings: List<Ceilings>): String {
        // Keep entries having at least one non-zero value
        val valid = ceilings.filter {
            // BigDecimal throws NumberFormatException on text it cannot parse, so one malformed
            // value in any of the five fields fails the whole summary. An entry is dropped only
            // when all five parse to zero.
            BigDecimal(it.appliedRate.toDotDecimal()).toDouble() != 0.0 ||
                    BigDecimal(it.capAmount.toDotDecimal()).toDouble() != 0.0 ||
                    BigDecimal(it.standardRate.toDotDecimal()).toDouble() != 0.0 ||
                    BigDecimal(it.communityCustomerRate.toDotDecimal()).toDouble() != 0.0 ||
                    BigDecimal(it.negotiatedRate.toDotDecimal()).toDouble() != 0.0
        }

        // Group by appliedRate, keep entry with max capAmount in case of duplicates
        val grouped = valid.groupingBy { BigDecimal(it.appliedRate.toDotDecimal()).toDouble() }
            .reduce { _, accumulator, element ->
                maxOf(element, accumulator, compareBy<Ceilings> { BigDecimal(it.capAmount.toDotDecimal()).toDouble() })
            }
            .values
            .toList()

        // An empty list, when every entry was filtered out, gives an empty summary.
        return when (grouped.size) {
            // groupingBy keeps keys in first-seen order, and for a repeated rate the reduce keeps
            // the larger cap. For example, rate 1.5 with caps 100 and 300 leaves one entry with
            // cap 300, so grouped.size counts distinct applied rates.
            0 -> ""
            1 -> {
                // BigDecimal.toString keeps the parsed scale, so a rate read as 1.50 is shown as
                // 1.50, not 1.5.
                val rate = BigDecimal(grouped.first().appliedRate.toDotDecimal()).toString()
                resources.getString(R.string.ceiling_summary_single, rate)
            }
            2 -> {
                // Sort by capAmount ascending: first = lowest cap
                val sorted = grouped.sortedBy { BigDecimal(it.capAmount.toDotDecimal()).toDouble() }
                // Example: (rate 1.0, cap 5000) and (rate 0.25, cap 20000) sort with the cap-5000
                // entry first, so the arguments are 1.0, 5000 and 0.25. The last entry's cap is
                // not shown.
                resources.getString(
                    R.string.ceiling_summary_three,
                    BigDecimal(sorted.first().appliedRate.toDotDecimal()).toString(),
                    BigDecimal(sorted.first().capAmount.toDotDecimal()).toString(),
                    BigDecimal(sorted.last().appliedRate.toDotDecimal()).toString()
                )
            }
            else -> {
                // Unlike the other branches, this one passes the raw rate and cap strings to the
                // templates without BigDecimal normalization. The tiers also keep their first-seen
                // grouping order and are not sorted by cap.
                val firstTier = resources.getString(
                    R.string.ceiling_rate_and_cap,
                    grouped.first().appliedRate,
                    grouped.first().capAmount
                )
                val lastRate = resources.getString(R.string.last_rate, grouped.last().appliedRate)
                // The text starts with one space, and each middle tier adds another space before
                // its own string.
                var middleText = " "
                for (i in grouped.indices) {
                    // Only indices strictly between the first and the last give a middle tier, and
                    // each one takes the next entry's cap as its upper bound. With four rates,
                    // indices 1 and 2 are used, and index 2 reads grouped[3].capAmount, which
                    // stays in range because the last index is skipped.
                    if (i == 0 || i == grouped.size - 1) continue
                    middleText += " " + resources.getString(
                        R.string.middle_tier,
                        grouped[i].appliedRate,
                        grouped[i].capAmount,
                        grouped[i + 1].capAmount
                    )
                }
                // The three pieces fill the multi template in order: first tier, middle tiers,
                // last rate.
                resources.getString(R.string.ceiling_summary_multi, firstTier, middleText, lastRate)
            }
        }
    }

    // ── Fiscal status helper ─────────────────────────────────────────────────

    private fun fiscalStatusLabel(referenceCode: String): String {
        // Tax option codes 0, 1 and 2 each get their own label; every other value falls to the
        // not-levied label.
        return when (referenceCode) {
            "0" -> resources.getString(R.string.fiscal_statut_exo)
            "1" -> resources.getString(R.string.fiscal_statut_acompte)
            "2" -> resources.getString(R.string.fiscal_statut_dispense)
            else -> resources.getString(R.string.fiscal_statut_not_levy)
        }
    }

    // ── Field helpers ────────────────────────────────────────────────────────

    /**
     * Puts [ratePercent] as a string field when it is non-null and non-empty,
     * otherwise puts [amount] as an amount field.
     */
    private fun MutableMap<SpecificationKey, SpecificationField<*>>.putRateOrAmount(
        amount: Double,
        ratePercent: String?,
        key: SpecificationKey
    ) {
        // Null and empty both choose the amount branch.
        if (!ratePercent.isNullOrEmpty()) {
            putString(key, ratePercent)
        } else {
            putAmount(key, amount)
        }
    }

    /**
     * A null value leaves the key absent instead of storing a field.
     */
    private fun MutableMap<SpecificationKey, SpecificationField<*>>.putAmount(
        key: SpecificationKey,
        value: Double?
    ) {
        value?.let {
            this[key] = AmountField(BigDecimal.valueOf(it))
        }
    }

    private fun MutableMap<SpecificationKey, SpecificationField<*>>.putString(
        key: SpecificationKey,
        value: String?
    ) {
        // Null skips the key; any non-null text goes through mapper before being wrapped in a
        // StringField.
        value?.let {
            this[key] = StringField(mapper.map(it))
        }
    }

    // ── DataRepository contract ──────────────────────────────────────────────

    override fun transformResponse(response: CaracteristiqueCommonNewResponseData): Map<SpecificationKey, SpecificationField<*>> {
        // EnumMap iterates keys in SpecificationKey declaration order, whatever the insertion
        // order.
        val result = EnumMap<SpecificationKey, SpecificationField<*>>(SpecificationKey::class.java)
        val consultation = response.accountConsultation

        // The comma is swapped for a dot before parsing, so a cap written as 15300,00 reads as
        // 15300.0. Unparsable text throws NumberFormatException from BigDecimal.
        val maxAmount = BigDecimal(consultation.compensationConditions.maxCapitalAmount.replace(',', '.')).toDouble()

        // A zero maximum gets the unavailable text instead of an amount of 0.
        if (maxAmount != 0.0) {
            // The empty rate forces putRateOrAmount to store the amount, for example
            // AmountField(BigDecimal.valueOf(15300.0)).
            result.putRateOrAmount(maxAmount, "", SpecificationKey.MAX_AMOUNT)
        } else {
            result.putString(SpecificationKey.MAX_AMOUNT, resources.getString(R.string.max_amount_unavailable))
        }
        result.putString(
            SpecificationKey.FISCAL_STATUS,
            fiscalStatusLabel(consultation.acccountCharacteristics.taxOption)
        )
        // buildCeilingSummary never returns null, so CURRENT_RATE is always set, even when no
        // ceiling survives the filter.
        result.putString(
            SpecificationKey.CURRENT_RATE,
            buildCeilingSummary(consultation.compensationConditions.ceilings)
        )

        return result
    }

    /**
     * No cache key is derived from the account id.
     */
    override fun buildCacheKey(param: String): String? = null

    // ── AccountSpecificationSource contract ──────────────────────────────────

    override fun loadSpecifications(accountId: String): Map<SpecificationKey, SpecificationField<*>> {
        // Delegates to the inherited DataRepository load and passes the account id unchanged as
        // its parameter.
        return load(accountId)
    }

    companion object
}
