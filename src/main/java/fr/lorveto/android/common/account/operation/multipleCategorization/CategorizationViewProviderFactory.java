/*
 * Supplies the holder for the categorization view: get() fetches a MainThreadExecutor and passes
 * it to CategorizationModule.provideViewProvider, which returns a new ThreadedCategorizationView,
 * with checkNotNullFromProvides throwing on a null result.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class CategorizationViewProviderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView>> {
  public final CategorizationModule module;

  public final Provider<MainThreadExecutor> executorProvider;

  public CategorizationViewProviderFactory(CategorizationModule module,
      Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView> get() {
    // Each call gives a different holder, so a view attached with setValue on one holder is not
    // seen through another.
    return provideViewProvider(module, executorProvider.get());
  }

  /**
   * Static constructor taking the module and executor provider unchanged.
   */
  public static CategorizationViewProviderFactory create(CategorizationModule module,
      Provider<MainThreadExecutor> executorProvider) {
    return new CategorizationViewProviderFactory(module, executorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView> provideViewProvider(
      CategorizationModule instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewProvider(executor));
  }
}
