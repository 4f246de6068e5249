package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigator;

/**
 * Supplies the configuration navigator from its own module, asking the module again on every
 * get().
 */
public final class ParentInfrastructureFactory implements Factory<ConfigurationNavigator> {
   private final ConfigurationNavigatorModule module;
 
   public ParentInfrastructureFactory(ConfigurationNavigatorModule module) {  
      this.module = module;
   }
 
   @Override
   public ConfigurationNavigator get() {  
     return proxyProvideParentInfrastructure(module);
   }
 
   /** Proxies {@link ConfigurationNavigatorModule#provideParentInfrastructure()}. */
   public static ConfigurationNavigator proxyProvideParentInfrastructure(ConfigurationNavigatorModule instance) {
    // The navigator passes through Preconditions.e before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParentInfrastructure());
  }
}
