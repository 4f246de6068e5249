/*
 * Provides the DocumentsAndStatementsPresenter by handing its construction to a
 * StatementPresenterFactory instance, passing the executor, view, interactor, error provider,
 * feature flipper, both mappers, resources and accounts interactor in the order it receives them.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class StatementPresenterFactory2 {
    public static DocumentsAndStatementsPresenter provideStatementPresenter(StatementPresenterFactory statementPresenterFactory, Executor executor, DocumentsAndStatementsView documentsAndStatementsView, DocumentsAndStatementsInteractor documentsAndStatementsInteractor, ErrorProvider errorProvider, FeatureFlipper featureFlipper, DocumentViewModelMapper documentViewModelMapper, SearchDocTypeMapper searchDocTypeMapper, Resources resources, AccountsInteractor accountsInteractor) {
        // Whatever createPresenter builds is returned unchanged, but checkNotNullFromProvides
        // throws a NullPointerException instead of letting a null presenter into the injection
        // graph, so a null from the factory fails here at provision time rather than later at
        // first use.
        return dagger.internal.Preconditions.checkNotNullFromProvides(statementPresenterFactory.createPresenter(executor, documentsAndStatementsView, documentsAndStatementsInteractor, errorProvider, featureFlipper, documentViewModelMapper, searchDocTypeMapper, resources, accountsInteractor));
    }
}
