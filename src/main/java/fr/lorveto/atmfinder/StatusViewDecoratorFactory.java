/*
 * Produces a ValueHolder<AtmStatusView> by passing a MainThreadExecutor to the module's
 * provideStatusDecorator. StatusServiceFactory.provide takes a holder of this type, and
 * ExecutingStatusService is one class that implements it.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class StatusViewDecoratorFactory implements dagger.internal.Factory<ValueHolder<AtmStatusView>> {
  public final AgencyModule module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public StatusViewDecoratorFactory(AgencyModule module,
      javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public ValueHolder<AtmStatusView> get() {
    // The executor provider is queried on every get(), and this factory keeps no result between
    // calls.
    return provideDecorator(module, executorProvider.get());
  }

  public static StatusViewDecoratorFactory create(AgencyModule module,
      javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new StatusViewDecoratorFactory(module, executorProvider);
  }

  public static ValueHolder<AtmStatusView> provideDecorator(AgencyModule instance,
      MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatusDecorator(executor));
  }
}
