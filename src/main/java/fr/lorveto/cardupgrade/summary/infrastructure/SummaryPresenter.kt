/*
 * Turns card-upgrade summary data into display-ready text and view models, and hands them to a
 * SummaryView. Each show method formats its inputs through the injected formatters, producing an
 * accessible variant of each amount. It also looks up per-product labels and mentions in the
 * summary-screen sections by product name. The presenter keeps no state: SummaryInteractor calls
 * the show methods one after another, and the navigate methods forward straight to the view.
 * Document lists are sorted by sortId and stripped of entries without a URL before display.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSummary
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormAddress as SaveFormAddress
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormOptionsDetails as SaveFormOptionsDetails
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeSummaryScreen
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal

class SummaryPresenter(private val view: SummaryView,
                       private val resources: Resources,
                       private val formatter: CardUpgradeSummaryTextFormatter,
                       private val accessibilityStringEnhancer: AccessibilityStringEnhancer,
                       private val stringCardNumberFormatter: AccountNumberFormatter,
                       private val currencyFormatter: CurrencyFormatter) {

    /**
     * Sends the main product block first and the option rows second. An empty options list skips
     * showOptions, so the view gets no option rows at all. Mentions come from the first section
     * whose product equals productLabel, or an empty string when none matches.
     */
    fun showSummary(productLabel: String,
                    cardAmount: BigDecimal,
                    cardPeriod: String,
                    options: List<SaveFormOptionsDetails>,
                    summaryScreen: List<CardUpgradeSummaryScreen>,
                    isEspritLibre: Boolean) {
        val formattedPrice = formatter.formatPeriodAmount(cardAmount, cardPeriod)
        val formattedLabel = formatter.formatProductLabel(isEspritLibre, productLabel)
        val accessibleFormattedPrice = accessibilityStringEnhancer.toAccessibleText(formattedPrice)
        val mentions = summaryScreen.find { it.product == productLabel }?.mentions ?: ""
        val optionsLabel = formatter.formatOptionsLabel(allAmountsPositive(options), isEspritLibre)

        view.showSummaryDetails(CardUpgradeSummaryContributionsViewModel(
                formattedLabel, formattedPrice, accessibleFormattedPrice, mentions, optionsLabel))

        if (options.isNotEmpty()) {
            view.showOptions(buildOptionItems(options, summaryScreen, isEspritLibre))
        }
    }

    /**
     * Returns true for an empty list or when no option amount is above zero, and returns false at
     * the first amount above zero. For example, amounts 0 and 4.50 give false. The result selects
     * the heading wording through formatOptionsLabel, together with isEspritLibre.
     */
    private fun allAmountsPositive(options: List<SaveFormOptionsDetails>): Boolean {
        if (options.isEmpty()) return true
        options.forEach {
            if (it.price.amount > BigDecimal(0)) {
                return false
            }
        }
        return true
    }

    /**
     * Both limits are formatted as whole amounts, and each is sent alongside its accessible
     * variant. The heading embeds the product label, and the account number is grouped in blocks
     * of four.
     */
    fun showDebit(debitType: String, summaryEntity: CardUpgradeSummary) {
        val payment = currencyFormatter.formatInteger(summaryEntity.paymentLimit)
        val retrait = currencyFormatter.formatInteger(summaryEntity.withdrawLimit)
        val label = resources.getString(R.string.summary_debit_heading, summaryEntity.productLabel)
        val formattedAccount = stringCardNumberFormatter.groupByFour(summaryEntity.accountNumber)
        val accessiblePayment = accessibilityStringEnhancer.toAccessibleText(payment)
        val accessibleRetrait = accessibilityStringEnhancer.toAccessibleText(retrait)
        view.showDebitSummary(CardUpgradeSummaryFeaturesViewModel(
                label, formattedAccount, debitType, payment, accessiblePayment, retrait, accessibleRetrait))
    }

    fun showOptionNames(optionNames: List<String>) {
        view.showOptionNames(formatter.formatOptionNames(optionNames))
    }

    /**
     * An empty list leaves the view untouched. Otherwise documents are ordered by sortId, those
     * with a null or empty url are dropped, and the rest are converted to the infrastructure
     * CardUpgradePdf type the view takes. The !! on url therefore only sees entries that passed
     * the filter.
     */
    fun showPdfDocuments(pdfList: List<CardUpgradePdf>) {
        if (pdfList.isNotEmpty()) {
            val sorted = pdfList.sortedWith(CardUpgradePdfComparator())
            val filtered = sorted.filter { !it.url.isNullOrEmpty() }
            val mapped = filtered.map { fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf(it.name, it.url!!) }
            view.showPdfList(mapped)
        }
    }

    /**
     * packageType and insuranceContract are passed through unchanged; the interactor sends null
     * for both when isEspritLibre is false. Only the third value is formatted here.
     */
    fun showPackage(packageType: String?, insuranceContract: String?, hasAssurcompte: Boolean, labelPackageEL: String) {
        view.showPackageDetails(packageType, insuranceContract, formatter.formatInsuranceLabel(hasAssurcompte, labelPackageEL))
    }

    fun showContactDetails(address: SaveFormAddress, email: String, phoneNumber: String) {
        val formattedAddress = formatter.formatAddress(address)
        view.showContactSummary(CardUpgradeSummaryContactDetailsViewModel(formattedAddress, email, phoneNumber))
    }

    fun navigateToError() { view.navigateToError() }
    fun navigateToLogin() { view.navigateToLogin() }
    fun navigateToHome() { view.navigateToHome() }
    fun navigateToNext() { view.navigateToNext() }
    fun navigateToSuccess() { view.navigateToSuccess() }

    /**
     * Builds one row per option, in input order. The label and mentions both come from the section
     * whose product equals the option name, falling back to the name and to an empty string. The
     * marketing-fee text is set only for the option named by CIRRUS when isEspritLibre is false.
     * So a "cirrus" option outside that offer gets the fee line, and every other row gets an empty
     * one.
     */
    private fun buildOptionItems(options: List<SaveFormOptionsDetails>,
                                 summaryScreen: List<CardUpgradeSummaryScreen>,
                                 isEspritLibre: Boolean): List<CardUpgradeSummaryOptionsDetailsViewModel> {
        val items = ArrayList<CardUpgradeSummaryOptionsDetailsViewModel>(options.size)
        options.forEach {
            val formattedPrice = formatter.formatPeriodAmount(it.price.amount, it.price.period)
            val optionLabel = summaryScreen.find { section -> section.product == it.name }?.libelle ?: it.name
            val accessibleFormattedPrice = accessibilityStringEnhancer.toAccessibleText(formattedPrice)
            val mentions = summaryScreen.find { section -> section.product == it.name }?.mentions ?: ""
            items.add(CardUpgradeSummaryOptionsDetailsViewModel(
                    optionLabel, formattedPrice, accessibleFormattedPrice, mentions,
                    if (it.name == CIRRUS && !isEspritLibre) resources.getString(R.string.card_upgrade_marketing_fee) else ""))
        }
        return items
    }

    /**
     * Orders documents by ascending sortId through compareValues.
     */
    private class CardUpgradePdfComparator : Comparator<CardUpgradePdf> {
        override fun compare(o1: CardUpgradePdf, o2: CardUpgradePdf): Int = compareValues(o1.sortId, o2.sortId)
    }

    companion object {
        private const val CIRRUS = "cirrus"
    }
}
