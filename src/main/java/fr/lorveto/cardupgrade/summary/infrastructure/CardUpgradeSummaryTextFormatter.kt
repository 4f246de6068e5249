/*
 * Turns card upgrade summary data into display strings, using Android string resources and the
 * injected CurrencyFormatter. Each method depends only on its arguments and those two
 * dependencies. Several methods return null when a section has nothing to show, such as no
 * insurance, no options or an empty option list.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormAddress as SaveFormAddress
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal

class CardUpgradeSummaryTextFormatter(
    private val currencyFormatter: CurrencyFormatter,
    val resources: Resources
) {

    fun formatAddress(addressDetails: SaveFormAddress): String {
        // The three address lines are joined with no separator. A comma and line break then come
        // before the postal code and city, so "12 rue X", "", "", "75001", "Paris" gives "12 rue
        // X," then "75001 Paris" on the next line.
        val address = addressDetails.shippingAddress1 +
                addressDetails.shippingAddress2 +
                addressDetails.shippingAddress3 +
                ",\n" +
                addressDetails.postalCode +
                " " +
                addressDetails.city
        // With every part empty, only the comma, line break and space remain. Stripping the comma
        // leaves whitespace, so an empty string is returned instead.
        return if (address.replace(",", "").isBlank()) "" else address
    }

    /**
     * Returns null when there is no account insurance; otherwise it returns the resource text
     * filled with the package label.
     */
    fun formatInsuranceLabel( assurcompte: Boolean, labelPackageEL: String): String? {
        return if (assurcompte) {
            resources.getString(R.string.card_upgrade_summary_assurcompte, labelPackageEL)
        } else null
    }

    /**
     * An empty list gives null. Otherwise the names are placed one per line, so ["A", "B"] gives
     * A, a line break, then B.
     */
    fun formatOptionNames(optionNames: List<String>): String? {
        return if (optionNames.isEmpty()) {
            null
        } else {
            optionNames.joinToString("\n")
        }
    }

    fun formatProductLabel(hasEspritLibre: Boolean, productLabel: String): String {
        return if (hasEspritLibre) {
            resources.getString(R.string.card_upgrade_summary_product_esprit_libre, productLabel)
        } else {
            resources.getString(R.string.card_upgrade_summary_product, productLabel)
        }
    }

    fun formatPeriodAmount(amount: BigDecimal, period: String): String {
        // compareTo ignores scale, so 0.00 counts as free, which BigDecimal.equals would not
        // allow.
        return if (amount.compareTo(BigDecimal.ZERO) == 0) {
            resources.getString(R.string.card_upgrade_summary_amount_free)
        } else {
            val formattedPeriod = resources.getString(
                if (period.contains("month")) {
                    R.string.card_upgrade_summary_period_month
                } else {
                    R.string.card_upgrade_summary_period_default
                }
            )
            resources.getString(
                R.string.card_upgrade_summary_amount_per_period,
                currencyFormatter.formatDecimals(amount),
                formattedPeriod
            )
        }
    }

    /**
     * hasNoOption is checked first, so it yields null even when hasEspritLibre is true.
     */
    fun formatOptionsLabel(hasNoOption: Boolean, hasEspritLibre: Boolean): String? {
        return if (hasNoOption)
            null
        else if (hasEspritLibre)
            resources.getString(R.string.card_upgrade_summary_options_esprit_libre)
        else
            resources.getString(R.string.card_upgrade_summary_options)
    }

    companion object {}

}
