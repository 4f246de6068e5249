/*
 * Supplies the status view holder for injection: get() takes a MainThreadExecutor from the
 * provider and asks StatusModule to build a holder around it. A null result from the module is
 * rejected.
 */
package fr.lorveto.android.common.keypass.status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class StatusDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<StatusView>> {
  public final StatusModule module;

  public final Provider<MainThreadExecutor> sharedProvider;

  public StatusDecoratorFactory(StatusModule module, Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  public static StatusDecoratorFactory create(StatusModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    return new StatusDecoratorFactory(module, sharedProvider);
  }

  /**
   * Static so generated components can call it directly; Preconditions.checkNotNullFromProvides rejects a null result
   * from the module.
   */
  public static com.elnovex.executordecorator.ValueHolder<StatusView> provideStatusDecorator(StatusModule instance,
      MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(instance.createStatusDecorator(shared));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<StatusView> get() {
    // Nothing is cached in this factory. Each get() reads the provider again and has the module
    // build a new holder.
    return provideStatusDecorator(module, sharedProvider.get());
  }
}
