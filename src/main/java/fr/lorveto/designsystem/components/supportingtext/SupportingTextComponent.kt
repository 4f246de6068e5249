/*
 * Renders one row of hint or status text, optionally preceded by a small tinted icon, in one of
 * four variants. Every public function forwards to the private Base and fixes only two things:
 * whether the icon appears, and which variant's resources are fetched from SupportingTextColors.
 * The caller supplies just the text and an optional modifier. Base reads the icon id, icon tint
 * and text color from the returned SupportingTextResources, and takes the background, spacing and
 * typography from GYTheme, so visual changes belong in those sources rather than here.
 */
package fr.lorveto.designsystem.components.supportingtext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * @description Supporting text component for hints and messages
 */
object SupportingTextComponent {

    /**
     * @description Base supporting text with optional icon and variant-based colors
     * @param modifier - The modifier to apply to the layout
     * @param text - The supporting text
     * @param hasIcon - Whether to show a leading icon
     * @param resources - Variant-specific resources (icon, colors)
     * @see SupportingTextVariant
     */
    @Composable
    private fun Base(
        modifier: Modifier,
        text: String,
        hasIcon: Boolean,
        resources: SupportingTextResources
    ) = Row(
        modifier = modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .background(GYTheme.colorAliases.background),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon and its spacer sit in the same branch, so text without an icon starts flush at
        // the row's start with no leading gap.
        if (hasIcon) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // text is announced. Padding is applied after size, so the 1dp top inset comes out of
            // the 16dp box: the icon is drawn in 15dp of height, shifted down by 1dp against the
            // vertically centered text.
            Icon(
                painter = painterResource(id = resources.iconRes),
                contentDescription = null,
                tint = resources.iconColor,
                modifier = Modifier
                    .size(16.dp)
                    .padding(top = 1.dp)
            )

            // The theme spacing value is turned into dp here, so it is read as density-independent
            // pixels.
            Spacer(modifier = Modifier.width(GYTheme.spacing.iconTextSpacing.dp))
        }
        // The style is the same supportingText for every variant; only the color comes from the
        // variant's resources.
        Text(
            text = text,
            modifier = Modifier,
            style = GYTheme.typography.supportingText,
            color = resources.textColor
        )

    }

    /**
     * The public functions come in pairs per variant, differing only in hasIcon. The resource
     * lookup is an argument expression, so it runs again on every recomposition.
     */
    @Composable
    fun DefaultWithIcon(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = true,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.DEFAULT)
    )

    /**
     * DEFAULT resources are still requested here, but with hasIcon false their iconRes and
     * iconColor are never read; only textColor reaches the Text.
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = false,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.DEFAULT)
    )

    @Composable
    fun SuccessWithIcon(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = true,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.SUCCESS)
    )

    @Composable
    fun Success(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = false,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.SUCCESS)
    )

    @Composable
    fun WarningWithIcon(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = true,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.WARNING)
    )

    @Composable
    fun Warning(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = false,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.WARNING)
    )

    @Composable
    fun ErrorWithIcon(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = true,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.ERROR)
    )

    /**
     * This uses the same ERROR lookup as ErrorWithIcon, but only the text color from it is
     * applied.
     */
    @Composable
    fun Error(
        modifier: Modifier = Modifier,
        text: String,
    ) = Base(
        modifier = modifier,
        text = text,
        hasIcon = false,
        resources = SupportingTextColors.getSupportingTextResources(SupportingTextVariant.ERROR)
    )
}
