/*
 * Two-state outcome of consent cancellation; the interactor's when covers both cases.
 */
package fr.lorveto.app2app.aisp.consent.cancel.repository

sealed class ConsentCancelResult {

    object ConsentCancelSuccess : ConsentCancelResult()

    object ConsentCancelFailure : ConsentCancelResult()
}
