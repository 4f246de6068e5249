/*
 * Three characteristics screen states: Loading and Error as singletons, and Loaded carrying the
 * display model to render.
 */
package fr.lorveto.lifeinsurance.infrastructure

interface CharacteristicsUiState {
    object Loading : CharacteristicsUiState

    object Error : CharacteristicsUiState

    data class Loaded(val characteristicsDisplayModel: CharacteristicsDisplayModel) : CharacteristicsUiState {
        override fun toString() = "CharacteristicsUiState(characteristicsDisplayModel=$characteristicsDisplayModel)"
    }
}
