/*
 * Supplies a ConfigurationNavigator on each get() call from the stored
 * TransferTypeNavigationHolder through getTransferTypeNavigationView. With no providers, its only
 * input is the holder passed to the constructor.
 */
package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigator;

public final class ParentInfrastructureFactory implements Factory<ConfigurationNavigator> {
   private final TransferTypeNavigationHolder module;
 
   public ParentInfrastructureFactory(TransferTypeNavigationHolder module) {  
      this.module = module;
   }
 
   @Override
   public ConfigurationNavigator get() {  
     // Each call reads the holder again instead of keeping the first navigator.
     return proxyProvideParentInfrastructure(module);
   }
 
   /** Proxies {@link TransferTypeNavigationHolder#provideParentInfrastructure()}. */
   public static ConfigurationNavigator proxyProvideParentInfrastructure(TransferTypeNavigationHolder instance) {
    // The navigator passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.getTransferTypeNavigationView());
  }
}
