/*
 * Turns assistance categories from the interactor into display models and tracks a category
 * selected from a deeplink. loadAssistanceCategories moves uiState from Loading to the filled
 * state or to Empty. redirectFromDeeplinkIfFound sets selectedCategoryIndex, which stays set until
 * clearSelectedCategoryIndex is called. Both loads run in viewModelScope on the injected
 * dispatcher.
 */
package fr.lorveto.assistance.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.assistance.domain.AssistanceCategory
import fr.lorveto.assistance.domain.AssistanceSubCategory
import fr.lorveto.assistance.interactor.AssistanceInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssistanceCategoriesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val baseUrl: String,
    private val interactor: AssistanceInteractor
): ViewModel() {

    private val mutableUiState =
        MutableStateFlow<AssistanceCategoriesUiState>(AssistanceCategoriesUiState.Loading)

    val uiState: StateFlow<AssistanceCategoriesUiState>
        get() = mutableUiState

    private val mutableSelectedIndex = MutableStateFlow<Int?>(null)

    val selectedCategoryIndex: StateFlow<Int?>
        get() = mutableSelectedIndex

    fun loadAssistanceCategories() {
        viewModelScope.launch(dispatcher) {
            // A null result from loadCategories becomes Empty, while an empty category list still
            // gives the filled state.
            mutableUiState.value = interactor.loadCategories()?.let { model ->
                val categories = model.categories.map(::toDisplayModel)
                // isMinor is asked only after categories have loaded, so it is skipped on the
                // Empty path.
                val shouldDisplayUnderAgeWarning = interactor.isMinor()
                AssistanceCategoriesUiState.FilledAssistanceCategoriesUiState(
                    AssistanceCategoriesDisplayModel(
                        categories,
                        shouldDisplayUnderAgeWarning
                    )
                )
            } ?: AssistanceCategoriesUiState.Empty
        }
    }

    /**
     * No separator is inserted between baseUrl and the icon path, so one of them must already
     * supply any slash.
     */
    private fun toDisplayModel(category: AssistanceCategory) =
        AssistanceCategoryDisplayModel(
            category.title,
            baseUrl + category.icon,
            category.subcategories.map(::toSubCategoryModel)
        )

    private fun toSubCategoryModel(subCategory: AssistanceSubCategory) =
        AssistanceSubCategoriesDisplayModel(
            subCategory.id,
            subCategory.title
        )

    fun redirectFromDeeplinkIfFound(deeplinkUrl: String) {
        viewModelScope.launch(dispatcher) {
            val selectedIndex = interactor.findCategoryId(deeplinkUrl)
            // A deeplink that matches no category leaves any earlier selection in place instead of
            // clearing it.
            if (selectedIndex != null) {
                mutableSelectedIndex.value = selectedIndex
            }
        }
    }

    fun clearSelectedCategoryIndex() {
        mutableSelectedIndex.value = null
    }
}
