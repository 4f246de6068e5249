/*
 * Forwards each of three user actions straight to the interactor: retry shows account info, cancel
 * opens the PDF and confirm opens the document.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.mobileo.conditions.interactors.ConditionsInteractor

class ConditionsActions(private val interactor: ConditionsInteractor) {
    fun onRetry() {
        interactor.showAccountInfo()
    }

    fun onCancel() {
        interactor.openPdf()
    }

    fun onConfirm() {
        interactor.openDocument()
    }
}
