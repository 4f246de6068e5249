/*
 * Dagger factory for OpposedDebitStep4View: get fetches the holder from its provider and returns
 * Step4Module.unwrap of it. For a Step4ViewDispatcher, that is the dispatcher, not the attached
 * view.
 */
package fr.lorveto.android.common.oppodebit.step4;

public final class Step4ViewFactory implements dagger.internal.Factory<OpposedDebitStep4View> {

  @Override
  public OpposedDebitStep4View get() {
    // The holder provider is read again on every get.
    return provideView(module, decorator.get());
  }

  private final Step4Module module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View>> decorator;

  public Step4ViewFactory(Step4Module module, javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View>> decorator) {
    this.module = module;
    this.decorator = decorator;
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null unwrapped view.
   */
  public static OpposedDebitStep4View provideView(Step4Module instance, com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.unwrap(decorator));
  }
}
