/*
 * Obtains the SubmissionProvider by passing the authentication-means check repository and the
 * beneficiary contact to the provider's createInteractor. A null result makes Dagger's
 * checkNotNullFromProvides throw NullPointerException rather than returning it.
 */
package fr.lorveto.beneficiaries.sepa.france.add;

import dagger.internal.Preconditions;
import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider;
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository;
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact;

public final class AddInteractorWithConfigFactory {
    public static SubmissionProvider createInteractorWithConfig(AuthenticationInteractorProvider instance, AuthenticationMeansCheckRepository authenticationMeansCheckRepository, BeneficiaryContact beneficiaryContact) {
        return Preconditions.checkNotNullFromProvides(instance.createInteractor(authenticationMeansCheckRepository, beneficiaryContact));
    }
}
