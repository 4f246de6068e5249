package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.parent.CreditAccountView;

/**
 * Supplies the credit account view straight from the module, asking it again on every get().
 */
public final class ParentConfigurationFactory implements Factory<CreditAccountView> {
   private final ParentConfigurationModule module;
 
   public ParentConfigurationFactory(ParentConfigurationModule module) {  
      this.module = module;
   }
 
   @Override
   public CreditAccountView get() {  
     return proxyProvideParent(module);
   }
 
   /** Proxies {@link ParentConfigurationModule#provideParent()}. */
   public static CreditAccountView proxyProvideParent(ParentConfigurationModule instance) {
    // The module result passes through Preconditions.e before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParent());
  }
}
