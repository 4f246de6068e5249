/*
 * Draws one tappable navigation list row from a NavigationItem, with spacing, colours and type
 * styles taken from GYTheme aliases. The row has three parts from left to right: an optional
 * leading image, a text column with optional pill and status slots, and an optional trailing icon.
 * The leading slot shows the illustrative painter when there is one, and otherwise the navigation
 * icon. A tap anywhere on the row calls onClick, and the row's semantics are merged so
 * accessibility services treat it as a single element.
 */
package fr.lorveto.designsystem.components.lists

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

object NavigationComponent {
    @Composable
    fun Primary(
        modifier: Modifier = Modifier,
        navigationItem: NavigationItem,
        backgroundColor: Color = GYTheme.colorAliases.navigationItemBackground,
        onClick: () -> Unit = {}
    ) {
        // Modifier order matters here: background and clickable come before padding, so the colour
        // and the ripple fill the padded area and the whole padded row is the touch target. The
        // caller's modifier is applied first, outside all of these.
        Row(
            modifier = modifier
                .background(backgroundColor)
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth()
                .clickable(
                    indication = ripple(true),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick
                )
                .padding(
                    start = GYTheme.spacingAlias.itemHorizontalPadding.dp,
                    top = GYTheme.spacingAlias.itemVerticalPadding.dp,
                    end = GYTheme.spacingAlias.itemHorizontalPadding.dp,
                    bottom = GYTheme.spacingAlias.itemVerticalPadding.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The illustrative painter takes precedence; the navigation icon is only shown without it
            navigationItem.illustrativeIconFromUrl?.let {
                // The illustrative image has a fixed 48dp size and a null description, so
                // accessibility reads the row from its merged text instead.
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                // The horizontal item padding is reused as the gap between the leading image and
                // the text column.
                Spacer(modifier = Modifier.width(GYTheme.spacingAlias.itemHorizontalPadding.dp))
            } ?: navigationItem.navigationIcon?.let {
                // The navigation icon is centred vertically and has its own click target, which
                // runs the icon's onClick only when that callback is non-null. The icon is tinted
                // only when it carries a colour; otherwise the drawable keeps its own colours.
                Image(
                    painter = painterResource(id = it.drawable),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable { it.onClick?.invoke() },
                    colorFilter = it.color?.let { colourFilter -> ColorFilter.tint(color = colourFilter) }
                )
                Spacer(modifier = Modifier.width(GYTheme.spacingAlias.itemHorizontalPadding.dp))
            }
            // weight(1f) gives the text column all the width left over by the leading and trailing
            // images, which keeps the trailing icon at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // This top row stays at least itemRowGap tall because of its inner Spacer, even
                // when both the pill and the status are null.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    navigationItem.topItemPill?.invoke()
                    Spacer(modifier = Modifier.height(GYTheme.spacingAlias.itemRowGap.dp))
                    navigationItem.topItemStatus?.invoke()
                }
                // Even when the top row has no pill or status, this gap plus the top row's minimum
                // height still sit above the header.
                Spacer(modifier = Modifier.height(GYTheme.spacingAlias.itemRowGap.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(
                        space = GYTheme.spacingAlias.headerGap.dp
                    )
                ) {
                    // The header is always drawn, and any header pill or status follows it, spaced
                    // by headerGap.
                    Text(
                        text = navigationItem.header,
                        color = GYTheme.colorAliases.navigationItemHeader,
                        style = GYTheme.typographyAlias.headerStyle,
                    )
                    navigationItem.headerPill?.invoke()
                    navigationItem.headerStatus?.invoke()
                }
                // The body row, with its pill and status, is composed only when body is non-null,
                // so without a body those slots are never shown.
                navigationItem.body?.let {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(
                            space = GYTheme.spacingAlias.bodyGap.dp
                        )
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = GYTheme.spacingAlias.bodyTopPadding.dp),
                            color = GYTheme.colorAliases.navigationItemBody,
                            style = GYTheme.typographyAlias.bodyStyle,
                        )
                        navigationItem.bodyPill?.invoke()
                        navigationItem.bodyStatus?.invoke()
                    }
                }
            }
            navigationItem.illustrationIcon?.let {
                // The trailing icon always uses the theme icon tint. Its semantics are cleared so
                // it is not announced, and tapping it calls the same onClick as tapping the row.
                Image(
                    painter = painterResource(id = it.drawable),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = GYTheme.spacingAlias.itemHorizontalPadding.dp)
                        .align(Alignment.CenterVertically)
                        .clearAndSetSemantics {}
                        .clickable { onClick() },
                    colorFilter = ColorFilter.tint(color = GYTheme.colorAliases.navigationItemIcon),
                )
            }
        }
    }
}
