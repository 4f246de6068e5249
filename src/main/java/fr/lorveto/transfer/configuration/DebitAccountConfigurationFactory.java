package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountView;

/**
 * Supplies the debit account view from the same parent configuration module, asking it again on
 * every get().
 */
public final class DebitAccountConfigurationFactory implements Factory<DebitAccountView> {
   private final AccountViews module;
 
   public DebitAccountConfigurationFactory(AccountViews module) {  
      this.module = module;
   }
 
   @Override
   public DebitAccountView get() {  
     return proxyProvideDebitAccount(module);
   }
 
   /** Proxies {@link AccountViews#provideDebitAccount()}. */
   public static DebitAccountView proxyProvideDebitAccount(AccountViews instance) {
    // The debit account view from the module is checked by Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.getDebitAccountView());
  }
}
