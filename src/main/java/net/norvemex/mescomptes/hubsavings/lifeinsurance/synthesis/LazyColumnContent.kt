/*
 * Builds the lazy list for the life insurance synthesis screen from the contract state. Idle shows
 * a progress bar. Loaded shows a synthesis item, then one row per support item. Both cases end
 * with the synthesis view item and then a description item.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractUiState
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisBannerUiState

/**
 * LazyListScope -> Unit [FunctionType].
 */
internal class LazyColumnContent(
    private val contractState: State<LifeInsuranceContractUiState>,
    private val onOpenSheet: () -> Unit,
    private val synthesisState: State<SynthesisBannerUiState>,
    private val onOpenSecondSheet: () -> Unit,
    private val sectionIndex: Int,
    private val selectedTab: MutableState<Int>,
    private val isExpanded: MutableState<Boolean>,
    private val viewModel: LifeInsuranceSynthesisViewModel,
    private val onOpenNotice: () -> Unit,
    private val onSign: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Reading contractState.value here ties the list content to that state, so a new value
        // rebuilds the items.
        when (val uiState = contractState.value) {
            is LifeInsuranceContractUiState.Idle -> {
                scope.item { LifeInsuranceSynthesisComposables.progressBarItem.invoke(this, currentComposer, 0) }
            }
            is LifeInsuranceContractUiState.Loaded -> {
                // The loaded state, selected tab and expansion flag are handed to the header item
                // along with the shared section index.
                scope.item { SynthesisItemLambda(synthesisState, onOpenSecondSheet, sectionIndex, uiState, selectedTab, isExpanded).invoke(this, currentComposer, 0) }

                val items = uiState.clientProfileViewDisplay.supportItems
                // No key is given, so rows are tracked by position; each row's content type comes
                // from NullVoidLambda applied to the item at that index.
                scope.items(items.size, null, { index -> NullVoidLambda.invoke(items[index]) }, { index -> DomainItemLambda(items).invoke(this, index, currentComposer, 0) })
            }
        }
        // This item is added after either branch, so it appears whatever the contract state, for
        // example just under the progress bar while Idle.
        scope.item { SynthesisViewLambda(viewModel, onOpenNotice, onOpenSheet, onSign, sectionIndex).invoke(this, currentComposer, 0) }
        scope.item { LifeInsuranceSynthesisComposables.descriptionItem.invoke(this, currentComposer, 0) }
    }
}
