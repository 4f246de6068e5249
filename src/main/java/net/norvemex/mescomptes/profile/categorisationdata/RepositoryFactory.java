/*
 * Provides the offers screen's CategorisationDataPresenter by passing a view and the shared read
 * item to the module's createPresenter. The component skips get() and calls provideRepository with
 * a view from the view holder.
 */
package net.norvemex.mescomptes.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItem;
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataView;

public final class RepositoryFactory
    implements Factory<fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataPresenter> {
  private final CategorisationDataModule2 module;

  private final javax.inject.Provider<CategorisationDataView> viewProvider;

  private final javax.inject.Provider<InMemoryCategorisationDataReadItem> categorisationDataProvider;

  public RepositoryFactory(
      CategorisationDataModule2 module,
      javax.inject.Provider<CategorisationDataView> viewProvider,
      javax.inject.Provider<InMemoryCategorisationDataReadItem> categorisationDataProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.categorisationDataProvider = categorisationDataProvider;
  }

  @Override
  public fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataPresenter get() {
    // Resolves both providers on every call. With a DoubleCheck-wrapped read-item provider, each
    // presenter still gets the same read item.
    return provideRepository(
        module, viewProvider.get(), categorisationDataProvider.get());
  }

  public static fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataPresenter provideRepository(
      CategorisationDataModule2 instance,
      CategorisationDataView view,
      InMemoryCategorisationDataReadItem providerParam) {
    // A null from the module's createPresenter throws NullPointerException during construction.
    return Preconditions.checkNotNullFromProvides(
        instance.createPresenter(
            view, providerParam));
  }
}
