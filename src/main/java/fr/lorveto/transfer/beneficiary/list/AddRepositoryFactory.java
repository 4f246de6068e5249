/*
 * Supplies a BeneficiaryAddSession on each get() call by asking the stored BeneficiaryListModule
 * for one, with no other dependencies. The static proxy holds the module call and its null check.
 */
package fr.lorveto.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddSession;

public final class AddRepositoryFactory implements Factory<BeneficiaryAddSession> {
   public final BeneficiaryListModule module;
 
   public AddRepositoryFactory(BeneficiaryListModule module) {  
      this.module = module;
   }
 
   @Override
   public BeneficiaryAddSession get() {  
     // Nothing is cached, so every get() goes back to the module.
     return proxyCreateBeneficiaryAddSession(module);
   }
 
   public static AddRepositoryFactory create(BeneficiaryListModule module) {  
     return new AddRepositoryFactory(module);
   }
 
   /** Proxies {@link BeneficiaryListModule#createBeneficiaryAddSession()}. */
   public static BeneficiaryAddSession proxyCreateBeneficiaryAddSession(BeneficiaryListModule instance) {
    // The module result is checked through Preconditions.checkNotNullFromProvides before it leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.createBeneficiaryAddSession());
  }
}
