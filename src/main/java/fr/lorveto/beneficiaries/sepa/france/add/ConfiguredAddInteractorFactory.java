package fr.lorveto.beneficiaries.sepa.france.add;

import dagger.internal.Preconditions;
import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider;
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact;

/**
 * Dagger factory that supplies the DraftProvider built from the beneficiary contact.
 */
public final class ConfiguredAddInteractorFactory {
    /**
     * The method is named createConfiguredInteractor, but it calls the provider's
     * createInteractor; its result goes through Preconditions.checkNotNullFromProvides.
     */
    public static DraftProvider createConfiguredInteractor(BeneficiaryInteractorProvider instance, BeneficiaryContact beneficiaryContact) {
        return Preconditions.checkNotNullFromProvides(instance.createInteractor(beneficiaryContact));
    }
}
