/*
 * Builds the value holder that wraps the cosignatories view, which
 * CosignatoriesModule.createViewDecorator creates from the main-thread executor. Dagger gets the
 * factory through create and calls get. get fetches an executor from the provider and passes it to
 * the static provide method, where a null module result throws.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class CosignatoryPresenterDecoratorFactory
    implements Factory<ValueHolder<CosignatoriesView>> {
  public final Provider<MainThreadExecutor> provider;

  public CosignatoryPresenterDecoratorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  /**
   * Each call fetches a fresh executor from the provider and caches nothing, so the module is
   * asked again every time.
   */
  @Override public ValueHolder<CosignatoriesView> get() {
    return provideExecutorCosignatoryPresenter(provider.get());
  }

  public static CosignatoryPresenterDecoratorFactory create(
      Provider<MainThreadExecutor> provider) {
    return new CosignatoryPresenterDecoratorFactory(provider);
  }

  public static ValueHolder<CosignatoriesView> provideExecutorCosignatoryPresenter(
      MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(CosignatoriesModule.createViewDecorator(mainThreadExecutor));
  }
}
