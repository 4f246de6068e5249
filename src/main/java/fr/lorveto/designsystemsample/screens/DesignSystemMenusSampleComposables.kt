/*
 * Builds a design-system sample screen that shows menu items, both inside a modal bottom sheet and
 * on the screen behind it. The screen lambda that takes PaddingValues creates a sheet state that
 * starts hidden and a coroutine scope. It passes them to BottomSheetComponent.ModalBottomSheet,
 * with `lambda-1` as the sheet content. The screen body is a scrollable column: a button whose
 * click runs the suspending show() in that scope, the same three menu item variants laid out
 * inline, and three cards whose content is `lambda-2`, `lambda-3` and `lambda-4`. The sheet state
 * and scope are shared only through the button's click lambda.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bottomsheet.BottomSheetComponent
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.menu.MenuItem2
import fr.lorveto.designsystem.foundation.GYTheme
import kotlinx.coroutines.launch

@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal object DesignSystemMenusSampleComposables {

    /**
     * Sheet content showing three variants of MenuItem2.Item: both icons with no other options,
     * then an explicit enabled state, then the divider turned off.
     */
    val `lambda-1`: @Composable () -> Unit =
        {
            // Menu Example
            Column(
                modifier = Modifier.padding(GYTheme.spacing.spacing8.dp),
            ) {
                MenuItem2.Item(
                    label = "label",
                    endIconPainter = painterResource(DesignSystemResources.DrawableRes),
                    leadingIconPainter = painterResource(DesignSystemResources.IconRes),
                )

                // A fixed 16dp gap rather than a theme spacing value, so it does not follow
                // GYTheme spacing changes.
                Spacer(modifier = Modifier.height(16.dp))

                // isEnabled takes a MutableState wrapped in remember, so the same state object
                // survives recomposition. It starts true and nothing here writes it, so this item
                // stays enabled.
                MenuItem2.Item(
                    label = "label",
                    leadingIconPainter = painterResource(DesignSystemResources.IconRes),
                    endIconPainter = painterResource(DesignSystemResources.DrawableRes),
                    isEnabled = remember { mutableStateOf(true) },
                )

                Spacer(modifier = Modifier.height(16.dp))

                MenuItem2.Item(
                    label = "label",
                    showDivider = false,
                    leadingIconPainter = painterResource(DesignSystemResources.IconRes),
                    endIconPainter = painterResource(DesignSystemResources.DrawableRes),
                )
            }
        }

    /**
     * The ColumnScope receiver matches the material3 Card content slot, so this lambda can be
     * passed directly as a card's content.
     */
    val `lambda-2`: @Composable ColumnScope.() -> Unit =
        {
            MenuItem2.Item(
                label = "label",
                endIconPainter = painterResource(DesignSystemResources.DrawableRes),
                leadingIconPainter = painterResource(DesignSystemResources.IconRes),
            )
        }

    /**
     * Unlike the other card contents, this one passes no end icon and supplies an explicit enabled
     * state.
     */
    val `lambda-3`: @Composable ColumnScope.() -> Unit =
        {
            MenuItem2.Item(
                label = "label",
                leadingIconPainter = painterResource(DesignSystemResources.IconRes),
                isEnabled = remember { mutableStateOf(true) },
            )
        }

    /**
     * Card content with the divider turned off and only a leading icon.
     */
    val `lambda-4`: @Composable ColumnScope.() -> Unit =
        {
            MenuItem2.Item(
                label = "label",
                showDivider = false,
                leadingIconPainter = painterResource(DesignSystemResources.IconRes),
            )
        }

    /**
     * The confirmStateChange callback returns false only for HalfExpanded, so transitions to
     * Hidden and to Expanded are accepted and the half-expanded stop is refused.
     * rememberCoroutineScope ties the scope to this composition, so coroutines it launches are
     * cancelled when the screen leaves composition.
     */
    val `lambda-5`: @Composable (PaddingValues) -> Unit =
        {
            // BottomSheet
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmStateChange = { sheetValue: ModalBottomSheetValue ->
                    // Prevents the sheet from being half-expanded.
                    sheetValue != ModalBottomSheetValue.HalfExpanded
                },
            )
            val coroutineScope = rememberCoroutineScope()

            BottomSheetComponent.ModalBottomSheet(
                sheetState = sheetState,
                sheetContent = `lambda-1`,
            ) {
                // verticalScroll with a remembered ScrollState lets the content scroll when it is
                // taller than the screen and keeps the scroll position across recompositions.
                // spacedBy inserts a spacing8 gap between every pair of children.
                Column(
                    modifier = Modifier
                        .padding(GYTheme.spacing.spacing8.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.spacing8.dp),
                ) {
                    ButtonsComponent.PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .align(Alignment.CenterHorizontally),
                        text = "Show bottom sheet",
                        isEnabled = true,
                        onClick = {
                            coroutineScope.launch {
                                // show() is a suspend function, so it must run inside a coroutine.
                                // Launching it in the remembered scope lets the click handler
                                // return at once while the sheet animates.
                                sheetState.show()
                            }
                        },
                    )

                    // These three items repeat the sheet content's variants directly on the
                    // screen, so the same item can be compared outside the sheet.
                    MenuItem2.Item(
                        label = "label",
                        endIconPainter = painterResource(DesignSystemResources.DrawableRes),
                        leadingIconPainter = painterResource(DesignSystemResources.IconRes),
                    )

                    MenuItem2.Item(
                        label = "label",
                        leadingIconPainter = painterResource(DesignSystemResources.IconRes),
                        endIconPainter = painterResource(DesignSystemResources.DrawableRes),
                        isEnabled = remember { mutableStateOf(true) },
                    )

                    MenuItem2.Item(
                        label = "label",
                        showDivider = false,
                        leadingIconPainter = painterResource(DesignSystemResources.IconRes),
                        endIconPainter = painterResource(DesignSystemResources.DrawableRes),
                    )

                    // The heading is left-aligned across the full width. Its 16dp padding adds to
                    // the column's spacedBy gap.
                    Text(
                        text = "Example with card",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        textAlign = TextAlign.Left,
                        style = GYTheme.typography.heading2,
                    )

                    // Each card has a no-op click, zero default elevation and the Y3 container
                    // colour. Each one remembers its own MutableInteractionSource, so the pressed
                    // state of one card does not affect the others.
                    Card(
                        onClick = {},
                        shape = RoundedCornerShape(GYTheme.spacing.spacing8.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 0.dp,
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = GYTheme.colorAliases.Y3,
                        ),
                        interactionSource = remember { MutableInteractionSource() },
                        content = `lambda-2`,
                    )
                    Card(
                        onClick = {},
                        shape = RoundedCornerShape(GYTheme.spacing.spacing8.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 0.dp,
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = GYTheme.colorAliases.Y3,
                        ),
                        interactionSource = remember { MutableInteractionSource() },
                        content = `lambda-3`,
                    )
                    // This card uses a fixed 16dp corner radius, while the two cards above use
                    // GYTheme spacing8.
                    Card(
                        onClick = {},
                        shape = RoundedCornerShape(16.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 0.dp,
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = GYTheme.colorAliases.Y3,
                        ),
                        interactionSource = remember { MutableInteractionSource() },
                        content = `lambda-4`,
                    )
                    // The trailing spacer leaves extra room below the last card. The column's
                    // spacedBy gap is added before it, so the bottom space is two spacing8 steps.
                    Spacer(modifier = Modifier.height(GYTheme.spacing.spacing8.dp))
                }
            }
        }

    val `lambda-6`: @Composable (StatusBarData) -> Unit =
        {
        }
}
