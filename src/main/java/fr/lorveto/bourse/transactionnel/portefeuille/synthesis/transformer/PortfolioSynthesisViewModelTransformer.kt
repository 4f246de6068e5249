/*
 * Turns a portfolio synthesis response into view models for one header and one row per security.
 * toHeaderViewModel builds the header and sends each titre through toRowViewModel. Both rely on
 * private helpers that format amounts with the injected formatters, pick style and indicator ids
 * from the sign of a profit or loss, and wrap some text in bold tags. Resources supply the format
 * strings, plurals and sort icons, so the output depends on the current resource configuration.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.transformer

import android.content.res.Resources
import android.graphics.drawable.Drawable
import fr.lorveto.bourse.AppStyleIds
import fr.lorveto.bourse.BourseColors
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.BoursePrimaryResourceIds
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.portefeuille.PortfolioSortLabels
import fr.lorveto.bourse.transactionnel.portefeuille.common.SortOrder
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitre
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioTitreViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioVariationViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.interactor.PortfolioSynthesisResponse
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.util.ResourceLoader
import java.math.BigDecimal
import java.util.Locale

/**
 * Holds only injected collaborators and no mutable state. As a data class, its equality and
 * hashCode come from those six collaborators.
 */
data class PortfolioSynthesisViewModelTransformer(
    val resources: Resources,
    val resourceCompatLoader: ResourceLoader,
    val currencyFormatter: CurrencyFormatter,
    val percentageFormatter: PercentFormatter,
    val sortColumnLabelTransformer: PortfolioSortLabels,
    val sanitizer: AccountNumberMasker
) {

    /**
     * The account number is masked only when it is present. A null accountNumber skips masking and
     * reaches String.format as null.
     */
    fun toHeaderViewModel(entity: PortfolioSynthesisResponse): PortfolioSynthesisViewModel {
        val balance = entity.balance
        val compactAccNumber = entity.accountNumber
            ?.let { sanitizer.maskAccountNumberCompact(it) }
        val formattedAccNumber: String =
            String.format(resources.getString(BourseResourceIds.checkingAccountFormat), compactAccNumber)

        // The sort label is lowercased with Locale.FRANCE whatever the device locale, wrapped in
        // bold tags, and then placed into the sorting format. A null profitLoss leaves
        // variationAccountTitre null.
        return PortfolioSynthesisViewModel(
            balance = balance,
            accountNumber = formattedAccNumber,
            variationAccountTitre = entity.profitLoss?.let(this::formatProfitLossLabel),
            titres = entity.titres.map(this::toRowViewModel),
            currentSortColumn = resources.getString(
                BourseResourceIds.sortingLabelFormat,
                entity.currentSortColumn.let { sortcolumn ->
                    sortColumnLabelTransformer.getSortColumnLabel(sortcolumn).lowercase(Locale.FRANCE)
                }.bold()
            ),
            currentSortTypeDrawable = sortIcon(entity.currentSortType)
        )
    }

    /**
     * Passes the same valorisation and percentage to two variation displays. variationTitre shows
     * the percentage and variationCours shows the amount, and both take their colour and arrow
     * from the valorisation's sign.
     */
    fun toRowViewModel(entity: PortfolioTitre): PortfolioTitreViewModel {
        val profitLossValorisation = entity.profitLossValorisation
        val profitLossPercentage = entity.profitLossPercentage
        return PortfolioTitreViewModel(
            securityName = entity.securityName,
            categoryLabel = entity.categoryLabel,
            titreNumber = entity.quantityOwned.toString().bold(),
            titreValue = formatQuantityLabel(entity),
            titreCurrency = entity.valorizationValuation,
            coursValue = entity.currentQuote,
            pampValue = entity.averagePrice,
            variationTitre = createProfitLossDisplay(
                profitLossValorisation,
                profitLossPercentage,
                isTitre = true
            ),
            variationCours = createProfitLossDisplay(
                profitLossValorisation,
                profitLossPercentage,
                isTitre = false
            ),
            securityCode = entity.securityCode,
        )
    }

    /**
     * Joins two plural strings. Each is chosen by Android's plural rules for quantityOwned
     * converted to Int.
     */
    private fun formatQuantityLabel(titre: PortfolioTitre): String {
        return resources.getQuantityString(BoursePrimaryResourceIds.quantityLabelStart, titre.quantityOwned.toInt()) +
                resources.getQuantityString(BoursePrimaryResourceIds.quantityLabelEnd, titre.quantityOwned.toInt())
    }

    /**
     * Example: a profitLoss of 150 gets a "+" before its formatted text. Zero or a negative value
     * stays as the formatter wrote it. The result is then inserted into the profit and loss
     * format.
     */
    private fun formatProfitLossLabel(profitLoss: BigDecimal): String {
        val valorisationTextLabel = currencyFormatter.formatCurrency(profitLoss)
            .prefixPositiveSign(profitLoss)
        return resources.getString(BourseResourceIds.profitLossFormat, valorisationTextLabel)
    }

    /**
     * A zero amount returns 0 instead of either style id.
     */
    private fun profitLossColor(amount: BigDecimal): Int = when {
        amount > BigDecimal.ZERO -> AppStyleIds.positiveProfitLoss
        amount < BigDecimal.ZERO -> AppStyleIds.negativeProfitLoss
        else -> 0
    }

    /**
     * Uses the same sign test as profitLossColor, but returns indicator ids; zero again returns 0.
     */
    private fun profitLossIndicatorRes(amount: BigDecimal): Int = when {
        amount > BigDecimal.ZERO -> BourseColors.profitIndicator
        amount < BigDecimal.ZERO -> BourseColors.lossIndicator
        else -> 0
    }

    private fun String.bold(): String = "<b>$this</b>"
    /**
     * A null or non-positive value leaves the string unchanged.
     */
    private fun String.prefixPositiveSign(value: BigDecimal?): String = when {
        value != null && value > BigDecimal.ZERO -> "+$this"
        else -> this
    }

    /**
     * Returns null unless both inputs are present, so a row can end up with no variations at all.
     */
    private fun createProfitLossDisplay(
        profitLossValorisation: BigDecimal?,
        profitLossPercentage: BigDecimal?,
        isTitre: Boolean,
    ): PortfolioVariationViewModel? {
        if (profitLossValorisation == null || profitLossPercentage == null) return null

        // Formats absolute values, so the sign reaches the view only through color and arrow. For
        // example, a valorisation of -12.5 with a percentage of -0.03 gives text from 0.03 or
        // 12.5, plus negativeProfitLoss and lossIndicator.
        fun formatProfitLossDisplay(): String {
            return if (isTitre) {
                percentageFormatter.formatScaledPercent(profitLossPercentage.abs())
            } else {
                currencyFormatter.formatCurrency(profitLossValorisation.abs())
            }
        }

        return PortfolioVariationViewModel(
            value = formatProfitLossDisplay(),
            color = profitLossColor(profitLossValorisation),
            arrow = profitLossIndicatorRes(profitLossValorisation)
        )
    }

    /**
     * Any order other than ASC gets the descending icon, and the result is nullable.
     */
    private fun sortIcon(sortType: SortOrder): Drawable? {
        return if (sortType == SortOrder.ASC)
            resourceCompatLoader.getDrawable(resources, AppStyleIds.sortAscending)
        else
            resourceCompatLoader.getDrawable(resources, AppStyleIds.sortDescending)
    }
}
