/*
 * Download screen states: idle, failed, or succeeded carrying a Uri and its text content.
 */
package fr.lorveto.sharerib.detail.presentation

import android.net.Uri

sealed interface DownloadRibUiState {
    object DownloadRibIdleUiState : DownloadRibUiState
    object DownloadRibErrorUiState : DownloadRibUiState
    data class DownloadRibSuccessUiState(val path: Uri, val content: String) : DownloadRibUiState
}
