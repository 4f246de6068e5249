/*
 * Provides the recent-documents version of the shared documents-and-statements presenter. The
 * inherited date-range fetch is sent on to a one-argument fetch that returns the interactor's
 * grouped documents unchanged, and the header title is left empty; everything else comes from
 * AbstractDocumentsAndStatementsPresenter.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent

import fr.lorveto.android.common.demat.documentsandstatements.AbstractDocumentsAndStatementsPresenter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.core.repository.document.DocumentMessageException as DocumentFetchException
import fr.lorveto.core.repository.document.DocumentCauseException as DocumentRepositoryException
import fr.lorveto.shared.featureflipper.FeatureFlipper
import org.threeten.bp.LocalDate

class RecentDocumentsPresenter(
    view: DocumentsAndStatementsView, 
    documentInteractor: DocumentsAndStatementsInteractor, errorPresenter: ErrorProvider,
    featureFlipper: FeatureFlipper,
    helper: DocumentViewModelMapper,
    iconHelper: SearchDocTypeMapper, accountListDetailInteractor: AccountsInteractor
) : AbstractDocumentsAndStatementsPresenter(
    view,
    documentInteractor,
    errorPresenter,
    featureFlipper,
    helper,
    iconHelper,
    accountListDetailInteractor
) {

    // Recent documents do not depend on the requested date range
    override fun fetchDocuments(
        isProWithPartAccount: Boolean,
        beginDate: LocalDate,
        endDate: LocalDate
    ): List<DocumentByMonth> {
        // Both dates are dropped here, so the same grouped list comes back whatever range the base
        // presenter asks for.
        return fetchDocuments(isProWithPartAccount)
    }

    /**
     * An empty string, so this list supplies no header text.
     */
    override fun getHeaderTitle(): String = ""

    /**
     * The two aliased repository exceptions are declared so Java callers see them as checked;
     * nothing here catches them.
     */
    @Throws(DocumentFetchException::class, DocumentRepositoryException::class)
    fun fetchDocuments(isProWithPartAccount: Boolean): List<DocumentByMonth> {
        return documentInteractor.fetchGroupedDocuments()
    }
}
