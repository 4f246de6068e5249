/*
 * Sealed base of the ANR screen states; subclasses extend it from this package.
 */
package fr.lorveto.anr.presentation

sealed class AnrUiState {
    object LoadingUiState: AnrUiState()
}
