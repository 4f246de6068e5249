/*
 * Produces a ValueHolder<AgenciesView> by fetching a MainThreadExecutor and passing it to the
 * module's provideAgenciesViewDecorator. AgenciesViewFactory takes a holder of this type as its
 * input to build the view itself.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.agencies.view.AgenciesView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class AgenciesViewDecoratorFactory implements dagger.internal.Factory<ValueHolder<AgenciesView>> {
  public final AtmFinderModule module;

  public final javax.inject.Provider<MainThreadExecutor> executorProvider;

  public AgenciesViewDecoratorFactory(AtmFinderModule module,
      javax.inject.Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public ValueHolder<AgenciesView> get() {
    // The executor is fetched from its provider on every get(), and this factory keeps no result,
    // so each call asks the module for a new holder.
    return provideDecorator(module, executorProvider.get());
  }

  public static AgenciesViewDecoratorFactory create(AtmFinderModule module,
      javax.inject.Provider<MainThreadExecutor> executorProvider) {
    return new AgenciesViewDecoratorFactory(module, executorProvider);
  }

  public static ValueHolder<AgenciesView> provideDecorator(AtmFinderModule instance,
      MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgenciesViewDecorator(executor));
  }
}
