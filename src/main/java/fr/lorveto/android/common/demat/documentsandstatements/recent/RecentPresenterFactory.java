/*
 * Builds the DocumentsAndStatementsPresenter that RecentDocumentsPresenterFactory.create returns.
 * It draws eight dependencies from providers on each get call: the executor, view, interactor,
 * error provider, feature flipper, view-model mapper, document-type mapper and accounts
 * interactor. Nothing is cached here, so scoping is decided by the providers and by create. The
 * static proxy does the create call and the null check, and get only gathers fresh provider values
 * for it.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent;

import dagger.internal.Factory;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RecentPresenterFactory implements Factory<DocumentsAndStatementsPresenter> {
  /**
   * Only create is called on it; this class only collects the arguments.
   */
  private final RecentDocumentsPresenterFactory module;

  /**
   * A plain Executor from the graph. The presenter that create returns decides what runs on it.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<DocumentsAndStatementsView> viewProvider;

  private final Provider<DocumentsAndStatementsInteractor> interactorProvider;

  private final Provider<ErrorProvider> errorProviderProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  private final Provider<DocumentViewModelMapper> viewModelMapperProvider;

  private final Provider<SearchDocTypeMapper> searchDocTypeMapperProvider;

  private final Provider<AccountsInteractor> accountsInteractorProvider;

  public RecentPresenterFactory(
      RecentDocumentsPresenterFactory module,
      Provider<Executor> executorProvider,
      Provider<DocumentsAndStatementsView> viewProvider,
      Provider<DocumentsAndStatementsInteractor> interactorProvider,
      Provider<ErrorProvider> errorProviderProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<DocumentViewModelMapper> viewModelMapperProvider,
      Provider<SearchDocTypeMapper> searchDocTypeMapperProvider,
      Provider<AccountsInteractor> accountsInteractorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorProviderProvider = errorProviderProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.searchDocTypeMapperProvider = searchDocTypeMapperProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
  }

  @Override
  public DocumentsAndStatementsPresenter get() {
    // Providers are queried in argument order. The order must match the parameter order of
    // RecentDocumentsPresenterFactory.create, because the compiler only catches a swap between
    // slots of different types.
    return proxyProvideDocumentsAndStatementsPresenter(
        module,
        executorProvider.get(),
        viewProvider.get(),
        interactorProvider.get(),
        errorProviderProvider.get(),
        featureFlipperProvider.get(),
        viewModelMapperProvider.get(),
        searchDocTypeMapperProvider.get(),
        accountsInteractorProvider.get());
  }

  /**
   * If create returns null, this throws NullPointerException, so get never yields a null presenter
   * and a missing binding fails at injection time.
   */
  public static DocumentsAndStatementsPresenter proxyProvideDocumentsAndStatementsPresenter(
      RecentDocumentsPresenterFactory instance,
      Executor executor,
      DocumentsAndStatementsView view,
      DocumentsAndStatementsInteractor interactor,
      ErrorProvider errorProvider,
      FeatureFlipper featureFlipper,
      DocumentViewModelMapper viewModelMapper,
      SearchDocTypeMapper searchDocTypeMapper,
      AccountsInteractor accountsInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.create(
            executor,
            view,
            interactor,
            errorProvider,
            featureFlipper,
            viewModelMapper,
            searchDocTypeMapper,
            accountsInteractor));
  }
}
