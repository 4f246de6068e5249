/*
 * Flow collector for bottom sheet values: each time the sheet reports Hidden, it resets the view
 * model's signature state and then clears its error, and it ignores every other value.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.material.ModalBottomSheetValue
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SheetHiddenCollector(private val viewModel: LifeInsuranceSynthesisViewModel): FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(state: ModalBottomSheetValue) {
        if (state == ModalBottomSheetValue.Hidden) {
            viewModel.resetSignatureState()
            viewModel.clearError()
        }
    }

}
