/*
 * Holds reusable composable lambdas for a modal bottom sheet: an icon, a sheet body of stacked
 * text lines, and empty slots. lambda5 is the only one that combines others. It reads the lambda3
 * and lambda4 properties only when it composes, so reassigning either var before lambda5 runs
 * changes what the sheet and the screen behind it show.
 */
package fr.lorveto.designsystem.components.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import fr.lorveto.designsystem.DesignSystemResources

/**
 * A singleton object, so every var below is one shared, mutable value seen by all callers.
 */
object BottomSheetComposables {
    /**
     * Renders nothing, as an empty composable slot.
     */
    var lambda1: @Composable () -> Unit =
        {
        }
    /**
     * Draws the bottom-sheet icon from the resource id held by DesignSystemResources.
     */
    var lambda2: @Composable () -> Unit =
        {
            Icon(
                painter = androidx.compose.ui.res.painterResource(id = DesignSystemResources.bottomSheetIcon),
                contentDescription = "",
            )
        }
    /**
     * Sample sheet body with five identical text lines stacked from the top, aligned to the start
     * edge.
     */
    var lambda3: @Composable () -> Unit =
        {
            Column(
                modifier = androidx.compose.ui.Modifier,
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = "bottom sheet",
                    )
                    Text(text = "bottom sheet")
                    Text(text = "bottom sheet")
                    Text(text = "bottom sheet")
                    Text(text = "bottom sheet")

                },
            )
        }
    /**
     * Renders nothing and serves as the empty screen content behind the sheet in lambda5.
     */
    var lambda4: @Composable () -> Unit =
        {
        }

    // Half-expanded sheet showing lambda3 in the sheet over lambda4 as the screen content.
    @OptIn(ExperimentalMaterialApi::class)
    var lambda5: @Composable () -> Unit =
        {
            val modalState: ModalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.HalfExpanded
            )
            BottomSheetComponent.ModalBottomSheet(
                sheetState = modalState,
                sheetContent = lambda3,
                content = lambda4,
            )
        }
}
