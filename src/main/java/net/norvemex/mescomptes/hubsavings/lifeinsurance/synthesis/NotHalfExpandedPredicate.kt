/*
 * Accepts every ModalBottomSheetValue except HalfExpanded; for example, Expanded and Hidden both
 * give true.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.material.ModalBottomSheetValue

/**
 * (ModalBottomSheetValue) -> Boolean [FunctionType].
 */
internal object NotHalfExpandedPredicate : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
