/*
 * Dagger factory that builds the movement-view decorator. get() pulls a MainThreadExecutor from
 * its provider, asks the module for a ValueHolder built around it and rejects a null result. Each
 * get() goes back to the module, so whether callers share one decorator depends on how the
 * component scopes this binding.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import javax.inject.Provider;

import fr.lorveto.android.common.lifeinsurance.movement.MovementView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class MovementDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<MovementView>> {
  public final MovementModule module;

  public final Provider<MainThreadExecutor> appProvider;

  public MovementDecoratorFactory(
      MovementModule module,
      Provider<MainThreadExecutor> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static MovementDecoratorFactory create(
      MovementModule module,
      Provider<MainThreadExecutor> appProvider) {
    return new MovementDecoratorFactory(module, appProvider);
  }

  /**
   * Passes the module's decorator through Preconditions.checkNotNullFromProvides unchanged; the decorator is the
   * object later attached to and detached from a real view.
   */
  public static com.elnovex.executordecorator.ValueHolder<MovementView> provideDecorator(
      MovementModule instance,
      MainThreadExecutor mainThreadExecutor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createViewDecorator(
            mainThreadExecutor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<MovementView> get() {
    // The executor is fetched from its provider on every call, before the module is invoked.
    return provideDecorator(module, appProvider.get());
  }
}
