/*
 * Builds the DematRibInteractor from a session store, the document list and RIB list repositories,
 * two accounts interactors and a PDF document interactor. They are passed to the constructor in
 * the order they arrive. DematInteractorFactory calls this method and null-checks what it returns.
 */
package fr.lorveto.android.common.demat;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.demat.DematRibInteractor;
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.core.repository.rib.RibListRepository;
import fr.lorveto.shared.session.SessionStore;

public class DematInteractorModule {

    /**
     * No validation and no defaults: any argument, null included, is handed on to the
     * DematRibInteractor constructor as is. A new interactor is created on each call.
     */
    public DematRibInteractor provideDematInteractor(
            SessionStore sessionStore,
            DocumentListRepository documentListRepository,
            AccountsInteractor2 accountsInteractor2,
            AccountsInteractor accountsInteractor,
            DocumentPdfInteractor documentPdfInteractor,
            RibListRepository ribListRepository
    ) {
        return new DematRibInteractor(
                sessionStore,
                documentListRepository,
                accountsInteractor2,
                accountsInteractor,
                documentPdfInteractor,
                ribListRepository
        );
    }
}
