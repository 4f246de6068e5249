/*
 * Builds a new DematInteractor on every call, passing all six dependencies to its constructor in
 * the order received; the module holds no fields and caches nothing.
 */
package fr.lorveto.android.common.demat.search;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.core.interactors.demat.DematSearchCriteria;
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.repository.document.DocumentGroupRepository;
import fr.lorveto.core.repository.document.DocumentRepository;
import fr.lorveto.core.repository.document.DocumentStatusRepository;

public class SearchInteractorModule {
    public DematInteractor createSearchInteractor(AccountsInteractor accountsInteractor, DematSearchCriteria dematSearchCriteria, DocumentPdfInteractor documentPdfInteractor, DocumentStatusRepository documentStatusRepository, DocumentGroupRepository documentGroupRepository, DocumentRepository documentRepository) {
        return new DematInteractor(accountsInteractor, dematSearchCriteria, documentPdfInteractor, documentStatusRepository, documentGroupRepository, documentRepository);
    }
}
