/*
 * Builds a Compose sample screen that shows the design system's Default and Reverse divider
 * components in each vertical padding variant. A remembered boolean, toggled by a switch in the
 * first list item, decides whether a background modifier is prepended to every divider's modifier.
 * Flipping the switch recomposes both divider groups at once, because they all read the same
 * derived modifier. The list holds three items in order: the switch row, the Default group, and
 * the Reverse group on a themed background.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.divider.DividerComponent
import fr.lorveto.designsystem.components.divider.VerticalPadding
import fr.lorveto.designsystem.components.switchs.SwitchComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

object DividerSampleComposables {
    /**
     * Top bar slot of the sample screen; it renders nothing.
     */
    val topBarContent: @Composable (StatusBarData) -> Unit = { }

    /**
     * Renders the divider sample list.
     *
     * A remembered flag, driven by a switch, adds a background behind the dividers of the list.
     * The list then shows the Default divider variants and the Reverse divider variants.
     */
    val sampleContent: @Composable (PaddingValues) -> Unit = {
        var checked by remember { mutableStateOf(false) }
        // Background applied behind the dividers while the switch is on
        val surfaceModifier = when {
            // The background comes before the padding in each divider's chain, so it covers the
            // padded area too; when unchecked, the plain Modifier leaves the dividers with only
            // horizontal padding.
            checked -> Modifier.background(Color.g())
            else -> Modifier
        }

        LazyColumn {
            item {
                // Uses the theme's horizontal padding so the switch row lines up with the dividers
                // below it.
                Row(
                    modifier = Modifier
                        .padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight of 1 gives the label all the width the switch leaves, which
                    // pushes the switch to the row's end.
                    Text(
                        text = "Show Divider background",
                        modifier = Modifier.weight(1.0f),
                        style = GYTheme.typography.labelMedium,
                    )
                    // Writing the remembered flag here triggers recomposition, which recomputes
                    // the shared divider modifier for both groups.
                    SwitchComponent.defaultSwitch(
                        modifier = Modifier.padding(start = 8.dp),
                        checked = checked,
                        enabled = true,
                        onCheckedChange = { checked = it },
                    )
                }
            }

            item {
                // Separates the switch row from the first divider by 16 dp.
                Spacer(modifier = Modifier.height(16.dp))

                // Dividers and titles alternate, so six dividers frame five titles; each title
                // sits between two dividers, and the divider below it carries the padding that
                // title names.
                Column {
                    // Leading divider above the first title; it uses small padding like the one
                    // below Variant1.
                    DividerComponent.Default(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.SmallPadding,
                    )
                    TitleText("DividerComponent.Default Variant1")
                    DividerComponent.Default(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.SmallPadding,
                    )
                    TitleText("DividerComponent.Default Variant2")
                    // Below Variant2, so that title reads between a small and a medium padded
                    // divider.
                    DividerComponent.Default(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.MediumPadding,
                    )
                    TitleText("DividerComponent.Default Variant3")
                    DividerComponent.Default(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.LargePadding,
                    )
                    TitleText("DividerComponent.Default Variant4")
                    DividerComponent.Default(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.ExtraLargePadding,
                    )
                    TitleText("DividerComponent.Default Variant5")
                    // Closing divider with no vertical padding, so the last title is framed by an
                    // extra large divider above and a flush one below.
                    DividerComponent.Default(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.NoPadding,
                    )
                }
            }

            item {
                // Paints the whole Reverse group with the theme background, which is why the
                // titles in it take the matching on-background color.
                Column(
                    modifier = Modifier
                        .background(GYTheme.colors.background),
                ) {
                    // Unlike the Default group, each title here comes before its divider, giving
                    // five titles and five dividers with no leading divider.
                    TitleText("DividerComponent.Reverse Variant1", color = GYTheme.colors.onBackground)
                    // The shared modifier is still prepended, so with the switch on its background
                    // is drawn on top of the column's background behind the divider.
                    DividerComponent.Reverse(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.SmallPadding,
                    )
                    TitleText("DividerComponent.Reverse Variant2", color = GYTheme.colors.onBackground)
                    DividerComponent.Reverse(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.MediumPadding,
                    )
                    TitleText("DividerComponent.Reverse Variant3", color = GYTheme.colors.onBackground)
                    DividerComponent.Reverse(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.LargePadding,
                    )
                    TitleText("DividerComponent.Reverse Variant4", color = GYTheme.colors.onBackground)
                    DividerComponent.Reverse(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.ExtraLargePadding,
                    )
                    TitleText("DividerComponent.Reverse Variant5", color = GYTheme.colors.onBackground)
                    // The last Reverse divider has no vertical padding, so it ends the list
                    // directly under the Variant5 title.
                    DividerComponent.Reverse(
                        modifier = surfaceModifier.padding(horizontal = GYTheme.spacing.horizontalPadding.dp),
                        verticalPadding = VerticalPadding.NoPadding,
                    )
                }
            }
        }
    }
}
