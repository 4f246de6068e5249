/*
 * Creates the SubmissionProvider through InternationalAddAuthModule.createAuthInteractor. It
 * passes the authentication means check repository, the beneficiary contact repository and the
 * form state, in that order. The module's result is returned as is unless it is null, which throws
 * NullPointerException.
 */
package fr.lorveto.beneficiaries.international.add;

import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider;
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository;
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact;
import fr.lorveto.beneficiaries.international.information.common.repository.FormState;

public final class AddBeneficiaryCheckInteractorFactory {
  public static SubmissionProvider provideInteractor(InternationalAddAuthModule instance,
      AuthenticationMeansCheckRepository authRepository, BeneficiaryContact contactRepository,
      FormState formRepository) {
    SubmissionProvider result = instance.createAuthInteractor(authRepository, contactRepository, formRepository);
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
