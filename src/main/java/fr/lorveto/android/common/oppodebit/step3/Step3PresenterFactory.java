/*
 * Dagger factory for Step3View: get fetches a holder from its provider and returns
 * Step3Module.unwrap of it. For a Step3ViewDispatcher, that is the dispatcher, not the attached
 * view.
 */
package fr.lorveto.android.common.oppodebit.step3;

public final class Step3PresenterFactory implements dagger.internal.Factory<Step3View> {

  @Override
  public Step3View get() {
    // The holder provider is read again on every get.
    return provideView(module, decorator.get());
  }

  private final Step3Module module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<Step3View>> decorator;

  public Step3PresenterFactory(Step3Module module, javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<Step3View>> decorator) {
    this.module = module;
    this.decorator = decorator;
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null unwrapped view.
   */
  public static Step3View provideView(Step3Module instance, com.elnovex.executordecorator.ValueHolder<Step3View> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.unwrap(decorator));
  }
}
