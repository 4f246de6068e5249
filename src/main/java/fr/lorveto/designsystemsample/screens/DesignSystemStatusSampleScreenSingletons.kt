/*
 * Builds a showcase screen for the design system's status chips, exposing a top bar slot and a
 * body as composable lambdas held in fields of one object. The top bar lambda draws nothing. The
 * body reads theme colors and spacing, then stacks six titled sections, one for each
 * StatusComponent style. Each section shows the same four StatusType values in the same order, so
 * the styles can be compared side by side. The two reversed styles are drawn on a brand-colored
 * band instead of the plain page.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.R
import fr.lorveto.designsystemsample.utils.TitleText

object DesignSystemStatusSampleScreenSingletons {
    /** Top bar slot; renders nothing. */
    @JvmField
    val topBarContent: @Composable (StatusBarData) -> Unit =
        @Composable { }

    /** Scrollable body listing every status component variant. */
    @JvmField
    val statusSampleContent: @Composable (PaddingValues) -> Unit =
        @Composable { paddingValues: PaddingValues ->
            val colors = GYTheme.colors
            // spacing.super_ sets the outer padding, the gap between sections and the gap between
            // chips; spacing.medium is only used for the side inset of the two reversed bands.
            val spacing = GYTheme.spacing

            // Padding comes before verticalScroll, so the inset stays fixed around the viewport
            // and the sections scroll inside it. rememberScrollState keeps the scroll offset
            // across recompositions.
            Column(
                modifier = Modifier
                    .padding(spacing.super_)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(spacing.super_),
            ) {
                // Every section is a TitleText naming the variant followed by one Row of four
                // chips, ordered SUCCESS, ERROR, PENDING, WARNING.
                TitleText("StatusComponent.PrimaryDefault")
                // This Row has no horizontal scroll, so on a narrow width the later chips only get
                // whatever width the earlier ones leave.
                Row(horizontalArrangement = Arrangement.spacedBy(spacing.super_)) {
                    // Every chip loads the same drawable, so between chips only the text and the
                    // StatusType change.
                    StatusComponent.primaryDefault(text = "Success", icon = painterResource(id = R.drawable.ic_test), status = StatusType.SUCCESS)
                    StatusComponent.primaryDefault(text = "Error", icon = painterResource(id = R.drawable.ic_test), status = StatusType.ERROR)
                    StatusComponent.primaryDefault(text = "Pending", icon = painterResource(id = R.drawable.ic_test), status = StatusType.PENDING)
                    StatusComponent.primaryDefault(text = "Warning", icon = painterResource(id = R.drawable.ic_test), status = StatusType.WARNING)
                }

                TitleText("StatusComponent.PrimaryAlternative")
                Row(horizontalArrangement = Arrangement.spacedBy(spacing.super_)) {
                    StatusComponent.primaryAlternative(text = "Success", icon = painterResource(id = R.drawable.ic_test), status = StatusType.SUCCESS)
                    StatusComponent.primaryAlternative(text = "Error", icon = painterResource(id = R.drawable.ic_test), status = StatusType.ERROR)
                    StatusComponent.primaryAlternative(text = "Pending", icon = painterResource(id = R.drawable.ic_test), status = StatusType.PENDING)
                    StatusComponent.primaryAlternative(text = "Warning", icon = painterResource(id = R.drawable.ic_test), status = StatusType.WARNING)
                }

                TitleText("StatusComponent.PrimaryReversed")
                // Modifier order matters here. fillMaxWidth stretches the band, background paints
                // the whole band in surfaceBrand, and padding then insets the chips inside the
                // color. If padding came before background, the color would shrink to the chip
                // area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.surfaceBrand)
                        .padding(horizontal = spacing.medium, vertical = spacing.super_),
                    horizontalArrangement = Arrangement.spacedBy(spacing.super_)
                ) {
                    StatusComponent.primaryReversed(text = "Success", icon = painterResource(id = R.drawable.ic_test), status = StatusType.SUCCESS)
                    StatusComponent.primaryReversed(text = "Error", icon = painterResource(id = R.drawable.ic_test), status = StatusType.ERROR)
                    StatusComponent.primaryReversed(text = "Pending", icon = painterResource(id = R.drawable.ic_test), status = StatusType.PENDING)
                    StatusComponent.primaryReversed(text = "Warning", icon = painterResource(id = R.drawable.ic_test), status = StatusType.WARNING)
                }

                // The three secondary sections repeat the primary layout, so adding a StatusType
                // means editing all six rows.
                TitleText("StatusComponent.SecondaryDefault")
                Row(horizontalArrangement = Arrangement.spacedBy(spacing.super_)) {
                    StatusComponent.secondaryDefault(text = "Success", icon = painterResource(id = R.drawable.ic_test), status = StatusType.SUCCESS)
                    StatusComponent.secondaryDefault(text = "Error", icon = painterResource(id = R.drawable.ic_test), status = StatusType.ERROR)
                    StatusComponent.secondaryDefault(text = "Pending", icon = painterResource(id = R.drawable.ic_test), status = StatusType.PENDING)
                    StatusComponent.secondaryDefault(text = "Warning", icon = painterResource(id = R.drawable.ic_test), status = StatusType.WARNING)
                }

                TitleText("StatusComponent.SecondaryAlternative")
                Row(horizontalArrangement = Arrangement.spacedBy(spacing.super_)) {
                    StatusComponent.secondaryAlternative(text = "Success", icon = painterResource(id = R.drawable.ic_test), status = StatusType.SUCCESS)
                    StatusComponent.secondaryAlternative(text = "Error", icon = painterResource(id = R.drawable.ic_test), status = StatusType.ERROR)
                    StatusComponent.secondaryAlternative(text = "Pending", icon = painterResource(id = R.drawable.ic_test), status = StatusType.PENDING)
                    StatusComponent.secondaryAlternative(text = "Warning", icon = painterResource(id = R.drawable.ic_test), status = StatusType.WARNING)
                }

                TitleText("StatusComponent.SecondaryReversed")
                // This band uses the same modifier chain as the primary reversed row. Keep the two
                // in step so both reversed styles are shown on an identical surface.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.surfaceBrand)
                        .padding(horizontal = spacing.medium, vertical = spacing.super_),
                    horizontalArrangement = Arrangement.spacedBy(spacing.super_)
                ) {
                    StatusComponent.secondaryReversed(text = "Success", icon = painterResource(id = R.drawable.ic_test), status = StatusType.SUCCESS)
                    StatusComponent.secondaryReversed(text = "Error", icon = painterResource(id = R.drawable.ic_test), status = StatusType.ERROR)
                    StatusComponent.secondaryReversed(text = "Pending", icon = painterResource(id = R.drawable.ic_test), status = StatusType.PENDING)
                    // This is the last chip of the last section. The column ends here, and because
                    // the outer padding is set by Modifier.padding, the scroll content has no
                    // extra bottom inset.
                    StatusComponent.secondaryReversed(text = "Warning", icon = painterResource(id = R.drawable.ic_test), status = StatusType.WARNING)
                }
            }
        }
}
