/*
 * Gathers sample configurations of LinearGaugeComponent.Default, each as a composable item lambda
 * that pairs a TitleText caption with one gauge. screenContent places all six items, one per
 * LazyColumn item, in a fixed order. previewContent only delegates to
 * DesignSystemLinearGaugeSampleScreenPreview. The items share no state, so each can be reused or
 * reordered on its own.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.lineargauge.LinearGaugeColors
import fr.lorveto.designsystem.components.lineargauge.LinearGaugeComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

// Composable contents shown by the linear gauge sample screen.
object LinearGaugeSampleComposables {
    /**
     * Baseline case: a quarter-filled gauge (0.25f) with placeholder labels and the Normal color
     * set. Every item uses the theme's horizontal padding so the gauges line up with one another.
     */
    val defaultGaugeItem: @Composable LazyItemScope.() -> Unit =
        {
            TitleText("LinearGaugeComponent.Default")
            LinearGaugeComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                leftInformationLabel = "Value",
                value = 0.25f,
                rightInformationLabel = "Contextual Informations",
                errorMessage = "détail",
                containerColors = LinearGaugeColors.Normal(),
            )
        }

    /**
     * The value is a fraction where 1.0 is the full bar: 0.13f stands for the 13% written by hand
     * in the left label. Changing one without the other makes the text and the bar disagree.
     */
    val normalCaseGaugeItem: @Composable LazyItemScope.() -> Unit =
        {
            TitleText("LinearGaugeComponent.Default cas normal")
            LinearGaugeComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                leftInformationLabel = "13% utilisés",
                value = 0.13f,
                rightInformationLabel = "Plafond de 61 200 €",
                errorMessage = "jusqu'au 12/02/2016",
                containerColors = LinearGaugeColors.Normal(),
            )
        }

    /**
     * Matches the normal case except that valueColor is overridden with the accent alias and
     * errorMessage is omitted, so the component's default for that argument applies.
     */
    val customColorGaugeItem: @Composable LazyItemScope.() -> Unit =
        {
            TitleText("LinearGaugeComponent.Default couleur différente")
            LinearGaugeComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                leftInformationLabel = "13% utilisés",
                value = 0.13f,
                rightInformationLabel = "Plafond de 61 200 €",
                containerColors = LinearGaugeColors.Normal(valueColor = GYTheme.colorAliases.accent),
            )
        }

    /**
     * Passes 1.3f (130%) to show how the gauge renders a value above the full-bar mark of 1.0.
     */
    val overflowGaugeItem: @Composable LazyItemScope.() -> Unit =
        {
            TitleText("LinearGaugeComponent.Default superieur à 100%")
            LinearGaugeComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                leftInformationLabel = "130% utilisés",
                value = 1.3f,
                rightInformationLabel = "Plafond de 61 200 €",
                errorMessage = "jusqu'au 12/02/2016",
                containerColors = LinearGaugeColors.Normal(),
            )
        }

    /**
     * 0.0002f × 100 = 0.02, which matches the "0.02% utilisés" label. This shows a non-zero value
     * too small to read as a visible share of the bar.
     */
    val belowOnePercentGaugeItem: @Composable LazyItemScope.() -> Unit =
        {
            TitleText("LinearGaugeComponent.Default inférieur à 1%")
            LinearGaugeComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                leftInformationLabel = "0.02% utilisés",
                value = 0.0002f,
                rightInformationLabel = "Plafond de 3000 €",
                errorMessage = "détail",
                containerColors = LinearGaugeColors.Normal(),
            )
        }

    /**
     * Lower bound of the range: an exact 0.0f value.
     */
    val zeroPercentGaugeItem: @Composable LazyItemScope.() -> Unit =
        {
            TitleText("LinearGaugeComponent.Default égal à 0%")
            LinearGaugeComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                leftInformationLabel = "0% utilisés",
                value = 0.0f,
                rightInformationLabel = "Plafond de 3000 €",
                errorMessage = "détail",
                containerColors = LinearGaugeColors.Normal(),
            )
        }

    /**
     * Each item(content = …) call adds one lazy row, so the gauges appear in the order they are
     * listed here.
     */
    val screenContent: @Composable (PaddingValues) -> Unit =
        {
            LazyColumn {
                item(content = defaultGaugeItem)
                item(content = normalCaseGaugeItem)
                item(content = customColorGaugeItem)
                item(content = overflowGaugeItem)
                item(content = belowOnePercentGaugeItem)
                item(content = zeroPercentGaugeItem)
            }
        }

    /**
     * Draws the same screen as the preview does, through the preview function rather than through
     * screenContent.
     */
    val previewContent: @Composable () -> Unit =
        {
            DesignSystemLinearGaugeSampleScreenPreview()
        }
}
