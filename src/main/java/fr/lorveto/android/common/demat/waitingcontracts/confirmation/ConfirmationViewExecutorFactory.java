/*
 * Dagger Factory for the ConfirmationView holder: get obtains a MainThreadExecutor from the
 * provider and passes it to ConfirmationModule.createViewDecorator. The static provide skips the
 * Provider, and create merely wraps one.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class ConfirmationViewExecutorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> {
  public final Provider<MainThreadExecutor> provider;

  public ConfirmationViewExecutorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  public static ConfirmationViewExecutorFactory create(Provider<MainThreadExecutor> provider) {
    return new ConfirmationViewExecutorFactory(provider);
  }

  public static com.elnovex.executordecorator.ValueHolder<ConfirmationView> provide(MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(ConfirmationModule.createViewDecorator(executor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ConfirmationView> get() {
    // Nothing is cached, so each get looks up the executor and asks the module again.
    return provide(provider.get());
  }
}
