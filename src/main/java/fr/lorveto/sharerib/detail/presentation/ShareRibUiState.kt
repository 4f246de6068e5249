/*
 * Share action states: idle, failed, or succeeded carrying a Uri and its text content.
 */
package fr.lorveto.sharerib.detail.presentation

import android.net.Uri

sealed interface ShareRibUiState {
    object ShareRibIdleUiState : ShareRibUiState
    object ShareRibErrorUiState : ShareRibUiState
    data class ShareRibSuccessUiState(val path: Uri, val content: String) : ShareRibUiState
}
