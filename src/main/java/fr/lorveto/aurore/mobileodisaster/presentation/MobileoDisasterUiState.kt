/*
 * Screen states for the disaster redirect. Only the redirect state carries data: the URI the view
 * should open.
 */
package fr.lorveto.aurore.mobileodisaster.presentation

import android.net.Uri

sealed interface MobileoDisasterUiState {

    object IdleUiState : MobileoDisasterUiState

    object LoadingUiState : MobileoDisasterUiState

    object ErrorUiState : MobileoDisasterUiState

    object DismissedUiState : MobileoDisasterUiState

    data class RedirectMobileoDisasterUiState(
        val urlToRedirect: Uri,
    ) : MobileoDisasterUiState
}
