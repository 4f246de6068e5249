/*
 * Shows contract documents on the shared documents-and-statements screen. Like the advice variant,
 * it subclasses the abstract presenter, but it reads its header title from Android string
 * resources and loads its list through the statements query. It does not override hasHeader, so
 * whether the header is shown depends on the base class default. It holds the Resources instance
 * beyond construction so it can build the title.
 */
package fr.lorveto.android.common.demat.documentsandstatements.contract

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

class ContractDocumentsPresenter(view: DocumentsAndStatementsView,
                                 documentInteractor: DocumentsAndStatementsInteractor,
                                 errorPresenter: ErrorProvider,
                                 featureFlipper: FeatureFlipper,
                                 helper: DocumentViewModelMapper,
                                 iconHelper: SearchDocTypeMapper,
                                 private val resources: Resources,
                                 accountListDetailInteractor: AccountsInteractor)
    : AbstractDocumentsAndStatementsPresenter(
        view, documentInteractor, errorPresenter, featureFlipper, helper, iconHelper, accountListDetailInteractor) {

    /**
     * The title is looked up on every call rather than cached, so it follows the current resource
     * configuration.
     */
    override fun getHeaderTitle(): String = resources.getString(StringResources.search_contract_button)

    /**
     * This calls fetchStatements, not fetchDocuments, which is the difference in data source from
     * the advice variant; isProWithPartAccount is ignored here as well.
     */
    override fun fetchDocuments(isProWithPartAccount: Boolean, beginDate: LocalDate, endDate: LocalDate): List<DocumentByMonth> {
        return documentInteractor.fetchStatements(beginDate, endDate)
    }

}
