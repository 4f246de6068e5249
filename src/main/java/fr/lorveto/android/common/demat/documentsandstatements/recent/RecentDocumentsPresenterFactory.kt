/*
 * Builds the presenter used for recent documents: a RecentDocumentsPresenter made from the given
 * collaborators, wrapped in a RecentPresenterDecorator together with the executor. Callers get
 * back only the DocumentsAndStatementsPresenter interface, so they work with the decorator and not
 * with the inner presenter.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

class RecentDocumentsPresenterFactory {
    fun create(
        executor: Executor,
        view: DocumentsAndStatementsView,
        interactor: DocumentsAndStatementsInteractor,
        errorPresenter: ErrorProvider,
        featureFlipper: FeatureFlipper,
        helper: DocumentViewModelMapper,
        iconHelper: SearchDocTypeMapper,
        accountListDetailInteractor: AccountsInteractor
    ): DocumentsAndStatementsPresenter {
        // Only the decorator receives the executor; the inner presenter gets the other seven
        // arguments in the order its constructor expects.
        return RecentPresenterDecorator(executor,
            RecentDocumentsPresenter(
                view,
                interactor,
                errorPresenter,
                featureFlipper,
                helper,
                iconHelper,
                accountListDetailInteractor
            ),
        )
    }

}
