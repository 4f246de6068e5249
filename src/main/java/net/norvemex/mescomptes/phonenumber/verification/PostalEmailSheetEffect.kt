/*
 * Toggles a modal bottom sheet: a visible sheet is hidden, and otherwise the sheet animates to
 * Expanded. Both calls suspend, so this must run in a coroutine.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
private suspend fun PostalEmailSheetEffect(modalSheetState : ModalBottomSheetState) {
   if (modalSheetState.isVisible)
      modalSheetState.hide()
   else
      modalSheetState.animateTo(ModalBottomSheetValue.Expanded)
}
