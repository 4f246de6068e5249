/*
 * Dagger factory that turns a decorator ValueHolder into a MovementView by passing it to the
 * module's unwrapView, and rejects a null result. The decorator comes from its own provider, of
 * the same type MovementDecoratorFactory produces.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import javax.inject.Provider;

import fr.lorveto.android.common.lifeinsurance.movement.MovementView;

public final class MovementServiceFactory implements dagger.internal.Factory<MovementView> {
  public final MovementModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<MovementView>> decoratorProvider;

  public MovementServiceFactory(
      MovementModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<MovementView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  public static MovementServiceFactory create(
      MovementModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<MovementView>> decoratorProvider) {
    return new MovementServiceFactory(module, decoratorProvider);
  }

  public static MovementView provideService(
      MovementModule instance,
      com.elnovex.executordecorator.ValueHolder<MovementView> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.unwrapView(decorator));
  }

  @Override
  public MovementView get() {
    // The decorator is requested from its provider on every call, before unwrapping.
    return provideService(module, decoratorProvider.get());
  }
}
