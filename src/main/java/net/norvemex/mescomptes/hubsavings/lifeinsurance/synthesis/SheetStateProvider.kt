/*
 * Reads the bottom sheet's currentValue each time it is invoked, so callers get the live value
 * rather than one captured earlier.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal class SheetStateProvider(private val sheetState: ModalBottomSheetState) : () -> ModalBottomSheetValue {
    override fun invoke(): ModalBottomSheetValue {
        return this.sheetState.currentValue
    }

}
