/*
 * Dagger module that wires the documents-and-statements interactor and a view reached through a
 * decorator. provideExecutorDecorator builds a DocumentsAndStatementsViewDecorator around the
 * MainThreadExecutor, and provideView hands out the decorated view from that holder. Anything
 * injecting DocumentsAndStatementsView therefore receives the decorated object, not a raw view.
 * AccountsInteractor2 is imported under the alias AccountListInteractor, so the interactor
 * receives both account interactors.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import dagger.Module
import dagger.Provides
import fr.lorveto.comptes.interactors.AccountsInteractor2 as AccountListInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.core.repository.document.DocumentListRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.session.SessionStore

@Module
class DocumentsAndStatementsModule {

    @Provides
    fun provideView(decorator: com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>): DocumentsAndStatementsView {
        return decorator.getDecorated()
    }

    @Provides
    fun provideInteractor(sessionRepository: SessionStore,
                          documentListRepository: DocumentListRepository,
                          accountListInteractor: AccountListInteractor,
                          accountListDetailInteractor: AccountsInteractor,
                          documentPdfInteractor: DocumentPdfInteractor,
                          dematSearchInteractor: DematInteractor): DocumentsAndStatementsInteractor {
        // Arguments are positional, so their order must match the DocumentsAndStatementsInteractor
        // constructor exactly.
        return DocumentsAndStatementsInteractor(sessionRepository,
                                                documentListRepository, accountListInteractor,
                                                accountListDetailInteractor, documentPdfInteractor,
                                                dematSearchInteractor)
    }

    @Provides
    fun provideExecutorDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView> {
        return DocumentsAndStatementsViewDecorator(executor)
    }
}
