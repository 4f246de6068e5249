/*
 * Turns domain distribution items into view models for a donut chart and its legend, then passes
 * them to the view in one render call. Securities and categories are converted separately. Each
 * list takes colors from the same palette, starting again at its first color, so slice i and
 * legend row i of a list share a color.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import android.content.res.Resources

import fr.lorveto.bourse.BourseColors
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.DistributionItem

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class DistributionChartPresenter(private val view: PortfolioDistributionView, private val resources: Resources) {

    /**
     * Palette of six colors; nextColorIndex wraps any position past the sixth back to the first.
     */
    private val colors: List<Int> = listOf(
        BourseColors.distributionColorFirst,
        BourseColors.distributionColorSecond,
        BourseColors.distributionColorThird,
        BourseColors.distributionColorFourth,
        BourseColors.distributionColorFifth,
        BourseColors.distributionColorSixth
    )

    fun showDistribution(
        securityAccountValorization: BigDecimal,
        securityCharts: List<DistributionItem>,
        categoryCharts: List<DistributionItem>
    ) {
        view.render(
            PortfolioDistributionViewModel(
                totalAmount = securityAccountValorization,
                securityChartSlices = securityCharts.toDonutSlice(),
                securityItemList = securityCharts.toViewModels(),
                categoryChartSlices = categoryCharts.toDonutSlice(),
                categoryItemList = categoryCharts.toViewModels()
            )
        )
    }

    /**
     * The color index is local and starts at zero, as in toViewModels, so each slice matches its
     * legend row; the percentage is passed raw as a Float.
     */
    private fun List<DistributionItem>.toDonutSlice(): List<DistributionDonutSliceViewModel> {
        var colorIndex = 0
        return map {
            // also hands out the current color before advancing the index, so a seventh item
            // reuses the first color.
            DistributionDonutSliceViewModel(
                color = colors[colorIndex].also { colorIndex = colorIndex.nextColorIndex() },
                percent = it.valorizationPercentage.toFloat()
            )
        }
    }

    private fun List<DistributionItem>.toViewModels(): List<DistributionItemViewModel> {
        var colorIndex = 0
        return map {
            // The percentage is truncated to two decimals, never rounded up, and uses a comma
            // separator: 12.349 gives 12,34, which fills the placeholder of the format resource.
            DistributionItemViewModel(
                color = colors[colorIndex].also { colorIndex = colorIndex.nextColorIndex() },
                name = it.name.uppercase(Locale.FRANCE),
                percent = resources.getString(BourseResourceIds.distributionPercentFormat, it.valorizationPercentage.setScale(2, RoundingMode.DOWN).toString().replace(".", ",")),
                value = it.valorizationValue
            )
        }
    }

    // lorsque l'on arrive a la fin de la liste de couleurs, on recommence depuis le debut
    private fun Int.nextColorIndex(): Int {
        // At the last palette index, 5, the next index is 0; otherwise the index just increments.
        return when (this) {
            colors.count() - 1 -> 0
            else -> this + 1
        }
    }
}
