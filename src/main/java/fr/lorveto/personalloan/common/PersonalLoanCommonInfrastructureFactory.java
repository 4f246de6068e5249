/*
 * Provides LoanState as a Dagger Factory that keeps the module object. On every get it calls the
 * module's createRepository through the static provide, and nothing is cached between calls.
 */
package fr.lorveto.personalloan.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.common.infrastructure.LoanState;

public final class PersonalLoanCommonInfrastructureFactory implements Factory<LoanState> {
    public final RepositoryFactory module;

    public PersonalLoanCommonInfrastructureFactory(RepositoryFactory repositoryFactory) {
        this.module = repositoryFactory;
    }

    public static PersonalLoanCommonInfrastructureFactory create(RepositoryFactory repositoryFactory) {
        return new PersonalLoanCommonInfrastructureFactory(repositoryFactory);
    }

    /**
     * Throws NullPointerException via checkNotNullFromProvides if createRepository returns null;
     * the result is typed LoanState.
     */
    public static LoanState provide(RepositoryFactory repositoryFactory) {
        return Preconditions.checkNotNullFromProvides(repositoryFactory.createRepository());
    }

    @Override
    public LoanState get() {
        return provide(this.module);
    }
}
