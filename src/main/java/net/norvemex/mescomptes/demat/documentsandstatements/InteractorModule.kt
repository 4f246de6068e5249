/*
 * Dagger module that builds a StatementsAvailabilityChecker from the provided AccountsInteractor
 * and DocumentsAndStatementsView.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import dagger.Module
import dagger.Provides
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.interactors.demat.documentsandstatements.StatementsAvailabilityChecker
import fr.lorveto.core.presenters.demat.documentsandstatements.DocumentsAndStatementsView

@Module
class InteractorModule {
    /**
     * Unscoped, so Dagger calls this for each request of the checker.
     */
    @Provides
    fun createInteractor(interactor: AccountsInteractor, presenter: DocumentsAndStatementsView): StatementsAvailabilityChecker =
            StatementsAvailabilityChecker(interactor, presenter)
}
