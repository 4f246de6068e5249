/*
 * Supplies a CreditAccountView on each get() call from the stored AccountViews through
 * getCreditAccountView, with no other dependency.
 */
package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.parent.CreditAccountView;

public final class ParentConfigurationFactory implements Factory<CreditAccountView> {
   private final AccountViews module;
 
   public ParentConfigurationFactory(AccountViews module) {  
      this.module = module;
   }
 
   @Override
   public CreditAccountView get() {  
     // Nothing is cached, so each call returns whatever AccountViews gives at that moment.
     return proxyProvideParent(module);
   }
 
   /** Proxies {@link AccountViews#provideParent()}. */
   public static CreditAccountView proxyProvideParent(AccountViews instance) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.getCreditAccountView());
  }
}
