package net.norvemex.mescomptes.assistance.detail

import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailUiState

/**
 * Passes the label of the displayed sub-category to [onSelected].
 *
 * @param onSelected receives the sub-category label
 * @param state current screen UI state, expected to be filled
 */
internal fun StateLessScreenEffect(
    onSelected: (String) -> Unit,
    state: AssistanceDetailUiState
) {
    // Throws ClassCastException unless the state is Filled, so call only once content is loaded.
    onSelected(
        (state as AssistanceDetailUiState.FilledAssistanceDetailUiState).subCategoryDisplayModel.toolbarTitle
    )
}
