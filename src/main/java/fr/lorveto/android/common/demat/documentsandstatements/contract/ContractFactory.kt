/*
 * Assembles the contract variant of the screen's presenter. It takes the same collaborators as the
 * advice factory plus Resources, which the contract presenter needs for its header title. It
 * builds ContractDocumentsPresenter, wraps it in ContractPresenterDecorator with the executor, and
 * returns it as the DocumentsAndStatementsPresenter interface.
 */
package fr.lorveto.android.common.demat.documentsandstatements.contract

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

class ContractFactory {

    fun create(executor: Executor,
               view: DocumentsAndStatementsView,
               interactor: DocumentsAndStatementsInteractor,
               errorPresenter: ErrorProvider,
               featureFlipper: FeatureFlipper,
               helper: DocumentViewModelMapper,
               iconHelper: SearchDocTypeMapper,
               resources: Resources,
               accountListDetailInteractor: AccountsInteractor): DocumentsAndStatementsPresenter {

        val documentsAndStatementsPresenter = ContractDocumentsPresenter(view, interactor, errorPresenter, featureFlipper, helper, iconHelper, resources, accountListDetailInteractor)
        // Only the decorator receives the executor.
        return ContractPresenterDecorator(executor, documentsAndStatementsPresenter)
    }
}
