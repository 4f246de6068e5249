/*
 * Provides the CheckContractInformationView from its holder; the holder must have its view set
 * before injection, since a null view throws NullPointerException.
 */
package fr.lorveto.econsentement.checkcontractinformation;

import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationView;

public final class CheckContractInformationInfrastructureFactory {
    /**
     * Returns the holder's current view, passed through Preconditions.checkNotNullFromProvides.
     */
    public static CheckContractInformationView create(CheckContractInformationViewHolder contractViewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(contractViewHolder.getView());
    }
}
