/*
 * Assembles the statement screen presenter: every collaborator is forwarded to a new
 * StatementPresenter, which is then wrapped with the caller's executor and returned under the
 * DocumentsAndStatementsPresenter interface. Callers therefore hold the decorator, not the bare
 * presenter.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement

import android.content.res.Resources
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

/**
 * A Factory providing a [StatementPresenter].
 */
class StatementPresenterFactory {

    /**
     * Returns a [StatementPresenter] wrapped in an [ExecutorStatementDecorator].
     */
    fun createPresenter(
        executor: Executor,
        view: DocumentsAndStatementsView,
        interactor: DocumentsAndStatementsInteractor,
        errorPresenter: ErrorProvider,
        featureFlipper: FeatureFlipper,
        helper: DocumentViewModelMapper,
        iconHelper: SearchDocTypeMapper,
        resources: Resources,
        accountListDetailInteractor: AccountsInteractor
    ): DocumentsAndStatementsPresenter {
        // A new presenter is created on each call; nothing is cached, so two calls yield two
        // independent presenters bound to their given views.
        val presenter = StatementPresenter(
            view,
            interactor,
            errorPresenter,
            featureFlipper,
            helper,
            iconHelper,
            resources,
            accountListDetailInteractor
        )
        // The executor goes only to the decorator; StatementPresenter itself receives none.
        return ExecutorStatementDecorator(executor, presenter)
    }
}
