/*
 * Builds a sample screen that previews each theme text style in its own card, with live controls
 * to adjust the preview. Screen wraps the content in the design-system scaffold and hands a fixed
 * list of label and style pairs to SingleTypography, which draws one card per pair. Each card
 * keeps its own remembered state for the highlight toggle, font size and line height, so changing
 * one card leaves the others as they were. This state lives only in composition and starts over
 * from the style's values once the screen leaves it.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.components.switchs.SwitchComponent
import fr.lorveto.designsystem.foundation.GYTheme

object DesignSystemTypographySampleScreen : SampleScreen {
    override val route = "typography"
    /**
     * Also used as the scaffold title below.
     */
    override val name = "Typographie"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (statusBarData: StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // Runs the SampleScreen default implementation before this screen builds its own scaffold.
        super.Screen(setStatusBarColor, navController)
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            content = {
                Column(Modifier.padding(it)) {
                    // List order sets card order from top to bottom; each label is only display
                    // text, while the paired value is the GYTheme style actually applied.
                    SingleTypography(
                        listOf(
                            "displayLarge" to GYTheme.typography.displayL,
                            "displayMedium" to GYTheme.typography.displayM,
                            "displaySmall" to GYTheme.typography.displayS,
                            "headlineLarge" to GYTheme.typography.headlineL,
                            "headlineMedium" to GYTheme.typography.headlineM,
                            "headlineSmall" to GYTheme.typography.headlineS,
                            "titleLarge" to GYTheme.typography.titleL,
                            "titleMedium" to GYTheme.typography.titleM,
                            "titleSmall" to GYTheme.typography.titleS,
                            "bodyLarge" to GYTheme.typography.bodyL,
                            "bodyMedium" to GYTheme.typography.bodyM,
                            "bodySmall" to GYTheme.typography.bodyS,
                            "labelLarge" to GYTheme.typography.labelL,
                            "labelMedium" to GYTheme.typography.labelM,
                            "labelSmall" to GYTheme.typography.labelS
                        ),
                    )
                }
            },
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SingleTypography(styles: List<Pair<String, TextStyle>>) {
        // Cards stack with 8dp gaps and align to the start edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each pair is destructured into its label and style, producing exactly one card; an
            // empty list yields an empty column. The card's onClick is an empty lambda, so it
            // reacts visually to touch but triggers nothing.
            styles.forEach { (label, style) ->
                Card(
                    onClick = {},
                    shape = RoundedCornerShape(16.dp),
                    elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = GYTheme.colorScheme.surface,
                    ),
                    interactionSource = remember { MutableInteractionSource() },
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // These remembers sit inside the loop without a key, so each card's state
                        // is tied to its position in the list. textIsBold only drives the
                        // highlight background chosen below, never the font weight.
                        var textIsBold by remember { mutableStateOf(false) }
                        // Font size and line height start from the style's own values, so an
                        // untouched card shows the style exactly as defined.
                        var textSize by remember { mutableStateOf(style.fontSize) }
                        var lineHeight by remember { mutableStateOf(style.lineHeight) }
                        // When the switch is off the background is transparent and the text sits
                        // directly on the card surface.
                        val textBackground =
                            if (textIsBold) GYTheme.designTokens.wayYellow else Color.Transparent

                        // The label uses a fixed 14sp size, independent of the style being
                        // previewed.
                        Text(label, color = GYTheme.designTokens.onSurface, fontSize = 14.sp)

                        // Compose Text merges the explicit fontSize and lineHeight over the passed
                        // style, so the slider values win over the style's own size and spacing.
                        Text(
                            modifier = Modifier.background(textBackground),
                            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua",
                            color = GYTheme.designTokens.onSurface,
                            fontSize = textSize,
                            lineHeight = lineHeight,
                            style = style,
                        )

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "Text background",
                                fontSize = 12.sp,
                                color = GYTheme.designTokens.onSurface,
                            )
                            // Flipping the switch writes textIsBold, which recomposes the card and
                            // swaps the sample's background between the yellow token and
                            // transparent.
                            SwitchComponent.defaultSwitch(
                                modifier = Modifier.padding(start = 8.dp),
                                checked = textIsBold,
                                enabled = true,
                                onCheckedChange = { isChecked -> textIsBold = isChecked },
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The label prints the TextUnit as is, so a 16sp value appears as
                            // "Font size 16.0.sp".
                            Text(
                                "Font size $textSize",
                                fontSize = 12.sp,
                                color = GYTheme.designTokens.onSurface,
                            )
                            // The slider works in raw floats and converts back to sp; dragging to
                            // 20f sets textSize to 20.sp, limited to the 8 to 32 range.
                            Slider(
                                modifier = Modifier.padding(start = 8.dp),
                                value = textSize.value,
                                onValueChange = { floatValue -> textSize = floatValue.sp },
                                valueRange = 8f..32f,
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "Line height $lineHeight",
                                fontSize = 12.sp,
                                color = GYTheme.designTokens.onSurface,
                            )
                            // Line height is adjusted independently of font size, so, for example,
                            // 32sp text with an 8sp line height will draw overlapping lines.
                            Slider(
                                modifier = Modifier.padding(start = 8.dp),
                                value = lineHeight.value,
                                onValueChange = { floatValue -> lineHeight = floatValue.sp },
                                valueRange = 8f..32f,
                            )
                        }
                    }
                }
            }
        }
    }


}
