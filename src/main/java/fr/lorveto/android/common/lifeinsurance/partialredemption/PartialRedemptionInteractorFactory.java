/*
 * Dagger factory that builds a LifeInsurancePaymentInteractor through
 * PartialRedemptionModule.createInteractor from a repository taken from its provider.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import dagger.internal.Factory;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsurancePaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository;

import javax.inject.Provider;

public final class PartialRedemptionInteractorFactory implements Factory<LifeInsurancePaymentInteractor> {
    private final PartialRedemptionModule module;
    private final Provider<LifeInsurancePaymentRepository> repositoryProvider;

    public PartialRedemptionInteractorFactory(PartialRedemptionModule module, Provider<LifeInsurancePaymentRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static LifeInsurancePaymentInteractor provideInteractor(PartialRedemptionModule module, LifeInsurancePaymentRepository repository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so the container never hands out a null interactor.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(repository));
    }

    @Override
    public LifeInsurancePaymentInteractor get() {
        // Asks the repository provider on every call and creates a new interactor each time;
        // nothing is cached here.
        return provideInteractor(module, repositoryProvider.get());
    }
}
