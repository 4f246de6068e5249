/*
 * Supplies the ValueHolder for the deactivation view: get takes a MainThreadExecutor from the
 * provider, and decorate passes it to DematDeactivationProvider.createViewDecorator, rejecting a
 * null result.
 */
package fr.lorveto.demat.deactivation;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class DeactivatorDecoratorFactory implements dagger.internal.Factory<ValueHolder<DeactivationView>> {
  public final javax.inject.Provider<MainThreadExecutor> provider;

  public DeactivatorDecoratorFactory(javax.inject.Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  @Override
  public ValueHolder<DeactivationView> get() {
    return decorate(provider.get());
  }

  /**
   * Static create only wraps the provider in a new factory; no executor is read until get is
   * called.
   */
  public static DeactivatorDecoratorFactory create(javax.inject.Provider<MainThreadExecutor> provider) {
    return new DeactivatorDecoratorFactory(provider);
  }

  public static ValueHolder<DeactivationView> decorate(
      MainThreadExecutor executor) {
    ValueHolder<DeactivationView> instance = DematDeactivationProvider.createViewDecorator(executor);
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
