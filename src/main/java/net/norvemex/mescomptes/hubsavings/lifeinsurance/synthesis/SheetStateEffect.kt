/*
 * Suspends the caller until the given bottom sheet has been shown.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.material.ModalBottomSheetState

internal suspend fun sheetStateEffect(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
