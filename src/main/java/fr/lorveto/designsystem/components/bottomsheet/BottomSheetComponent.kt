/*
 * Wraps the Material modal bottom sheet in design-system styling: only the top corners are
 * rounded, the background colour follows whether drag gestures are enabled, and the sheet body is
 * capped at 95% of the screen height, padded, and topped with a close button. The caller creates
 * and owns the sheet state, so opening the sheet is left to the caller, while this close button
 * only hides it.
 */
package fr.lorveto.designsystem.components.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.DesignSystemTheme
import kotlinx.coroutines.launch

/**
 * The opt-in is required because ModalBottomSheetLayout and ModalBottomSheetState are marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
object BottomSheetComponent {

    /**
     * The caller's modifier comes first and fillMaxWidth is chained after it, so the layout always
     * spans the full width.
     */
    @Composable
    fun ModalBottomSheet(
        modifier: Modifier = Modifier,
        sheetState: ModalBottomSheetState,
        sheetGesturesEnabled: Boolean = true,
        sheetContent: @Composable () -> Unit = {},
        content: @Composable () -> Unit
    ) {
        // The caller's sheet content is passed through BottomSheet, so every sheet gets the height
        // cap, padding and close button, while the screen content is passed on unchanged.
        ModalBottomSheetLayout(
            modifier = modifier.fillMaxWidth(),
            sheetState = sheetState,
            sheetGesturesEnabled = sheetGesturesEnabled,
            sheetShape = RoundedCornerShape(
                topStart = DesignSystemTheme.shapes.large,
                topEnd = DesignSystemTheme.shapes.large
            ),
            sheetContent = {
                BottomSheet(sheetState) { sheetContent() }
            },
            sheetBackgroundColor = getBackgroundColor(sheetGesturesEnabled),
            content = { content() }
        )
    }

    @Composable
    private fun BottomSheet(sheetState: ModalBottomSheetState, sheetContent: @Composable () -> Unit) {
        // The sheet may take at most 95% of the screen height
        val modalSheetMaxHeight = (LocalConfiguration.current.screenHeightDp * 95) / 100
        // The 95% cap multiplies before dividing, so only the fraction of a dp is dropped: a screen
        // height of 850 dp gives 850 * 95 = 80750, then 80750 / 100 = 807 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth().heightIn(
                    min = 0.dp,
                    max = modalSheetMaxHeight.dp
                ).padding(
                    start = DesignSystemTheme.dimensions.medium,
                    end = DesignSystemTheme.dimensions.medium,
                    top = DesignSystemTheme.dimensions.sheetTopPadding,
                    bottom = DesignSystemTheme.dimensions.medium
                ),
        ) {
            // hide() is a suspend call, so the click handler needs a coroutine scope, and this one
            // is tied to the sheet's composition.
            val scope = rememberCoroutineScope()

            Box(
                modifier = Modifier
                    .size(56.dp)
                    .fillMaxWidth()
                    .padding(end = 4.dp)
            ) {
                // The isVisible check skips calling hide() when the sheet is already hidden.
                IconButton(
                    onClick = {
                        scope.launch { if (sheetState.isVisible) sheetState.hide() }
                    },
                    modifier = Modifier.align(Alignment.Center),

                    ) {
                    // The Add icon rotated 45 degrees is drawn as a cross, and its null content
                    // description gives it no accessibility label.
                    Icon(
                        Icons.Outlined.Add,
                        null,
                        modifier = Modifier.rotate(45F)
                    )
                }
            }
            // The caller's content is laid out below the close button inside the same capped,
            // padded column.
            sheetContent()
        }
    }

    /**
     * The function is marked Composable because it reads the theme: GreenE4 is used when gestures
     * are enabled, otherwise Grey_White.
     */
    @Composable
    private fun getBackgroundColor(sheetGesturesEnabled: Boolean): Color {
        return if (sheetGesturesEnabled) DesignSystemTheme.colorsDataSet.GreenE4 else DesignSystemTheme.colorsDataSet.Grey_White
    }
}
