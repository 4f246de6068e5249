/*
 * Makes the InsuranceActionView held by NonPokaInsuranceProvider available for injection, and
 * throws a NullPointerException when the provider returns no view.
 */
package fr.lorveto.personalloan.nonpoka.insurance;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceActionView;

public final class NonPokaInsuranceInfrastructureFactory {
    public static InsuranceActionView provideInfrastructure(NonPokaInsuranceProvider nonPokaInsuranceProvider) {
        // The provider's view passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(nonPokaInsuranceProvider.getView());
    }
}
