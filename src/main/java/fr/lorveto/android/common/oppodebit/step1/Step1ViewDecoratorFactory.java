/*
 * Dagger factory for the Step1View holder. Get takes a MainThreadExecutor from its provider and
 * returns the result of Step1Module.createViewDispatcher, which with Step1Module as shown is a new
 * Step1ViewDispatcher per call. That dispatcher's setValue later attaches the real view.
 */
package fr.lorveto.android.common.oppodebit.step1;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class Step1ViewDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<Step1View>> {
  public final Step1Module module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public Step1ViewDecoratorFactory(Step1Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<Step1View> get() {
    return provideViewDecorator(module, executorProvider.get());
  }

  /**
   * Static entry point that only stores its arguments; the executor is fetched on each get, not
   * here.
   */
  public static Step1ViewDecoratorFactory create(Step1Module module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new Step1ViewDecoratorFactory(module, executorProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null dispatcher from the module.
   */
  public static com.elnovex.executordecorator.ValueHolder<Step1View> provideViewDecorator(Step1Module instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createViewDispatcher(executor));
  }
}
