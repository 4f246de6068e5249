/*
 * Builds the DocumentsAndStatementsPresenter that AdviceFactory.create returns. It reads one value
 * from each of eight providers and passes them in a fixed order. The executor, view, interactor,
 * error provider, feature flipper, view-model mapper, document-type mapper and accounts interactor
 * are all fetched inside get, so each request asks every provider again. The static proxy performs
 * the create call and rejects null. get delegates to it, so the non-null rule holds on both paths.
 */
package fr.lorveto.android.common.demat.documentsandstatements.advice;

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

public final class AdvicePresenterFactory implements Factory<DocumentsAndStatementsPresenter> {
  /**
   * Its create method builds the presenter; this class only gathers the arguments for it.
   */
  private final AdviceFactory module;

  /**
   * A plain Executor, not the MainThreadExecutor used by the view decorator factories, so the
   * thread it targets is set by whatever binding supplies Executor.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<DocumentsAndStatementsView> viewProvider;

  private final Provider<DocumentsAndStatementsInteractor> interactorProvider;

  private final Provider<ErrorProvider> errorProviderProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  private final Provider<DocumentViewModelMapper> viewModelMapperProvider;

  private final Provider<SearchDocTypeMapper> searchDocTypeMapperProvider;

  private final Provider<AccountsInteractor> accountsInteractorProvider;

  public AdvicePresenterFactory(
      AdviceFactory module,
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
    // The providers are queried in argument order. A provider that does work on get runs before
    // those listed after it. The arguments must stay in the parameter order of
    // AdviceFactory.create, and the types do not always guard that: both mappers are distinct
    // types, but a reordering among same-typed parameters would compile unnoticed.
    return proxyProvidePresenter(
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
   * If create returns null, this throws NullPointerException, so get never returns a null
   * presenter.
   */
  public static DocumentsAndStatementsPresenter proxyProvidePresenter(
      AdviceFactory instance,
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
