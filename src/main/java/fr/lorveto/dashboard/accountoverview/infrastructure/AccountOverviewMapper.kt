/*
 * Converts a synthesis widget into display sections for the dashboard, with one section for assets
 * and one for credits, each holding a total and one row per family. For every row it chooses a
 * color from a palette sized to the section and works out the row's share of the section total.
 * Rows keep the order of the incoming maps, so the sorting done by the interactor carries through
 * to the screen.
 */
package fr.lorveto.dashboard.accountoverview.infrastructure

import fr.lorveto.dashboard.dataViz1
import fr.lorveto.dashboard.dataViz2
import fr.lorveto.dashboard.dataViz3
import fr.lorveto.dashboard.dataViz4
import fr.lorveto.dashboard.dataViz4Alt
import fr.lorveto.dashboard.dataViz5
import fr.lorveto.dashboard.dataViz6
import fr.lorveto.dashboard.dataViz7
import androidx.compose.ui.graphics.Color
import fr.lorveto.core.entity.widget.SynthesisWidget
import fr.lorveto.dashboard.Labels
import fr.lorveto.designsystem.utils.TokenProvider
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.account.Family
import java.math.BigDecimal
import java.math.RoundingMode

class AccountOverviewMapper(private val tokenProvider: TokenProvider,private val resources : ResourceStringProvider) {
    fun buildAssetDetails(detailList: Map<Family, BigDecimal>): List<AccountDetails> {
        val widgetSumValue = calculateSum(detailList)
        // The palette is sized from every entry, zero ones included, while the indices below count
        // only the rows that survive the filter.
        val listColor: List<Color> = assetColors(detailList.entries.size)

        return detailList.entries
            .filter { (familyId, accounts) ->  accounts.compareTo(BigDecimal.ZERO) != 0}
            .mapIndexed { index, entry ->
                AccountDetails(
                    label = entry.key.label,
                    amount = entry.value.toString(),
                    color = listColor[index % listColor.size],
                    ratio = percentageOfBalance(entry.value, widgetSumValue),
                )
            }
    }
    fun buildCreditDetails(detailList: Map<Family, BigDecimal>): List<AccountDetails> {
        val widgetSumValue = calculateSum(detailList)
        val listColor: List<Color> = creditColors(detailList.entries.size)

        return detailList.entries
            .filter { (familyId, accounts) ->  accounts.compareTo(BigDecimal.ZERO) != 0}
            .mapIndexed { index, entry ->
                AccountDetails(
                    label = entry.key.label,
                    amount = entry.value.toString(),
                    color = listColor[index % listColor.size],
                    ratio = percentageOfBalance(entry.value, widgetSumValue),
                )
            }
    }

    /**
     * A section is added only when its map is non-empty, assets before credits, so the result
     * holds zero, one or two sections.
     */
    fun buildSynthesisDetails(synthesisWidget: SynthesisWidget): List<DashboardAccountDetails> {

        val multidetailsList = mutableListOf<DashboardAccountDetails>()


        if (synthesisWidget.assets.isNotEmpty()){
            multidetailsList.add(
                DashboardAccountDetails(
                    title = resources.getString(Labels.ASSETS),
                    value = calculateSum(synthesisWidget.assets).toString(),
                    detailList = buildAssetDetails(synthesisWidget.assets)
                )
            )
        }
        if (synthesisWidget.credits.isNotEmpty()){
            multidetailsList.add(
                DashboardAccountDetails(
                    title = resources.getString(Labels.CREDITS),
                    value = calculateSum(synthesisWidget.credits).toString(),
                    detailList = buildCreditDetails(synthesisWidget.credits)
                )
            )
        }

        return multidetailsList
    }

    private fun calculateSum(detailList : Map<Family, BigDecimal>): BigDecimal {
        return detailList.entries.fold(BigDecimal.ZERO) { sum, entry ->
            val newSum: BigDecimal = sum.add(entry.value)
            newSum
        }
    }

    /**
     * The palette grows with the entry count, one to six colors chosen from the seven dataViz
     * tokens, and all seven from seven entries upward.
     */
    private fun assetColors(assetsSize: Int): List<Color> {
        val certainColors: List<Color>

        if (assetsSize == 1) {
            certainColors = listOf(tokenProvider.tokenResources.colors.dataViz1)
        } else if (assetsSize == 2) {
            certainColors = listOf(
                tokenProvider.tokenResources.colors.dataViz1,
                tokenProvider.tokenResources.colors.dataViz5
            )
        } else if (assetsSize == 3) {
            certainColors = listOf(
                tokenProvider.tokenResources.colors.dataViz1,
                tokenProvider.tokenResources.colors.dataViz3,
                tokenProvider.tokenResources.colors.dataViz5
            )
        } else if (assetsSize == 4) {
            certainColors = listOf(
                tokenProvider.tokenResources.colors.dataViz1,
                tokenProvider.tokenResources.colors.dataViz3,
                tokenProvider.tokenResources.colors.dataViz5,
                tokenProvider.tokenResources.colors.dataViz7
            )
        } else if (assetsSize == 5) {
            certainColors = listOf(
                tokenProvider.tokenResources.colors.dataViz1,
                tokenProvider.tokenResources.colors.dataViz3,
                tokenProvider.tokenResources.colors.dataViz5,
                tokenProvider.tokenResources.colors.dataViz6,
                tokenProvider.tokenResources.colors.dataViz7
            )
        } else if (assetsSize == 6) {
            certainColors = listOf(
                tokenProvider.tokenResources.colors.dataViz1,
                tokenProvider.tokenResources.colors.dataViz3,
                tokenProvider.tokenResources.colors.dataViz4Alt,
                tokenProvider.tokenResources.colors.dataViz5,
                tokenProvider.tokenResources.colors.dataViz6,
                tokenProvider.tokenResources.colors.dataViz7
            )
        } else {
            certainColors = listOf(
                tokenProvider.tokenResources.colors.dataViz1,
                tokenProvider.tokenResources.colors.dataViz2,
                tokenProvider.tokenResources.colors.dataViz3,
                tokenProvider.tokenResources.colors.dataViz4,
                tokenProvider.tokenResources.colors.dataViz5,
                tokenProvider.tokenResources.colors.dataViz6,
                tokenProvider.tokenResources.colors.dataViz7
            )
        }

        return certainColors
    }

    /**
     * A single credit entry gets one colour; from two entries up, the two colours alternate
     * through the index modulo.
     */
    private fun creditColors(creditsSize: Int): List<Color> {
        val certainColors: List<Color>

        if (creditsSize == 1) {
            certainColors = listOf(Color(255, 228, 209 ))
        } else {
            certainColors = listOf(
                Color(255, 228, 209 ),
                Color(255, 190, 142)
            )
        }

        return certainColors
    }

    private fun percentageOfBalance(value: BigDecimal, total: BigDecimal): Float{
        // This guard returns 0 before dividing, because BigDecimal division by zero throws
        // ArithmeticException.
        if (total.signum() == 0) return 0f
        // The result is a fraction, not a percent, rounded to three places half-up; e.g. 150 of
        // 600 gives 0.250, then 0.25f.
        val percentageValue: BigDecimal = value.divide(total, 3, RoundingMode.HALF_UP)
        return percentageValue.toFloat()
    }

}
