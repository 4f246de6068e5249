/*
 * Supplies a ModifyCategoryInteractor to Dagger: get() takes a CategoryRepository and a
 * RopInteractor from their providers, in that order, and passes them to
 * CategorizationModule.provideInteractor through the static provideInteractor, where
 * checkNotNullFromProvides throws if the module returns null.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import dagger.internal.Factory;
import fr.lorveto.comptes.category.interactors.ModifyCategoryInteractor;
import fr.lorveto.comptes.category.repository.CategoryRepository;
import fr.lorveto.rop.interactors.RopInteractor;
import javax.inject.Provider;

public final class CategorizationInteractorFactory implements Factory<ModifyCategoryInteractor> {
  private final CategorizationModule module;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<RopInteractor> interactorProvider;

  public CategorizationInteractorFactory(CategorizationModule module,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<RopInteractor> interactorProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ModifyCategoryInteractor get() {
    // Both providers are queried on every call and the module constructs a new interactor each
    // time, so no instance is reused from here.
    return provideInteractor(module, categoryRepositoryProvider.get(), interactorProvider.get());
  }

  public static ModifyCategoryInteractor provideInteractor(CategorizationModule instance,
      CategoryRepository categoryRepository, RopInteractor interactor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInteractor(categoryRepository, interactor));
  }
}
