/*
 * Assembles the advice variant of the screen's presenter. It passes every collaborator to
 * AdviceDocumentsPresenter, wraps that presenter in AdvicePresenterDecorator together with the
 * executor, and hands it back as the DocumentsAndStatementsPresenter interface. Callers therefore
 * hold the decorator, not the concrete presenter.
 */
package fr.lorveto.android.common.demat.documentsandstatements.advice

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.shared.featureflipper.FeatureFlipper

import java.util.concurrent.Executor

class AdviceFactory {
    fun create(executor: Executor,
               view: DocumentsAndStatementsView,
               interactor: DocumentsAndStatementsInteractor,
               errorPresenter: ErrorProvider,
               featureFlipper: FeatureFlipper,
               helper: DocumentViewModelMapper,
               iconHelper: SearchDocTypeMapper,
               accountListDetailInteractor: AccountsInteractor): DocumentsAndStatementsPresenter {
        val documentsAndStatementsPresenter = AdviceDocumentsPresenter(view,
                interactor, errorPresenter, featureFlipper, helper, iconHelper, accountListDetailInteractor)
        // The executor is given only to the decorator; the inner presenter never receives it.
        return AdvicePresenterDecorator(executor, documentsAndStatementsPresenter)
    }
}
