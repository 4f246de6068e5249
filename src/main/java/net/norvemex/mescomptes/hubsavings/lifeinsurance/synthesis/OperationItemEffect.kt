/*
 * Suspends while the given modal bottom sheet runs its show animation.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.material.ModalBottomSheetState

internal suspend fun operationItemEffect(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
