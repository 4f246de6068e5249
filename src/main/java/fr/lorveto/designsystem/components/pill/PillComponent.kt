/*
 * Renders small rounded pill labels, each a text with an optional leading icon, in one of four
 * color variants. Each public variant reads a background, text and icon color from
 * GYTheme.colorAliases and passes them to the private Base composable. Base owns all the layout: a
 * bordered, rounded Card holding a padded Row. Every size, spacing, border and typography value
 * comes from GYTheme, so a variant only chooses colors.
 */
package fr.lorveto.designsystem.components.pill

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Groups the pill variants so callers write PillComponent.PrimaryBold and similar, and cannot call
 * the shared Base.
 */
object PillComponent {

    /**
     * Draws the one pill layout that all variants share. The modifier from the caller gets the
     * border added, so any size or placement the caller passes also applies to the bordered card.
     */
    @Composable
    private fun Base(
        modifier: Modifier = Modifier,
        text: String,
        icon: Painter? = null,
        containerColor: Color,
        textColor: Color,
        iconColor: Color,
    ) {
        // The border is applied to the outer modifier with the card's shape, so it wraps the whole
        // card including the rounded corners.
        Card(
            modifier = modifier.border(
                width = GYTheme.borderWidthAlias.pillBorder,
                color = GYTheme.colorAliases.pillBorder,
                shape = RoundedCornerShape(GYTheme.borderRadiusAlias.pill)
            ),
            shape = RoundedCornerShape(GYTheme.borderRadiusAlias.pill),
        ) {
            // The order of modifiers matters here. The minimum height applies first, then the
            // background, then the padding, so the container color fills the padded area too. If
            // the padding came before the background, the padding band would show the Card's own
            // color instead.
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = GYTheme.spacing.pillMinHeight)
                    .background(containerColor)
                    .padding(
                        horizontal = GYTheme.spacingAlias.pillPaddingHorizontal,
                        vertical = GYTheme.spacingAlias.pillPaddingVertical
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icon, the text starts right at the left padding and no icon spacing is
                // added.
                if (icon != null) {
                    // Height and width both use pillIconSize, so the icon is square. It is tinted
                    // with the variant's icon color, not with its source colors.
                    Icon(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier
                            .height(GYTheme.spacing.pillIconSize)
                            .width(GYTheme.spacing.pillIconSize),
                        tint = iconColor
                    )
                    // Sits only between icon and text, so a pill with no icon has no gap before
                    // its text.
                    Spacer(modifier = Modifier.width(GYTheme.spacingAlias.pillIconSpacing))
                }
                // The style comes from the theme and the color from the variant, so every variant
                // shares one typography.
                Text(
                    text = text,
                    color = textColor,
                    style = GYTheme.typographyAlias.pillLabel
                )
            }
        }
    }

    /**
     * Primary bold pill; it differs from the others only in its three color aliases.
     */
    @Composable
    fun PrimaryBold(
        modifier: Modifier = Modifier,
        text: String,
        icon: Painter? = null,
    ) {
        // Passes the caller's modifier, text and icon through unchanged, adding only the primary
        // bold colors.
        Base(
            modifier = modifier,
            text = text,
            icon = icon,
            containerColor = GYTheme.colorAliases.pillPrimaryBoldBackground,
            textColor = GYTheme.colorAliases.pillPrimaryBoldText,
            iconColor = GYTheme.colorAliases.pillPrimaryBoldIcon
        )
    }

    /**
     * Primary default pill; same layout as the others, different colors.
     */
    @Composable
    fun PrimaryDefault(
        modifier: Modifier = Modifier,
        text: String,
        icon: Painter? = null,
    ) {
        // Delegates to Base with the primary default background, text and icon colors.
        Base(
            modifier = modifier,
            text = text,
            icon = icon,
            containerColor = GYTheme.colorAliases.pillPrimaryDefaultBackground,
            textColor = GYTheme.colorAliases.pillPrimaryDefaultText,
            iconColor = GYTheme.colorAliases.pillPrimaryDefaultIcon
        )
    }

    /**
     * Secondary bold pill; it uses the secondary bold color aliases.
     */
    @Composable
    fun SecondaryBold(
        modifier: Modifier = Modifier,
        text: String,
        icon: Painter? = null,
    ) {
        // Delegates to Base with the secondary bold background, text and icon colors.
        Base(
            modifier = modifier,
            text = text,
            icon = icon,
            containerColor = GYTheme.colorAliases.pillSecondaryBoldBackground,
            textColor = GYTheme.colorAliases.pillSecondaryBoldText,
            iconColor = GYTheme.colorAliases.pillSecondaryBoldIcon
        )
    }

    /**
     * Secondary default pill; it uses the secondary default color aliases.
     */
    @Composable
    fun SecondaryDefault(
        modifier: Modifier = Modifier,
        text: String,
        icon: Painter? = null,
    ) {
        // Delegates to Base with the secondary default background, text and icon colors.
        Base(
            modifier = modifier,
            text = text,
            icon = icon,
            containerColor = GYTheme.colorAliases.pillSecondaryDefaultBackground,
            textColor = GYTheme.colorAliases.pillSecondaryDefaultText,
            iconColor = GYTheme.colorAliases.pillSecondaryDefaultIcon
        )
    }
}
