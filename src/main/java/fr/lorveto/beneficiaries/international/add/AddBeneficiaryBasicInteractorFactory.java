/*
 * Creates the DraftProvider by passing the beneficiary contact repository and then the form state
 * to InternationalAddSummaryModule.createSummaryInteractor. The result must be non-null, since a
 * null one raises NullPointerException from Dagger's provides check.
 */
package fr.lorveto.beneficiaries.international.add;

import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider;
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact;
import fr.lorveto.beneficiaries.international.information.common.repository.FormState;

public final class AddBeneficiaryBasicInteractorFactory {
  public static DraftProvider provideInteractor(InternationalAddSummaryModule instance,
      BeneficiaryContact contactRepository, FormState formRepository) {
    DraftProvider result = instance.createSummaryInteractor(contactRepository, formRepository);
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
