/*
 * Relays loader, error and file-opening requests one-to-one to the RecapScreen it wraps, holding
 * no state and imposing no order of calls.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import fr.lorveto.shared.android.providers.FileReference

class RecapViewDispatcher(private val view: RecapScreen) {

    fun showLoader() {
        view.showLoader()
    }

    fun hideLoader() {
        view.hideLoader()
    }

    fun showError() {
        view.showError()
    }

    fun openFile(fileReference: FileReference) {
        view.openFile(fileReference)
    }
}
