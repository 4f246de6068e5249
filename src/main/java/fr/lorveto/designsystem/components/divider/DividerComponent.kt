/*
 * Draws a full-width horizontal line in two colour variants. Default and Reverse differ only in
 * the line colour they pass to the private Divider. Divider paints an outer box with the theme's
 * divider background and puts a 1 dp coloured line inside it, with vertical padding chosen by
 * VerticalPadding.
 */
package fr.lorveto.designsystem.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

object DividerComponent {
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        verticalPadding: VerticalPadding,
    ) {
        // The line colour comes from the theme's neutral grey alias, and verticalPadding is passed
        // on unchanged.
        Divider(
            modifier = modifier,
            verticalPadding = verticalPadding,
            color = GYTheme.colorAliases.neutralGrey100,
        )
    }

    @Composable
    fun Reverse(
        modifier: Modifier = Modifier,
        verticalPadding: VerticalPadding,
    ) {
        // The layout is the same as Default; only the line colour changes, to the theme's onWhite
        // alias.
        Divider(
            modifier = modifier,
            verticalPadding = verticalPadding,
            color = GYTheme.colorAliases.onWhite,
        )
    }

    /**
     * The opt-in is required because invisibleToUser is experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun Divider(
        modifier: Modifier = Modifier,
        verticalPadding: VerticalPadding,
        color: Color,
    ) {
        // The line is clipped with this shape, so the radius rounds the ends of the 1 dp line.
        val shape = RoundedCornerShape(GYTheme.borderRadiusAlias.dividerRadius.dp)
        // The divider is purely decorative, so it is hidden from accessibility services
        Box(
            modifier = modifier
                .background(color = GYTheme.colorAliases.dividerBackground)
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    invisibleToUser()
                },
        ) {
            // Padding comes before height, so this box is 2p + 1 dp tall for a padding of p dp.
            // The outer background fills the padding, and the coloured background is drawn only on
            // the clipped 1 dp line in the middle.
            Box(
                modifier = Modifier
                    .padding(
                        vertical = when (verticalPadding) {
                            // This when covers every case of the sealed interface, so any new
                            // VerticalPadding object needs a branch here.
                            VerticalPadding.SmallPadding -> GYTheme.spacingAlias.paddingSmall.dp
                            VerticalPadding.MediumPadding -> GYTheme.spacingAlias.paddingMedium.dp
                            VerticalPadding.LargePadding -> GYTheme.spacingAlias.paddingLarge.dp
                            VerticalPadding.ExtraLargePadding -> GYTheme.spacingAlias.paddingExtraLarge.dp
                            VerticalPadding.NoPadding -> GYTheme.spacingAlias.paddingNone.dp
                        },
                    )
                    .height(1.dp)
                    .fillMaxWidth()
                    .clip(shape)
                    .background(color = color),
            )
        }
    }
}
