/*
 * Holds ready-made composable lambdas that a sample screen can pass to design-system slots. One
 * lambda lays out the data item samples in a padded, scrollable column using theme spacing. Each
 * of the others renders a single fixed IconButton or Informative Pill. Every icon button lambda
 * passes its own private data object as the click handler, so the handler reference is the same
 * singleton on each composition. No lambda keeps state or depends on call order.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.TopBarCompoundParams
import fr.lorveto.designsystem.components.iconbuttons.IconButton
import fr.lorveto.designsystem.components.pill.Pill
import fr.lorveto.designsystem.foundation.DesignTheme
import fr.lorveto.designsystemsample.SampleResources

/**
 * As an object, each val is created once and shared by every caller in the module.
 */
internal object DesignSystemSampleComposables {

    /**
     * Modifier order matters: padding comes before verticalScroll, so the nano inset stays outside
     * the scrolling area. spacedBy puts the same nano gap between the two children. With a nano
     * value of 4, for example, content is inset by 4 dp and the data item block and the list sit 4
     * dp apart.
     */
    val contentLambda: @Composable (PaddingValues) -> Unit = {
        // Scrollable column
        Column(
            Modifier
                .fillMaxWidth()
                .padding(DesignTheme.spacings.nano.dp)
                .verticalScroll(rememberScrollState()),
            Arrangement.spacedBy(DesignTheme.spacings.nano.dp),
            Alignment.Start,
            content = {
                DataItemSamples.Content()
                DataItemSampleList()
            }
        )
    }

    /**
     * Renders an enabled primary icon button with the sample icon; a tap invokes the matching
     * click action object declared right after it.
     */
    val iconButtonSampleLambda2: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda2ClickAction,
            imageVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    /**
     * A data object that implements Function0<Unit> is a singleton usable wherever a () -> Unit
     * callback is expected, so the button receives an identical, equal handler on every
     * recomposition.
     */
    private data object IconButtonSampleLambda2ClickAction: Function0<Unit> {
        /**
         * The body is empty, so invoking this handler performs no work.
         */
        override fun invoke() {

        }
    }

    /**
     * Same primary icon button as the previous lambda, differing only in showing the alternate
     * icon.
     */
    val iconButtonSampleLambda3: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda3ClickAction,
            imageVector = SampleResources.alternateIcon,
            enabled = true
        )
    }
    /**
     * Each lambda gets its own handler object, so the buttons never share a callback instance.
     */
    private data object IconButtonSampleLambda3ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Primary button with the sample icon again; the icons alternate between the two
     * SampleResources vectors along the primary samples.
     */
    val iconButtonSampleLambda4: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda4ClickAction,
            imageVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda4ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Informative pill with a hard-coded label, so changing the text means editing this literal.
     */
    val pillSampleLambda5: @Composable () -> Unit = {
        Pill.Informative(
            text = "Offre promo"
        )
    }

    /**
     * Primary button with the alternate icon, paired with its own handler below.
     */
    val iconButtonSampleLambda6: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda6ClickAction,
            imageVector = SampleResources.alternateIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda6ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val iconButtonSampleLambda7: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda7ClickAction,
            imageVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda7ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Informative pill whose label is the lowercase "pill", unlike the capitalised "Pill" used in
     * pillSampleLambda13 and pillSampleLambda25.
     */
    val pillSampleLambda8: @Composable () -> Unit = {
        Pill.Informative(
            text = "pill"
        )
    }

    /**
     * Repeats the "Offre promo" label of pillSampleLambda5 unchanged.
     */
    val pillSampleLambda9: @Composable () -> Unit = {
        Pill.Informative(
            text = "Offre promo"
        )
    }

    /**
     * Primary button with the alternate icon; enabled is passed as true explicitly in every button
     * sample.
     */
    val iconButtonSampleLambda10: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda10ClickAction,
            imageVector = SampleResources.alternateIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda10ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val iconButtonSampleLambda11: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda11ClickAction,
            imageVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda11ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val iconButtonSampleLambda12: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda12ClickAction,
            imageVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda12ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Capitalised label variant of the informative pill.
     */
    val pillSampleLambda13: @Composable () -> Unit = {
        Pill.Informative(
            text = "Pill"
        )
    }

    /**
     * Switches to the ctaPrimary variant, whose icon parameter is named iconVector rather than the
     * imageVector used by IconButton.Primary.
     */
    val iconButtonSampleLambda14: @Composable () -> Unit = {
        IconButton.ctaPrimary(
            onClick = IconButtonSampleLambda14ClickAction,
            iconVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda14ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * ctaPrimary button with the alternate icon.
     */
    val iconButtonSampleLambda15: @Composable () -> Unit = {
        IconButton.ctaPrimary(
            onClick = IconButtonSampleLambda15ClickAction,
            iconVector = SampleResources.alternateIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda15ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val iconButtonSampleLambda16: @Composable () -> Unit = {
        IconButton.ctaPrimary(
            onClick = IconButtonSampleLambda16ClickAction,
            iconVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda16ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val pillSampleLambda17: @Composable () -> Unit = {
        Pill.Informative(
            text = "Offre promo"
        )
    }

    /**
     * ctaPrimary button with the alternate icon and its own no-op handler.
     */
    val iconButtonSampleLambda18: @Composable () -> Unit = {
        IconButton.ctaPrimary(
            onClick = IconButtonSampleLambda18ClickAction,
            iconVector = SampleResources.alternateIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda18ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val iconButtonSampleLambda19: @Composable () -> Unit = {
        IconButton.ctaPrimary(
            onClick = IconButtonSampleLambda19ClickAction,
            iconVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda19ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val pillSampleLambda20: @Composable () -> Unit = {
        Pill.Informative(
            text = "pill"
        )
    }

    val pillSampleLambda21: @Composable () -> Unit = {
        Pill.Informative(
            text = "Offre promo"
        )
    }

    /**
     * Back to IconButton.Primary with the alternate icon, between two ctaPrimary groups.
     */
    val iconButtonSampleLambda22: @Composable () -> Unit = {
        IconButton.Primary(
            onClick = IconButtonSampleLambda22ClickAction,
            imageVector = SampleResources.alternateIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda22ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * ctaPrimary with the sample icon; this lambda and the next render identical buttons and
     * differ only in their handler objects.
     */
    val iconButtonSampleLambda23: @Composable () -> Unit = {
        IconButton.ctaPrimary(
            onClick = IconButtonSampleLambda23ClickAction,
            iconVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda23ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    val iconButtonSampleLambda24: @Composable () -> Unit = {
        IconButton.ctaPrimary(
            onClick = IconButtonSampleLambda24ClickAction,
            iconVector = SampleResources.sampleIcon,
            enabled = true
        )
    }
    private data object IconButtonSampleLambda24ClickAction: Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Last pill sample, again with the capitalised "Pill" label.
     */
    val pillSampleLambda25: @Composable () -> Unit = {
        Pill.Informative(
            text = "Pill"
        )
    }

    val topBarLambda26: @Composable (TopBarCompoundParams) -> Unit = {
    }
}
