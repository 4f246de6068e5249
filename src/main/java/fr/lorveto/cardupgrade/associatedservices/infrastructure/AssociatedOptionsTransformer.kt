/*
 * Turns repository card-upgrade options into the option view models and PDF links shown on the
 * associated-services screen. buildOptions filters the options by category, pairs each one with
 * its choice-screen entry by product name, formats its price and works out its selected, badge and
 * disabled state. buildOtherOptions walks the same filtered options and gathers their PDF links.
 * The badge, promotion, lock and preselection rules depend on fixed option names ("terceo",
 * "cirrus", "acsi", "biometric"), the owned and eligible flags, and the selected category type id.
 * Price text comes from string resources filled by the injected currency formatter.
 */
package fr.lorveto.cardupgrade.associatedservices.infrastructure

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormOption
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormPrice
import fr.lorveto.cardupgrade.form.repository.OptionCategory
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeOptionsChoiceScreen
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal

class AssociatedOptionsTransformer(
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
    private val accessibilityStringEnhancer: AccessibilityStringEnhancer
) {

    /**
     * True only for an owned "acsi" option that is not eligible; it selects the "unavailable"
     * badge.
     */
    private fun isAcsiUnavailable(option: CardUpgradeFormOption) =
        option.name == "acsi"
                && option.isOwned
                && !option.isEligible

    /**
     * True only for an owned "biometric" option that is not eligible; it selects the "insufficient
     * conditions" badge.
     */
    private fun isBiometricUnavailable(option: CardUpgradeFormOption) =
        option.name == "biometric"
                && option.isOwned
                && !option.isEligible

    /**
     * Checks run in order and the first match wins, returning a string resource id or null for no
     * badge. For example, "terceo" under category "debit" gets the terceo badge whatever its
     * flags. An owned "cirrus" gets the redundant badge even if it is ineligible.
     */
    fun getOptionBadgeResource(
        selectedCategoryTypeId: String?,
        option: CardUpgradeFormOption
    ): Int? {
        return if (
            selectedCategoryTypeId == "debit"
            && option.name == "terceo"
        ) {
            R.string.form_options_badge_terceo
        } else if (
            option.name == "cirrus"
            && option.isOwned
        ) {
            R.string.form_options_badge_redundant
        } else if(isAcsiUnavailable(option)) {
            R.string.form_options_badge_unavailable
        } else if(isBiometricUnavailable(option)) {
            R.string.form_options_badge_insufficient_conditions
        } else {
            null
        }
    }

    /**
     * Mirrors the first two badge branches: "terceo" under "debit", or an owned "cirrus". A null
     * category id never equals "debit", so only the cirrus rule can apply then.
     */
    fun isPromoted(
        selectedCategoryTypeId: String?,
        option: CardUpgradeFormOption
    ): Boolean {
        return (selectedCategoryTypeId == "debit"
                && option.name == "terceo")
                || (option.name == "cirrus"
                && option.isOwned)
    }

    /**
     * An option is disabled when it is promoted or ineligible. So an owned, ineligible "acsi"
     * shows the unavailable badge and is also locked.
     */
    fun isLocked(
        selectedCategoryTypeId: String?,
        option: CardUpgradeFormOption
    ): Boolean {
        return isPromoted(selectedCategoryTypeId, option) || !option.isEligible
    }

    /**
     * An owned "cirrus" always counts as selected. Every other option is matched by comparing the
     * view-model id with the option name, which buildOptions uses as the id.
     */
    fun isAlreadySelected(selectedOptions: List<CardUpgradeFormOptionViewModel>, option: CardUpgradeFormOption) =
        if(option.isOwned && option.name == "cirrus") {
            true
        } else {
            selectedOptions.any { it.id == option.name }
        }

    /**
     * Output keeps the order of the filtered input. An option with no matching choice screen falls
     * back to its raw name and gets a null description and mention.
     */
    fun buildOptions(
        categoryToFilter: OptionCategory,
        cardUpgradeOptions: List<CardUpgradeFormOption>,
        optionsChoiceScreen: List<CardUpgradeOptionsChoiceScreen>,
        selectedOptions: List<CardUpgradeFormOptionViewModel>,
        selectedCategoryTypeId: String? = null
    ): List<CardUpgradeFormOptionViewModel> {
        val availableOptions = cardUpgradeOptions.filter { it.category == categoryToFilter }
        return availableOptions.map { option ->
            val choiceScreen = optionsChoiceScreen.find { it.product == option.name }
            // The price is formatted once here and reused for the accessibility text. A null price
            // leaves both fields null.
            val price = formatPrice(option)

            CardUpgradeFormOptionViewModel(
                id = option.name,
                name = choiceScreen?.libelle ?: option.name,
                isOwned = option.isOwned,
                isEligible = option.isEligible,
                description = choiceScreen?.information,
                mention = choiceScreen?.mentions,
                price = price,
                priceContentDescription = price?.let(accessibilityStringEnhancer::toAccessibleText),
                isSelected = isAlreadySelected(selectedOptions, option),
                detail = getOptionBadgeResource(selectedCategoryTypeId, option),
                isDisabled = isLocked(selectedCategoryTypeId, option)
            )
        }
    }

    /**
     * Flattens the PDFs of every option in the category into one list, keeping option order. An
     * option with no choice screen or no PDF list adds nothing.
     */
    fun buildOtherOptions(
        categoryToFilter: OptionCategory,
        cardUpgradeOptions: List<CardUpgradeFormOption>,
        optionsChoiceScreen: List<CardUpgradeOptionsChoiceScreen>
    ): List<CardUpgradePdf> {
        val availableOptions = cardUpgradeOptions.filter { it.category == categoryToFilter }

        return availableOptions.flatMap { option ->
            val choiceScreen = optionsChoiceScreen.find { it.product == option.name }
            // Within each option, entries are sorted by sortId before those without a URL are
            // dropped. That filter is what keeps the url!! below from throwing.
            choiceScreen?.pdf?.sortedWith(ChoiceScreenOrderComparator())?.filter { it.url != null }?.map {
                CardUpgradePdf(
                    pdfName = it.name,
                    pdfUrl = it.url!!
                )
            }.orEmpty()
        }
    }

    /**
     * Returns null when the option has no price. compareTo is used because BigDecimal.equals also
     * compares scale, so 0.00 would not equal ZERO. Any zero amount gives the "free" string.
     */
    private fun formatPrice(cardUpgradeFormOption: CardUpgradeFormOption): String? {
        return cardUpgradeFormOption.price?.let {
            if (it.amount.compareTo(BigDecimal.ZERO) == 0) {
                resources.getString(R.string.sub_product_add_free)
            } else {
                formatPriceLabel(it, cardUpgradeFormOption)
            }
        }
    }

    /**
     * Any period string containing "month" picks the monthly label. Every other value, including
     * unexpected ones, falls to the yearly label.
     */
    private fun formatPriceLabel(formPrice: CardUpgradeFormPrice, cardUpgradeFormOption: CardUpgradeFormOption): String {
        val periodResource = if (formPrice.period.contains("month")) {
            R.string.sub_product_add_month_option
        } else {
            R.string.sub_product_add_year_option
        }
        val period = resources.getString(periodResource)
        // "acsi", "cvvd" and "biometric" use the sub_product_add_option format. All other options
        // use sub_product_option. Both formats take the formatted amount and the period label as
        // arguments.
        return if (cardUpgradeFormOption.name == "acsi" ||
                    cardUpgradeFormOption.name == "cvvd" ||
                    cardUpgradeFormOption.name == "biometric"
        ) {
            resources.getString(R.string.sub_product_add_option, currencyFormatter.formatDecimals(formPrice.amount), period)
        } else {
            resources.getString(R.string.sub_product_option, currencyFormatter.formatDecimals(formPrice.amount), period)
        }
    }

    companion object {}
}
