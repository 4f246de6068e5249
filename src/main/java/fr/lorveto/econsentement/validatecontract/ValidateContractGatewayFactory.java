/*
 * Exposes the certificate detail view held by the contract detail view holder; a null view fails
 * with a NullPointerException.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailView;

public final class ValidateContractGatewayFactory {
    public static CertificateDetailView create(ContractDetailViewHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
