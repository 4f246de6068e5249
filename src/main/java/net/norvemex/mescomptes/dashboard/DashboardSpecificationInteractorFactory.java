/*
 * Dagger factory for the DashboardAccountWidget interactor, which createAccountWidgetInteractor
 * builds from an AccountSpecificationsInteractor and an AuthenticationRepository. The field
 * aggregationRepository holds the provider for that AuthenticationRepository, imported from the
 * aggregation package. get() resolves the specifications provider before the authentication one
 * and passes both, with the stored module, to the static proxy. The proxy throws a
 * NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor;
import fr.lorveto.core.interactors.dashboard.DashboardAccountWidget;
import javax.inject.Provider;

public final class DashboardSpecificationInteractorFactory implements Factory<DashboardAccountWidget> {
    public final DashboardModule module;
    public final Provider<AccountSpecificationsInteractor> specificationInteractor;
    /**
     * Supplies the AuthenticationRepository, which the module receives as its second argument.
     */
    public final Provider<AuthenticationRepository> aggregationRepository;

    public DashboardSpecificationInteractorFactory(DashboardModule module, Provider<AccountSpecificationsInteractor> specificationInteractor, Provider<AuthenticationRepository> aggregationRepository) {
        this.module = module;
        this.specificationInteractor = specificationInteractor;
        this.aggregationRepository = aggregationRepository;
    }

    public static DashboardSpecificationInteractorFactory create(DashboardModule module, Provider<AccountSpecificationsInteractor> specificationInteractor, Provider<AuthenticationRepository> aggregationRepository) {
        return new DashboardSpecificationInteractorFactory(module, specificationInteractor, aggregationRepository);
    }

    /**
     * The argument order matches provideDashboardAccountWidget: specifications first, then
     * authentication. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static DashboardAccountWidget proxyProvideSpecificationInteractor(DashboardModule instance, AccountSpecificationsInteractor specificationInteractor, AuthenticationRepository aggregationRepository) {
        return Preconditions.checkNotNullFromProvides(instance.createAccountWidgetInteractor(specificationInteractor, aggregationRepository));
    }

    @Override
    public DashboardAccountWidget get() {
        // Both providers are asked again on every call; the factory itself caches neither value
        // nor the result.
        return proxyProvideSpecificationInteractor(this.module, this.specificationInteractor.get(), this.aggregationRepository.get());
    }
}
