/*
 * Builds a BeneficiaryListInteractor by resolving a BeneficiaryRepository, a SessionStore and a
 * DeleteBeneficiaryRepository from providers and handing them to
 * BeneficiaryListModule.createBeneficiaryListInteractor. The providers are held unresolved until
 * get() runs, and each get() resolves all three again and calls the module again. The
 * DeleteBeneficiaryRepository it needs is the type that BeneficiaryListRepositoryFactory supplies.
 */
package fr.lorveto.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor;
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;

import javax.inject.Provider;

public final class BeneficiaryListInteractorFactory implements Factory<BeneficiaryListInteractor> {
   public final BeneficiaryListModule module;
   public final Provider<BeneficiaryRepository> beneficiaryRepositoryProvider;
   public final Provider<SessionStore> sessionProvider;
   /**
    * Supplies the DeleteBeneficiaryRepository, which the module receives as its third argument,
    * after the session.
    */
   public final Provider<DeleteBeneficiaryRepository> listRepositoryProvider;
 
   public BeneficiaryListInteractorFactory(BeneficiaryListModule module, Provider<BeneficiaryRepository> beneficiaryRepositoryProvider, Provider<SessionStore> sessionProvider, Provider<DeleteBeneficiaryRepository> listRepositoryProvider) {  
      this.module = module;
      this.beneficiaryRepositoryProvider = beneficiaryRepositoryProvider;
      this.sessionProvider = sessionProvider;
      this.listRepositoryProvider = listRepositoryProvider;
   }
 
   @Override
   public BeneficiaryListInteractor get() {  
     // The three providers are resolved left to right before the module is called, so if a
     // provider fails, the module is not reached.
     return proxyCreateBeneficiaryListInteractor(module, beneficiaryRepositoryProvider.get(), sessionProvider.get(), listRepositoryProvider.get());
   }
 
   /**
    * Same as the constructor, taking the module and the three providers in the same order.
    */
   public static BeneficiaryListInteractorFactory create(BeneficiaryListModule module, Provider<BeneficiaryRepository> beneficiaryRepositoryProvider, Provider<SessionStore> sessionProvider, Provider<DeleteBeneficiaryRepository> listRepositoryProvider) {  
     return new BeneficiaryListInteractorFactory(module, beneficiaryRepositoryProvider, sessionProvider, listRepositoryProvider);
   }
 
   /** Proxies {@link BeneficiaryListModule#createBeneficiaryListInteractor(BeneficiaryRepository, SessionStore, DeleteBeneficiaryRepository)}. */
   public static BeneficiaryListInteractor proxyCreateBeneficiaryListInteractor(BeneficiaryListModule instance, BeneficiaryRepository beneficiaryRepository, SessionStore session, DeleteBeneficiaryRepository listRepository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned, so a null result
    // is caught at this point.
    return Preconditions.checkNotNullFromProvides(instance.createBeneficiaryListInteractor(beneficiaryRepository, session, listRepository));
  }
}
