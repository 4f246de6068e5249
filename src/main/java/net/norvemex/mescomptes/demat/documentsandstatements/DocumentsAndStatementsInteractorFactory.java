/*
 * Builds a StatementsAvailabilityChecker by passing an accounts interactor and a view to the
 * module's createInteractor; the class declares no instance state.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.demat.documentsandstatements.StatementsAvailabilityChecker;
import fr.lorveto.core.presenters.demat.documentsandstatements.DocumentsAndStatementsView;

public final class DocumentsAndStatementsInteractorFactory implements Factory<StatementsAvailabilityChecker> {

    /**
     * If createInteractor returns null, checkNotNullFromProvides throws NullPointerException
     * rather than passing the null back.
     */
    public static StatementsAvailabilityChecker createInteractor(InteractorModule module, AccountsInteractor accountsInteractor, DocumentsAndStatementsView view) {
        // Preconditions.checkNotNullFromProvides wraps the module result and passes it back as the return value.
        return Preconditions.checkNotNullFromProvides(module.createInteractor(accountsInteractor, view));
    }
}
