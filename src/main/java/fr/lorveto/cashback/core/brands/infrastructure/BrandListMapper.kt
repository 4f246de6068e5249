/*
 * Turns domain brands into the rows of an alphabetical partner list. Each brand becomes a
 * BrandItem with a localized offer-and-rate label and a universe summary. When asked, an index
 * header for the brand's first letter is also added before that brand. The whole list is then
 * sorted, brands by their normalized name and headers by their label. Because the same
 * normalization feeds both keys, headers and brands stay in step.
 */
package fr.lorveto.cashback.core.brands.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.CashbackExtraResourceIds
import fr.lorveto.cashback.core.brands.domain.CashbackBrand
import fr.lorveto.cashback.core.universes.domain.CashbackUniverse
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem.BrandItem
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem.CategoryItem
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem.ListItem
import fr.lorveto.shared.addIfAbsent
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.sanitize

class BrandListMapper(
    private val resources: Resources,
    private val percentageFormatter: PercentFormatter
) {

    /**
     * Gives the header label that toListItems uses for CategoryItem and that sortByName compares
     * against the brand keys.
     */
    fun toIndexLetter(
        brandName: String
    ): String {
        // Taking the first char of the normalized name, not the raw one, keeps the index
        // letter in step with the sort key, so "apple" and "Apple" both land under "A".
        // An empty or blank name yields an empty index letter rather than throwing.
        val char = normalizeName(brandName).firstOrNull() ?: return ""

        // All names starting with a digit share one index entry
        return if (char.isDigit()) "0-9" else char.toString()
    }

    /**
     * addIfAbsent keeps one header per letter, however many brands share it. The fold order does
     * not matter for placement because the final sort decides it. isEnrolled sets shouldShowRate
     * the same way for every row. An empty brand list gives an empty list.
     */
    fun toListItems(
        brands: List<CashbackBrand>,
        shouldInsertCategories: Boolean = false,
        isEnrolled: Boolean = true
    ): List<ListItem> =
        brands.foldIndexed(
            mutableListOf<ListItem>()
        ) { _, acc, brand ->
            if (shouldInsertCategories) acc.addIfAbsent(
                CategoryItem(toIndexLetter(brand.name))
            )
            acc.add(
                BrandItem(
                    id = brand.id,
                    name = brand.name,
                    logoUri = brand.logoUri,
                    bestRewardRate = describeOffers(brand.offersCount, brand.bestRewardRate),
                    universes = summarizeUniverses(brand.universes),
                    detailsWebViewUrl = brand.detailsWebViewUrl,
                    shouldShowRate = isEnrolled
                )
            )
            acc
        }.let(::sortByName)

    /**
     * The rate is read as percentage points and divided by 100 before formatting, so 5.0 is passed
     * as 0.05. offersCount picks the plural form, and the formatted rate fills the format
     * argument.
     */
    private fun describeOffers(
        offersCount: Int,
        bestRewardRate: Double
    ): String =
        resources.getQuantityString(
            PlurReference,
            offersCount,
            percentageFormatter.formatNullablePercent(bestRewardRate / 100)
        )

    // Top-level universe names, followed by their child universe names when there are any
    private fun summarizeUniverses(
        universes: List<CashbackUniverse>
    ): String =
        universes.associateWith {
            it.childUniverses
        }.let { topLevelUniverses ->
            val topLevelLabel =
                topLevelUniverses.keys.joinToString(Separator) {
                    it.name
                }
            val secondLevelLabel =
                topLevelUniverses.values
                    .flatten()
                    .joinToString(Separator) {
                        it.name
                    }

            // Universes Fashion (children Shoes, Bags) and Travel give "Fashion, Travel • Shoes,
            // Bags". Without any children the result is just "Fashion, Travel". Equal universes
            // collapse into one map key.
            if (secondLevelLabel.isNotBlank()) {
                listOf(
                    topLevelLabel,
                    secondLevelLabel
                ).joinToString(" $MiddleDot ")
            } else {
                topLevelLabel
            }
        }

    /**
     * sortedBy is stable, so a header and a brand with equal keys keep their fold order, and the
     * header was added first.
     */
    private fun sortByName(
        items: List<ListItem>
    ): List<ListItem> =
        items.sortedBy { item ->
            when (item) {
                is BrandItem -> normalizeName(item.name)
                is CategoryItem -> item.name
            }.exhaustive
        }

    /**
     * Used by both toIndexLetter and sortByName, so the index letter and the sort position come
     * from the same text.
     */
    private fun normalizeName(
        name: String
    ): String =
        name.sanitize().trim().uppercase()

    companion object {

        private const val Separator = ", "

        private const val MiddleDot =
            "\u2022"

        // Plurals resource that describeOffers selects by offer count.
        private const val PlurReference =
            CashbackExtraResourceIds.resourceId
    }
}
