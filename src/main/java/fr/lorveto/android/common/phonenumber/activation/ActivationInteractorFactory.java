/*
 * Creates the PhoneActivationInteractor by handing the activation repository to
 * PhoneActivationModule.createActivationInteractor. The only thing added here is the null check,
 * so a null interactor fails at this point instead of at its first use.
 */
package fr.lorveto.android.common.phonenumber.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository;

public final class ActivationInteractorFactory {
  public static PhoneActivationInteractor createActivationInteractor(
      PhoneNumberActivationRepository phoneNumberActivationRepository) {
    return Preconditions.checkNotNullFromProvides(
        PhoneActivationModule.createActivationInteractor(phoneNumberActivationRepository));
  }
}
