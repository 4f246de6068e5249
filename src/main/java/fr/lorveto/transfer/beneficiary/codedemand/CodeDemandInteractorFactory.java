/*
 * Supplies BeneficiaryCodeDemandInteractor for injection by taking a
 * BeneficiaryCodeDemandRepository from its provider and passing it to the module's
 * provideInteractor. The static method performs the same step with an explicit repository.
 */
package fr.lorveto.transfer.beneficiary.codedemand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.transfer.beneficiary.codedemand.interactor.BeneficiaryCodeDemandInteractor;
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepository;

public final class CodeDemandInteractorFactory implements Factory<BeneficiaryCodeDemandInteractor> {
    private final CodeDemandModule module;
    private final Provider<BeneficiaryCodeDemandRepository> repositoryProvider;

    public CodeDemandInteractorFactory(CodeDemandModule module, Provider<BeneficiaryCodeDemandRepository>
            repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BeneficiaryCodeDemandInteractor get() {
        // The repository is resolved on each get call rather than at construction, so its lifetime
        // follows the provider's scope.
        return provideInteractor(module, repositoryProvider.get());
    }

    public static BeneficiaryCodeDemandInteractor provideInteractor(CodeDemandModule module,
                                                                     BeneficiaryCodeDemandRepository repository) {
        // Preconditions.checkNotNullFromProvides rejects a null from the module, so consumers never receive a null
        // interactor.
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(repository));
    }
}
