/*
 * Builds the AgenciesView by passing a ValueHolder<AgenciesView>, such as the one
 * AgenciesViewDecoratorFactory supplies, to the module's provideAgenciesView. The holder is
 * requested first, then the module runs, then its result is null-checked.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.agencies.view.AgenciesView;

public final class AgenciesViewFactory implements dagger.internal.Factory<AgenciesView> {
  public final AtmFinderModule module;

  public final javax.inject.Provider<ValueHolder<AgenciesView>> decoratorProvider;

  public AgenciesViewFactory(AtmFinderModule module,
      javax.inject.Provider<ValueHolder<AgenciesView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public AgenciesView get() {
    // decoratorProvider is asked again on each get(), since only providers are stored here.
    return provideAgenciesView(module, decoratorProvider.get());
  }

  public static AgenciesViewFactory create(AtmFinderModule module,
      javax.inject.Provider<ValueHolder<AgenciesView>> decoratorProvider) {
    return new AgenciesViewFactory(module, decoratorProvider);
  }

  public static AgenciesView provideAgenciesView(AtmFinderModule instance,
      ValueHolder<AgenciesView> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgenciesView(decorator));
  }
}
