/*
 * Provides the DematInteractor by passing the accounts interactor, search criteria, PDF interactor
 * and the document status, group and document repositories unchanged to
 * SearchInteractorModule.createSearchInteractor.
 */
package fr.lorveto.android.common.demat.search;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.core.interactors.demat.DematSearchCriteria;
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.repository.document.DocumentGroupRepository;
import fr.lorveto.core.repository.document.DocumentRepository;
import fr.lorveto.core.repository.document.DocumentStatusRepository;

public final class SearchInteractorFactory {
    public static DematInteractor provideSearchInteractor(SearchInteractorModule searchInteractorModule, AccountsInteractor accountsInteractor, DematSearchCriteria dematSearchCriteria, DocumentPdfInteractor documentPdfInteractor, DocumentStatusRepository documentStatusRepository, DocumentGroupRepository documentGroupRepository, DocumentRepository documentRepository) {
        // checkNotNullFromProvides returns the interactor as is, or throws a NullPointerException
        // if the module returned null, so a broken module fails when the interactor is provided.
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchInteractorModule.createSearchInteractor(accountsInteractor, dematSearchCriteria, documentPdfInteractor, documentStatusRepository, documentGroupRepository, documentRepository));
    }
}
