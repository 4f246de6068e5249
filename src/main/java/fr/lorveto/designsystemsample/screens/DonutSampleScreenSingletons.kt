/*
 * Supplies fixed sample content for the donut chart demo. Two composable lambdas each build one
 * donut from hard-coded euro amounts and three labelled sections, one laid out vertically and the
 * other horizontally. verticalHorizontalContent places both donuts in one scrollable column, each
 * inside a default card under a title. The other two lambdas are referenced inside its body, so
 * they are only read when that content is composed.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.donut.DonutComponent
import fr.lorveto.designsystem.components.donut.DonutSection
import fr.lorveto.designsystem.components.donut.HorizontalDonutData
import fr.lorveto.designsystem.components.donut.VerticalDonutData
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

internal object DonutSampleScreenSingletons {
    /**
     * Builds the vertical donut, which has a title, a total and a subtitle. The labelled angles
     * add up to 72 + 180 + 102 = 354, and the three 2f separators bring the total to 360, so
     * changing one angle changes the total unless another angle is adjusted to match. Colours are
     * read inside the lambda on each composition, not once when the object is created.
     */
    val totalContent: @Composable () -> Unit = {
        val colors = GYTheme.colors
        val donutData = VerticalDonutData(
            title = "Total",
            totalAmount = "740 004,35 €",
            subtitle = "+ 1 500,00 € ce mois-ci",
            chartSections = listOf(
                DonutSection.LabelSection(
                    color = colors.chartSavings(),
                    label = "Epargne disponible",
                    value = "40 395 €",
                    angle = 72f,
                ),
                DonutSection.SeparatorSection(2f),
                DonutSection.LabelSection(
                    color = colors.chartLifeInsurance(),
                    label = "Assurance vie",
                    value = "25 532,98 €",
                    angle = 180f,
                ),
                DonutSection.SeparatorSection(2f),
                DonutSection.LabelSection(
                    color = colors.chartSecurities(),
                    label = "Titres",
                    value = "8 076,37 €",
                    angle = 102f,
                ),
                DonutSection.SeparatorSection(2f)
            )
        )
        DonutComponent.Vertical(data = donutData)
    }

    /**
     * Uses the same three sections and angles as totalContent but in the horizontal layout, which
     * takes a single label instead of a title, total and subtitle. The two lists are separate
     * literals, so an edit to one does not reach the other.
     */
    val negativeContent: @Composable () -> Unit = {
        val colors = GYTheme.colors
        val donutData = HorizontalDonutData(
            label = "-3 500,00 € en avril 2023",
            chartSections = listOf(
                DonutSection.LabelSection(
                    color = colors.chartSavings(),
                    label = "Epargne disponible",
                    value = "40 395 €",
                    angle = 72f,
                ),
                DonutSection.SeparatorSection(2f),
                DonutSection.LabelSection(
                    color = colors.chartLifeInsurance(),
                    label = "Assurance vie",
                    value = "25 532,98 €",
                    angle = 180f,
                ),
                DonutSection.SeparatorSection(2f),
                DonutSection.LabelSection(
                    color = colors.chartSecurities(),
                    label = "Titres",
                    value = "8 076,37 €",
                    angle = 102f,
                ),
                DonutSection.SeparatorSection(2f)
            )
        )
        DonutComponent.Horizontal(data = donutData)
    }


    /**
     * Fits a content slot that receives PaddingValues. The scroll state is remembered, so the
     * scroll position survives recomposition. Each donut sits in its own default card, padded on
     * all sides by the theme's card spacing converted to dp.
     */
    val verticalHorizontalContent: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            content = {
                TitleText(title = "DonutComponent.Vertical")
                CardsComponent.Default(
                    modifier = Modifier
                        .padding(all = GYTheme.spacing.cardPadding.dp),
                    content = totalContent
                )
                TitleText(title = "DonutComponent.Horizontal")
                CardsComponent.Default(
                    modifier = Modifier
                        .padding(all = GYTheme.spacing.cardPadding.dp),
                    content = negativeContent
                )
            }
        )
    }
}
