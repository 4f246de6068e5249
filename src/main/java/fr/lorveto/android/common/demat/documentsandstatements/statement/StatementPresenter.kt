/*
 * Supplies the statement-specific parts of the documents-and-statements screen on top of
 * AbstractDocumentsAndStatementsPresenter: a header title read from Android string resources and a
 * document query that goes to the interactor's bank-document fetch. The view, error, feature-flag,
 * mapping and account collaborators are passed straight through to the parent.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.documentsandstatements.AbstractDocumentsAndStatementsPresenter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.shared.featureflipper.FeatureFlipper
import org.threeten.bp.LocalDate

internal class StatementPresenter(
    view: DocumentsAndStatementsView,
    documentInteractor: DocumentsAndStatementsInteractor,
    errorPresenter: ErrorProvider,
    featureFlipper: FeatureFlipper,
    helper: DocumentViewModelMapper,
    iconHelper: SearchDocTypeMapper,
    private val resources: Resources,
    accountListDetailInteractor: AccountsInteractor
) : AbstractDocumentsAndStatementsPresenter(
    view,
    documentInteractor,
    errorPresenter,
    featureFlipper,
    helper,
    iconHelper,
    accountListDetailInteractor
) {
    override fun getHeaderTitle() = resources.getString(StringResources.statementButton)

    /**
     * isProWithPartAccount does not change the query here; every call asks for bank documents
     * between beginDate and endDate and returns the interactor's month-grouped list unchanged.
     */
    override fun fetchDocuments(
        isProWithPartAccount: Boolean,
        beginDate: LocalDate,
        endDate: LocalDate
    ): List<DocumentByMonth> {
        return documentInteractor.fetchBankDocuments(beginDate, endDate)
    }

}
