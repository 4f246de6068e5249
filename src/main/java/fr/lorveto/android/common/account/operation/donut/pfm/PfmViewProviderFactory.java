/*
 * Supplies the view holder for the donut screen: get() fetches a MainThreadExecutor and hands it
 * to PfmModule.provideViewProvider, which wraps it in a new ThreadedPfmView, with Dagger's
 * checkNotNullFromProvides rejecting a null result.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class PfmViewProviderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DonutView2>> {
  public final PfmModule module;

  /**
   * Yields the executor that the new ThreadedPfmView posts each view call to.
   */
  public final Provider<MainThreadExecutor> resourcesProvider;

  public PfmViewProviderFactory(PfmModule module,
      Provider<MainThreadExecutor> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<DonutView2> get() {
    return provideViewProvider(module, resourcesProvider.get());
  }

  /**
   * Static constructor taking the module and executor provider unchanged.
   */
  public static PfmViewProviderFactory create(PfmModule module,
      Provider<MainThreadExecutor> resourcesProvider) {
    return new PfmViewProviderFactory(module, resourcesProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<DonutView2> provideViewProvider(PfmModule instance,
      MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewProvider(executor));
  }
}
