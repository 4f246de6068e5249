/*
 * Dagger factory that produces the ValueHolder wrapping a BeneficiaryCodeActivationView, built by
 * BeneficiaryActivationModule from a MainThreadExecutor. Each get call takes an executor from
 * androidProvider and passes it, with the module, to the static provideActivationDecorator, which
 * refuses a null result.
 */
package fr.lorveto.transfer.beneficiary.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView;

import javax.inject.Provider;

public final class ActivationDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<BeneficiaryCodeActivationView>> {
  public final BeneficiaryActivationModule module;

  /**
   * Held as a Provider so the executor is not resolved at construction; it is asked for on every
   * get call.
   */
  public final Provider<MainThreadExecutor> androidProvider;

  public ActivationDecoratorFactory(BeneficiaryActivationModule module,
      Provider<MainThreadExecutor> androidProvider) {
    this.module = module;
    this.androidProvider = androidProvider;
  }

  public static ActivationDecoratorFactory create(BeneficiaryActivationModule module,
      Provider<MainThreadExecutor> androidProvider) {
    return new ActivationDecoratorFactory(module, androidProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<BeneficiaryCodeActivationView> provideActivationDecorator(
      BeneficiaryActivationModule instance, MainThreadExecutor android) {
    // A null value from the module becomes a NullPointerException here instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideActivationDecorator(android));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<BeneficiaryCodeActivationView> get() {
    return provideActivationDecorator(module, androidProvider.get());
  }
}
