/*
 * Dagger factory for the Step3View holder. Each get takes a MainThreadExecutor from its provider
 * and passes it to Step3Module.createViewDispatcher, so with Step3Module as shown every get yields
 * a new Step3ViewDispatcher whose calls run on that executor.
 */
package fr.lorveto.android.common.oppodebit.step3;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class Step3DecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<Step3View>> {
  public final Step3Module module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public Step3DecoratorFactory(Step3Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<Step3View> get() {
    return provideViewDecorator(module, executorProvider.get());
  }

  /**
   * Only stores its arguments; the executor is fetched on each get, not here.
   */
  public static Step3DecoratorFactory create(Step3Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new Step3DecoratorFactory(module, executorProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null dispatcher.
   */
  public static com.elnovex.executordecorator.ValueHolder<Step3View> provideViewDecorator(Step3Module instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createViewDispatcher(executor));
  }
}
