/*
 * Creates the AddressLookup by handing the beneficiary contact repository and the form state to
 * InternationalAddInteractorModule.createAddInteractor. The only other step is rejecting a null
 * result with NullPointerException.
 */
package fr.lorveto.beneficiaries.international.add;

import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup;
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact;
import fr.lorveto.beneficiaries.international.information.common.repository.FormState;

public final class InternationalAddInteractorFactory {
  public static AddressLookup provideInteractor(InternationalAddInteractorModule instance,
      BeneficiaryContact contactRepository, FormState formRepository) {
    AddressLookup result = instance.createAddInteractor(contactRepository, formRepository);
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
