/*
 * Dagger factory for Step2View: get fetches a holder from its provider and returns what
 * Step2Module.unwrap, that is the holder's getDecorated, gives back.
 */
package fr.lorveto.android.common.oppodebit.step2;

public final class Step2PresenterFactory implements dagger.internal.Factory<Step2View> {

  @Override
  public Step2View get() {
    // The provider is read on every get, so each call unwraps whichever holder it supplies at that
    // moment.
    return provideView(module, decorator.get());
  }

  private final Step2Module module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<Step2View>> decorator;

  public Step2PresenterFactory(Step2Module module, javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<Step2View>> decorator) {
    this.module = module;
    this.decorator = decorator;
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null unwrapped view.
   */
  public static Step2View provideView(Step2Module instance, com.elnovex.executordecorator.ValueHolder<Step2View> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.unwrap(decorator));
  }
}
