/*
 * Dagger factory for the ChoiceView holder. Each get takes a MainThreadExecutor from its provider
 * and hands it to ChoiceModule.createDispatcher. With ChoiceModule as shown, every get therefore
 * returns a new ChoiceThreadDispatcher bound to that executor.
 */
package fr.lorveto.android.common.oppodebit.choice;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class ChoiceDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<ChoiceView>> {
  public final ChoiceModule module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public ChoiceDecoratorFactory(ChoiceModule module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ChoiceView> get() {
    return provideViewDecorator(module, executorProvider.get());
  }

  /**
   * Static entry point that only stores its arguments; nothing is fetched from the provider until
   * get runs.
   */
  public static ChoiceDecoratorFactory create(ChoiceModule module, javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new ChoiceDecoratorFactory(module, executorProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides guards the module result, so a null dispatcher fails here rather than later at
   * a view call.
   */
  public static com.elnovex.executordecorator.ValueHolder<ChoiceView> provideViewDecorator(ChoiceModule instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createDispatcher(executor));
  }
}
