/*
 * Produces a ValueHolder<AgencyDetailsView> by passing a MainThreadExecutor to AgencyModule's
 * provideAgencyViewDecorator. AgencyViewFactory.provide takes a holder of this type, and
 * ExecutingAgencyView is one class that implements it.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.agency.view.AgencyDetailsView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class AgencyViewDecoratorFactory implements dagger.internal.Factory<ValueHolder<AgencyDetailsView>> {
  public final AgencyModule module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public AgencyViewDecoratorFactory(AgencyModule module,
      javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public ValueHolder<AgencyDetailsView> get() {
    // The executor is fetched on every get(), and this factory stores no holder between calls.
    return provideDecorator(module, executorProvider.get());
  }

  public static AgencyViewDecoratorFactory create(AgencyModule module,
      javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new AgencyViewDecoratorFactory(module, executorProvider);
  }

  public static ValueHolder<AgencyDetailsView> provideDecorator(AgencyModule instance,
      MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgencyViewDecorator(executor));
  }
}
