/*
 * Selection callback that stores the selection flag, then copies the percent and amount value of
 * the support at the given index into the title and subtitle states.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.runtime.MutableState
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceContractDisplayModel

internal class SelectionStateLambda(private val selected: MutableState<Boolean>, private val title: MutableState<String>, private val contract: HubSavingsLifeInsuranceContractDisplayModel, private val subtitle: MutableState<String>) : (Int, Boolean) -> Unit {
    fun updateSelection(index: Int, selected: Boolean) {
        this.selected.value = selected
        // The index must lie within supportDisplayModels; otherwise get throws after selected has
        // already been written, leaving the title and subtitle unchanged.
        this.title.value = this.contract.supportDisplayModels.get(index).percent
        this.subtitle.value = this.contract.supportDisplayModels.get(index).amountValue
    }

    override fun invoke(index: Int, selected: Boolean) = updateSelection(index, selected)
}
