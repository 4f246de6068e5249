package fr.lorveto.android.common.emergency.helpemergency.presentation

import android.net.Uri

sealed interface UiState {

    // Loading state is needed for initialization
    object LoadingState : UiState

    /**
     * Holds a non-null URI; only built when the interactor returned one.
     */
    data class ReadyUiState(
        val uri: Uri
    ) : UiState

    object UnavailableState : UiState
}
