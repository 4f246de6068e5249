/*
 * Supplies the holder for the operation list view: get() fetches a MainThreadExecutor and passes
 * it to CategorizationModule.provideOperationViewProvider, which returns a new
 * ThreadedOperationView, with Dagger's checkNotNullFromProvides throwing on a null result.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import dagger.internal.Factory;
import fr.lorveto.android.common.account.operation.OperationListView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class OperationViewProviderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<OperationListView>> {
  public final CategorizationModule module;

  /**
   * The executor each forwarded OperationListView call is posted to.
   */
  public final Provider<MainThreadExecutor> executorProvider;

  public OperationViewProviderFactory(CategorizationModule module,
      Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<OperationListView> get() {
    return provideOperationViewProvider(module, executorProvider.get());
  }

  /**
   * Static constructor mirroring the public one, taking the module and executor provider
   * unchanged.
   */
  public static OperationViewProviderFactory create(CategorizationModule module,
      Provider<MainThreadExecutor> executorProvider) {
    return new OperationViewProviderFactory(module, executorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<OperationListView> provideOperationViewProvider(
      CategorizationModule instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOperationViewProvider(executor));
  }
}
