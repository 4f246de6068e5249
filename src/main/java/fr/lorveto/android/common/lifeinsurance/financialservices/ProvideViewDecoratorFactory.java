/*
 * Builds the ValueHolder that decorates the financial-services view. get takes a
 * MainThreadExecutor from viewSourceProvider and calls the static provideDecorator.
 * provideDecorator delegates to FinancialServicesModule.provideViewDecorator and null-checks the
 * result, so the holder is an ExecutingView posting to that executor.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ProvideViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<FinancialServicesView>> {
  public final FinancialServicesModule module;

  public final Provider<MainThreadExecutor> viewSourceProvider;

  public ProvideViewDecoratorFactory(FinancialServicesModule module,
      Provider<MainThreadExecutor> viewSourceProvider) {
    this.module = module;
    this.viewSourceProvider = viewSourceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<FinancialServicesView> get() {
    // Each call yields a new ExecutingView, which has no view set until setValue is called.
    return provideDecorator(module, viewSourceProvider.get());
  }

  /**
   * Builds the same factory as the constructor, through a static entry point.
   */
  public static ProvideViewDecoratorFactory create(FinancialServicesModule module,
      Provider<MainThreadExecutor> viewSourceProvider) {
    return new ProvideViewDecoratorFactory(module, viewSourceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<FinancialServicesView> provideDecorator(
      FinancialServicesModule instance, MainThreadExecutor viewSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(viewSource));
  }
}
