/*
 * Dagger factory for Step1View: get fetches the holder from its provider and returns
 * Step1Module.unwrap of it. For a Step1ViewDispatcher, that is the dispatcher rather than the
 * attached view.
 */
package fr.lorveto.android.common.oppodebit.step1;

public final class Step1ViewFactory implements dagger.internal.Factory<Step1View> {

  @Override
  public Step1View get() {
    // The holder provider is read again on every get.
    return provideView(module, decorator.get());
  }

  private final Step1Module module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<Step1View>> decorator;

  public Step1ViewFactory(Step1Module module, javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<Step1View>> decorator) {
    this.module = module;
    this.decorator = decorator;
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null unwrapped view.
   */
  public static Step1View provideView(Step1Module instance, com.elnovex.executordecorator.ValueHolder<Step1View> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.unwrap(decorator));
  }
}
