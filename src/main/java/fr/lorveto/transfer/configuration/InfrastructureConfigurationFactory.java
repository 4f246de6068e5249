package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView;

/**
 * Supplies the transfer route view from the route module; nothing else is needed to build it.
 */
public final class InfrastructureConfigurationFactory implements Factory<TransferRouteView> {
   private final TransferRouteModule module;
 
   public InfrastructureConfigurationFactory(TransferRouteModule module) {  
      this.module = module;
   }
 
   @Override
   public TransferRouteView get() {  
     return proxyProvideInfrastructure(module);
   }
 
   /** Proxies {@link TransferRouteModule#provideInfrastructure()}. */
   public static TransferRouteView proxyProvideInfrastructure(TransferRouteModule instance) {
    // The module result passes through Preconditions.e before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInfrastructure());
  }
}
