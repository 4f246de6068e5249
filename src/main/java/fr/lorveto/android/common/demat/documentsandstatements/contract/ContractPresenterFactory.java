/*
 * Builds the DocumentsAndStatementsPresenter returned by ContractFactory.create from nine
 * dependencies taken from providers on each get call. It follows the same pattern as the other
 * presenter factories in this package, with one addition: Android Resources are fetched and passed
 * as the ninth argument, just before the accounts interactor. The static proxy holds the create
 * call and the null check, and get simply feeds it fresh provider values.
 */
package fr.lorveto.android.common.demat.documentsandstatements.contract;

import android.content.res.Resources;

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

public final class ContractPresenterFactory implements Factory<DocumentsAndStatementsPresenter> {
  /**
   * Only create is called on it; this factory holds no other logic.
   */
  private final ContractFactory module;

  private final Provider<Executor> executorProvider;

  private final Provider<DocumentsAndStatementsView> viewProvider;

  private final Provider<DocumentsAndStatementsInteractor> interactorProvider;

  private final Provider<ErrorProvider> errorProviderProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  private final Provider<DocumentViewModelMapper> viewModelMapperProvider;

  private final Provider<SearchDocTypeMapper> searchDocTypeMapperProvider;

  /**
   * The one dependency this factory has beyond those of the advice and recent presenter factories.
   * It is read on every get and passed to create as Resources.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountsInteractor> accountsInteractorProvider;

  public ContractPresenterFactory(
      ContractFactory module,
      Provider<Executor> executorProvider,
      Provider<DocumentsAndStatementsView> viewProvider,
      Provider<DocumentsAndStatementsInteractor> interactorProvider,
      Provider<ErrorProvider> errorProviderProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<DocumentViewModelMapper> viewModelMapperProvider,
      Provider<SearchDocTypeMapper> searchDocTypeMapperProvider,
      Provider<Resources> resourcesProvider,
      Provider<AccountsInteractor> accountsInteractorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorProviderProvider = errorProviderProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.searchDocTypeMapperProvider = searchDocTypeMapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
  }

  @Override
  public DocumentsAndStatementsPresenter get() {
    // Providers are read top to bottom, so Resources is fetched after the document-type mapper and
    // before the accounts interactor. This order must match the parameter order of
    // ContractFactory.create, or values land in the wrong slots wherever the types happen to
    // match.
    return proxyProvidePresenter(
        module,
        executorProvider.get(),
        viewProvider.get(),
        interactorProvider.get(),
        errorProviderProvider.get(),
        featureFlipperProvider.get(),
        viewModelMapperProvider.get(),
        searchDocTypeMapperProvider.get(),
        resourcesProvider.get(),
        accountsInteractorProvider.get());
  }

  /**
   * If create returns null, this throws NullPointerException, so get never returns a null
   * presenter.
   */
  public static DocumentsAndStatementsPresenter proxyProvidePresenter(
      ContractFactory instance,
      Executor executor,
      DocumentsAndStatementsView view,
      DocumentsAndStatementsInteractor interactor,
      ErrorProvider errorProvider,
      FeatureFlipper featureFlipper,
      DocumentViewModelMapper viewModelMapper,
      SearchDocTypeMapper searchDocTypeMapper,
      Resources res,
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
            res,
            accountsInteractor));
  }
}
