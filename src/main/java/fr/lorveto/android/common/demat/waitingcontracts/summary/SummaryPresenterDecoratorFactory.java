/*
 * Builds the value holder that wraps the summary view, which
 * WaitingContractsModule.createViewDecorator creates from the main-thread executor. create returns
 * the factory, and a null module result throws.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class SummaryPresenterDecoratorFactory
    implements Factory<ValueHolder<WaitingContractSummaryView>> {
  public final Provider<MainThreadExecutor> provider;

  public SummaryPresenterDecoratorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  /**
   * Each get fetches an executor from the provider afresh and delegates to the static provide
   * method, so this factory caches no holder between calls.
   */
  @Override public ValueHolder<WaitingContractSummaryView> get() {
    return provideExecutorSummaryPresenter(provider.get());
  }

  public static SummaryPresenterDecoratorFactory create(
      Provider<MainThreadExecutor> provider) {
    return new SummaryPresenterDecoratorFactory(provider);
  }

  public static ValueHolder<WaitingContractSummaryView> provideExecutorSummaryPresenter(
      MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.createViewDecorator(mainThreadExecutor));
  }
}
