/*
 * Wraps the view model's clearDialog call as a no-argument callback that can be handed to UI code.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel

/**
 * () -> Unit [FunctionType].
 */
internal class HideDialogReference(
    private val viewModel: LifeInsuranceSynthesisViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearDialog()
    }
}
