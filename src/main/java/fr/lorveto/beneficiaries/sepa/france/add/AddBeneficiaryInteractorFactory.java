package fr.lorveto.beneficiaries.sepa.france.add;

import dagger.internal.Preconditions;
import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup;
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact;

/**
 * Dagger factory that exposes an AddressLookup built from the given beneficiary contact.
 */
public final class AddBeneficiaryInteractorFactory {
    /**
     * All creation logic lives in the provider instance; the result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static AddressLookup createInteractor(AddressInteractorProvider instance, BeneficiaryContact beneficiaryContact) {
        return Preconditions.checkNotNullFromProvides(instance.createInteractor(beneficiaryContact));
    }
}
