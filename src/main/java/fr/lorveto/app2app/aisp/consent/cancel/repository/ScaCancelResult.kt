package fr.lorveto.app2app.aisp.consent.cancel.repository

/**
 * Sealed, so the interactor's when covers both cases.
 */
sealed class ScaCancelResult {
    object ScaCancelSuccess : ScaCancelResult()
    object ScaCancelFailure : ScaCancelResult()
}
