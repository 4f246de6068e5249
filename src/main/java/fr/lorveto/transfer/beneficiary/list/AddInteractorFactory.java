/*
 * Builds a BeneficiaryAddInteractor under Dagger's Factory contract by resolving six dependencies
 * from their providers and passing them, with the module, to
 * BeneficiaryListModule.createBeneficiaryAddInteractor. The constructor and create only store the
 * providers, and nothing is resolved until get() runs. Each get() call asks every provider again
 * and calls the module again, so this factory keeps no instance of its own between calls. The
 * static proxy holds the module call and its null check, so that call can be made without building
 * a factory.
 */
package fr.lorveto.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor;
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepository;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddSession;
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoContract;
import fr.lorveto.transfer.beneficiary.add.repository.keypass.KeyPassRepository;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;

import javax.inject.Provider;

public final class AddInteractorFactory implements Factory<BeneficiaryAddInteractor> {
   /**
    * Module whose createBeneficiaryAddInteractor does the construction; get() passes it to the
    * proxy as the instance.
    */
   public final BeneficiaryListModule module;
   /**
    * Providers are stored unresolved, and the six fields are declared in the same order in which
    * get() passes their values to the module.
    */
   public final Provider<BeneficiaryRepository> beneficiaryRepositoryProvider;
   public final Provider<BeneficiaryAddRepository> addBeneficiaryRepositoryProvider;
   public final Provider<KeyPassRepository> keypassRepositoryProvider;
   public final Provider<BankInfoContract> infobankRepositoryProvider;
   public final Provider<KeyPassInteractor> keypassInteractorProvider;
   /**
    * Supplies the BeneficiaryAddSession, which the module receives as its last argument.
    */
   public final Provider<BeneficiaryAddSession> addRepositoryProvider;
 
   public AddInteractorFactory(BeneficiaryListModule module, Provider<BeneficiaryRepository> beneficiaryRepositoryProvider, Provider<BeneficiaryAddRepository> addBeneficiaryRepositoryProvider, Provider<KeyPassRepository> keypassRepositoryProvider, Provider<BankInfoContract> infobankRepositoryProvider, Provider<KeyPassInteractor> keypassInteractorProvider, Provider<BeneficiaryAddSession> addRepositoryProvider) {  
      this.module = module;
      this.beneficiaryRepositoryProvider = beneficiaryRepositoryProvider;
      this.addBeneficiaryRepositoryProvider = addBeneficiaryRepositoryProvider;
      this.keypassRepositoryProvider = keypassRepositoryProvider;
      this.infobankRepositoryProvider = infobankRepositoryProvider;
      this.keypassInteractorProvider = keypassInteractorProvider;
      this.addRepositoryProvider = addRepositoryProvider;
   }
 
   @Override
   public BeneficiaryAddInteractor get() {  
     // Arguments are evaluated left to right, so every provider is resolved before the module is
     // called, and a provider that throws stops the build before the module is reached.
     return proxyCreateBeneficiaryAddInteractor(
          module,
          beneficiaryRepositoryProvider.get(),
          addBeneficiaryRepositoryProvider.get(),
          keypassRepositoryProvider.get(),
          infobankRepositoryProvider.get(),
          keypassInteractorProvider.get(),
          addRepositoryProvider.get());
   }
 
   /**
    * Static counterpart to the constructor, taking the same seven arguments in the same order.
    */
   public static AddInteractorFactory create(BeneficiaryListModule module, Provider<BeneficiaryRepository> beneficiaryRepositoryProvider, Provider<BeneficiaryAddRepository> addBeneficiaryRepositoryProvider, Provider<KeyPassRepository> keypassRepositoryProvider, Provider<BankInfoContract> infobankRepositoryProvider, Provider<KeyPassInteractor> keypassInteractorProvider, Provider<BeneficiaryAddSession> addRepositoryProvider) {  
     return new AddInteractorFactory(module, beneficiaryRepositoryProvider, addBeneficiaryRepositoryProvider, keypassRepositoryProvider, infobankRepositoryProvider, keypassInteractorProvider, addRepositoryProvider);
   }
 
   /** Proxies {@link BeneficiaryListModule#createBeneficiaryAddInteractor(BeneficiaryRepository, BeneficiaryAddRepository, KeyPassRepository, BankInfoContract, KeyPassInteractor, BeneficiaryAddSession)}. */
   public static BeneficiaryAddInteractor proxyCreateBeneficiaryAddInteractor(BeneficiaryListModule instance, BeneficiaryRepository beneficiaryRepository, BeneficiaryAddRepository addBeneficiaryRepository, KeyPassRepository keypassRepository, BankInfoContract infobankRepository, KeyPassInteractor keypassInteractor, BeneficiaryAddSession addRepository) {
    // Preconditions.checkNotNullFromProvides wraps the module's result, so a null from createBeneficiaryAddInteractor is
    // checked here rather than handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.createBeneficiaryAddInteractor(beneficiaryRepository, addBeneficiaryRepository, keypassRepository, infobankRepository, keypassInteractor, addRepository));
  }
}
