/*
 * Dagger factory for the Step2View holder. Each get takes a MainThreadExecutor from its provider
 * and passes it to Step2Module.createViewDispatcher, which with Step2Module as shown builds a new
 * Step2ViewDispatcher on that executor.
 */
package fr.lorveto.android.common.oppodebit.step2;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class Step2DecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<Step2View>> {
  public final Step2Module module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public Step2DecoratorFactory(Step2Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<Step2View> get() {
    return provideViewDecorator(module, executorProvider.get());
  }

  /**
   * Only stores the module and provider; the executor is fetched on each get, not here.
   */
  public static Step2DecoratorFactory create(Step2Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new Step2DecoratorFactory(module, executorProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null dispatcher.
   */
  public static com.elnovex.executordecorator.ValueHolder<Step2View> provideViewDecorator(Step2Module instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createViewDispatcher(executor));
  }
}
