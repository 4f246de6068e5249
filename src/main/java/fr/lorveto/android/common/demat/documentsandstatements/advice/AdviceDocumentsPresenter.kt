/*
 * Shows advice documents on the shared documents-and-statements screen. It subclasses the abstract
 * presenter and changes only where the monthly document list comes from and how the header looks.
 * All other behaviour, and the order in which these hooks are called, belongs to the base class.
 */
package fr.lorveto.android.common.demat.documentsandstatements.advice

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

class AdviceDocumentsPresenter(view: DocumentsAndStatementsView,
                               interactor: DocumentsAndStatementsInteractor,
                               errorPresenter: ErrorProvider,
                               featureFlipper: FeatureFlipper,
                               helper: DocumentViewModelMapper,
                               iconHelper: SearchDocTypeMapper,
                               accountListDetailInteractor: AccountsInteractor)
    : AbstractDocumentsAndStatementsPresenter(
        view, interactor, errorPresenter, featureFlipper, helper, iconHelper, accountListDetailInteractor) {

    /**
     * The date range goes straight to fetchDocuments and the isProWithPartAccount flag is ignored,
     * so pro and personal users get the same list.
     */
    override fun fetchDocuments(isProWithPartAccount: Boolean, beginDate: LocalDate, endDate: LocalDate): List<DocumentByMonth> =
            documentInteractor.fetchDocuments(beginDate, endDate)

    /**
     * The empty title is paired with hasHeader returning false, so this variant presents no header
     * text.
     */
    override fun getHeaderTitle() = ""

    override fun hasHeader(): Boolean = false
}
