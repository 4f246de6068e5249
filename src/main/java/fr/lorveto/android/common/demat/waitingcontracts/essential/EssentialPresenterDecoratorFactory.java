/*
 * Builds the value holder that wraps the waiting-contracts view, which
 * WaitingContractsModule.createViewDecorator creates from the main-thread executor. create returns
 * the factory, and a null module result throws.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class EssentialPresenterDecoratorFactory
    implements Factory<ValueHolder<WaitingContractsView>> {
  public final Provider<MainThreadExecutor> provider;

  public EssentialPresenterDecoratorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  /**
   * Each get fetches an executor from the provider afresh and delegates to the static provide
   * method, so no holder is cached in this factory.
   */
  @Override public ValueHolder<WaitingContractsView> get() {
    return provideExecutorEssentialPresenter(provider.get());
  }

  public static EssentialPresenterDecoratorFactory create(
      Provider<MainThreadExecutor> provider) {
    return new EssentialPresenterDecoratorFactory(provider);
  }

  public static ValueHolder<WaitingContractsView> provideExecutorEssentialPresenter(
      MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.createViewDecorator(mainThreadExecutor));
  }
}
