/*
 * Implements load by calling StatementsAvailabilityChecker.checkAndNotify directly, with no logic
 * or error handling of its own.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import fr.lorveto.core.interactors.demat.documentsandstatements.StatementsAvailabilityChecker

class DocumentsAndStatementsLoaderImpl(private val interactor: StatementsAvailabilityChecker) : DocumentsAndStatementsLoader {

    override fun load() {
        interactor.checkAndNotify()
    }
}
