/*
 * Builds a DocumentsAndStatementsInteractor by reading one value from each of six providers and
 * passing them, with the held module, to DocumentsAndStatementsModule.provideInteractor. The
 * providers are read inside get and not in the constructor, so each request takes whatever each
 * provider yields at that moment. Whether instances are shared is decided by those providers and
 * by the module. The static proxy makes the actual call and applies the non-null check. get goes
 * through it, so a direct caller of the proxy and the graph both get the same rule.
 */
package fr.lorveto.android.common.demat.documentsandstatements;

import dagger.internal.Factory;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor;
import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class DocumentsAndStatementsInteractorFactory
    implements Factory<DocumentsAndStatementsInteractor> {
  /**
   * Only its provideInteractor method is used; this factory just gathers the arguments for it.
   */
  private final DocumentsAndStatementsModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<DocumentListRepository> documentListRepositoryProvider;

  /**
   * Holds an AccountsInteractor2, which is a different type from the AccountsInteractor below. The
   * two are passed in separate argument slots, third and fourth.
   */
  private final Provider<AccountsInteractor2> accountsListInteractorProvider;

  private final Provider<AccountsInteractor> accountsInteractorProvider;

  private final Provider<DocumentPdfInteractor> documentPdfInteractorProvider;

  private final Provider<DematInteractor> dematInteractorProvider;

  public DocumentsAndStatementsInteractorFactory(
      DocumentsAndStatementsModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DocumentListRepository> documentListRepositoryProvider,
      Provider<AccountsInteractor2> accountsListInteractorProvider,
      Provider<AccountsInteractor> accountsInteractorProvider,
      Provider<DocumentPdfInteractor> documentPdfInteractorProvider,
      Provider<DematInteractor> dematInteractorProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.documentListRepositoryProvider = documentListRepositoryProvider;
    this.accountsListInteractorProvider = accountsListInteractorProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.documentPdfInteractorProvider = documentPdfInteractorProvider;
    this.dematInteractorProvider = dematInteractorProvider;
  }

  @Override
  public DocumentsAndStatementsInteractor get() {
    // The providers are queried in the order listed, so any provider that does work on get runs in
    // that order. Arguments must stay in the parameter order of provideInteractor.
    return proxyProvideInteractor(
        module,
        sessionStoreProvider.get(),
        documentListRepositoryProvider.get(),
        accountsListInteractorProvider.get(),
        accountsInteractorProvider.get(),
        documentPdfInteractorProvider.get(),
        dematInteractorProvider.get());
  }

  /**
   * If provideInteractor returns null, this throws NullPointerException, so a missing interactor
   * fails at injection time rather than at its first use.
   */
  public static DocumentsAndStatementsInteractor proxyProvideInteractor(
      DocumentsAndStatementsModule instance,
      SessionStore sessionStore,
      DocumentListRepository documentListRepository,
      AccountsInteractor2 accountsListInteractor,
      AccountsInteractor accountsInteractor,
      DocumentPdfInteractor documentPdfInteractor,
      DematInteractor dematInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideInteractor(
            sessionStore,
            documentListRepository,
            accountsListInteractor,
            accountsInteractor,
            documentPdfInteractor,
            dematInteractor));
  }
}
