/*
 * Supplies a TransferRouteView on each get() call by asking the stored TransferConfigurationHolder
 * for it through getTransferConfigurationView. It takes no providers, so the result depends only
 * on that holder.
 */
package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView;

public final class InfrastructureConfigurationFactory implements Factory<TransferRouteView> {
   private final TransferConfigurationHolder module;
 
   public InfrastructureConfigurationFactory(TransferConfigurationHolder module) {  
      this.module = module;
   }
 
   @Override
   public TransferRouteView get() {  
     // Nothing is cached here; each call goes back to the holder.
     return proxyProvideInfrastructure(module);
   }
 
   /** Proxies {@link TransferConfigurationHolder#provideInfrastructure()}. */
   public static TransferRouteView proxyProvideInfrastructure(TransferConfigurationHolder instance) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.getTransferConfigurationView());
  }
}
