/*
 * Dagger factory for the OpposedDebitStep4View holder. Each get takes a MainThreadExecutor from
 * its provider and passes it to Step4Module.createViewDispatcher, so with Step4Module as shown
 * every get yields a new Step4ViewDispatcher bound to that executor.
 */
package fr.lorveto.android.common.oppodebit.step4;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class Step4DecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View>> {
  public final Step4Module module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public Step4DecoratorFactory(Step4Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> get() {
    return provideViewDecorator(module, executorProvider.get());
  }

  /**
   * Static entry point that only stores its arguments; the executor is fetched on each get, not
   * here.
   */
  public static Step4DecoratorFactory create(Step4Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new Step4DecoratorFactory(module, executorProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null dispatcher.
   */
  public static com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> provideViewDecorator(Step4Module instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createViewDispatcher(executor));
  }
}
