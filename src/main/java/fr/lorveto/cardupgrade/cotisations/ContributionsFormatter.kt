/*
 * Turns CardPriceOption entries into localized text for the contributions sheet.
 * formatBottomSheetInformation builds each price string. toCardViewModels pairs that price with a
 * title per option and adds an accessible version from AccessibilityStringEnhancer.
 * getOwnedCardMessage picks an info message from the first card option.
 */
package fr.lorveto.cardupgrade.cotisations

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal

class ContributionsFormatter(
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
    private val accessibilityStringEnhancer: AccessibilityStringEnhancer
) {
    /**
     * Returns null when the list holds no CardOption; other option types never influence the
     * message.
     */
    fun getOwnedCardMessage(bottomSheetInformations: List<CardPriceOption>): String? =
        bottomSheetInformations.firstOrNull { it is CardPriceOption.CardOption }?.let {
            if (it.isEspritLibre) {
                resources.getString(R.string.cotisations_esprit_libre_info)
            } else {
                resources.getString(R.string.cotisations_card_info)
            }
        }

    fun formatBottomSheetInformation(bottomSheetInformation: CardPriceOption): String {
        // The null and zero cases return early, so a pattern is chosen only for non-zero amounts.
        // compareTo ignores scale, so 0.00 also yields the free text.
        val patternRes = when {
            bottomSheetInformation.amount == null -> {
                return ""
            }
            BigDecimal.ZERO.compareTo(bottomSheetInformation.amount) == 0 -> {
                return resources.getString(R.string.cotisations_free)
            }
            else -> {
                // Case-sensitive substring test: "month" or "monthly" pick the per-month text,
                // while "Month" or a null period fall to the default period.
                if (bottomSheetInformation.period?.contains("month") == true) {
                    R.string.cotisations_per_month
                } else {
                    R.string.cotisations_default_period
                }
            }
        }

        // amount is non-null here because the null case already returned.
        val formattedAmount = currencyFormatter.formatDecimals(bottomSheetInformation.amount!!)

        // Only CardOption uses the card price text; FormulaOption and SelectOption share the
        // option price text.
        return when (bottomSheetInformation) {
            is CardPriceOption.CardOption -> {
                val pattern = resources.getString(patternRes)
                resources.getString(R.string.cotisations_card_price, formattedAmount, pattern)
            }
            else -> {
                val pattern = resources.getString(patternRes)
                resources.getString(R.string.cotisations_option_price, formattedAmount, pattern)
            }
        }
    }

    fun toCardViewModels(bottomSheetInformations: List<CardPriceOption>): List<CardSelectionItem> =
        bottomSheetInformations.map { bottomSheetInformation ->
            val title = when (bottomSheetInformation) {
                is CardPriceOption.CardOption -> {
                    // Each title is built per option type: a card uses its label inside the card
                    // title text.
                    resources.getString(R.string.cotisations_card_title, bottomSheetInformation.productLabel)
                }
                is CardPriceOption.FormulaOption -> {
                    // A null or blank formula label is replaced by the default formula label. For
                    // example, "" gives the formula title around that default.
                    resources.getString(
                        R.string.cotisations_formula_title,
                        bottomSheetInformation.productLabel.takeIf { it.isNullOrBlank().not() }
                            ?: resources.getString(R.string.cotisations_default_formula_label)
                    )
                }
                is CardPriceOption.SelectOption -> {
                    bottomSheetInformation.productLabel
                }
            }
            val amount = formatBottomSheetInformation(bottomSheetInformation)
            // A null SelectOption label becomes an empty title. The accessible amount is derived
            // from the already formatted text, so an empty amount passes an empty string.
            CardSelectionItem(
                title = title.orEmpty(),
                amount = amount,
                accessibilityAmount = accessibilityStringEnhancer.toAccessibleText(amount)
            )
        }

}
