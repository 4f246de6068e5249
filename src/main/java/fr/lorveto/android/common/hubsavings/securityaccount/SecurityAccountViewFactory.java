/*
 * Supplies the security account view by handing the ValueHolder decorator from its provider to
 * SecurityAccountModule.provideView.
 */
package fr.lorveto.android.common.hubsavings.securityaccount;

public final class SecurityAccountViewFactory implements dagger.internal.Factory<SecurityAccountDetailView> {
  private final SecurityAccountModule module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView>> decoratorProvider;

  public SecurityAccountViewFactory(SecurityAccountModule module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView>> decoratorProvider) {  
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override 
  public SecurityAccountDetailView get() {  
    // Each get() passes the module whatever the decorator provider returns at that moment, so
    // views share one decorator only if that provider caches. A null from the module throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(decoratorProvider.get()));
  }

  public static SecurityAccountDetailView provideView(SecurityAccountModule module,
      com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView> decorator) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(decorator));
  }
}
