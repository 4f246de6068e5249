/*
 * Supplies an OperationListPresenter to Dagger: get() asks for an OperationCategoryRepository and
 * an OperationListView, in that order. It passes both to
 * CategorizationModule.provideOperationPresenter through the static provideOperationPresenter,
 * which throws via checkNotNullFromProvides on a null result.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import dagger.internal.Factory;
import fr.lorveto.android.common.account.operation.OperationListPresenter;
import fr.lorveto.android.common.account.operation.OperationListView;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import javax.inject.Provider;

public final class OperationPresenterFactory implements Factory<OperationListPresenter> {
  private final CategorizationModule module;

  private final Provider<OperationCategoryRepository> categoryRepositoryProvider;

  private final Provider<OperationListView> viewProvider;

  public OperationPresenterFactory(CategorizationModule module,
      Provider<OperationCategoryRepository> categoryRepositoryProvider,
      Provider<OperationListView> viewProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OperationListPresenter get() {
    // The view is read from its provider on each call, so every presenter built here gets the view
    // that provider yields at that moment.
    return provideOperationPresenter(module, categoryRepositoryProvider.get(), viewProvider.get());
  }

  public static OperationListPresenter provideOperationPresenter(CategorizationModule instance,
      OperationCategoryRepository categoryRepository, OperationListView view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOperationPresenter(categoryRepository, view));
  }
}
