/*
 * Opens the given modal bottom sheet, suspending until showing completes.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.material.ModalBottomSheetState

internal suspend fun secondSheetStateEffect(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
