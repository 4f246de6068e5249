/*
 * Statuses emitted while activation runs; the in-progress case carries the percentage string
 * exactly as the TA reports it.
 */
package fr.lorveto.keypass.rewrite.interactor

sealed class ActivationStatus {
    object Completed: ActivationStatus()
    data class DownloadAndInstallationInProgress(val percentage: String): ActivationStatus()
    object NotStarted: ActivationStatus()
}
