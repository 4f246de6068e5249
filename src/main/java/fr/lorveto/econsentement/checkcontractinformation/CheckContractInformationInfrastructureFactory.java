package fr.lorveto.econsentement.checkcontractinformation;

import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationView;

public final class CheckContractInformationInfrastructureFactory implements dagger.internal.b<CheckContractInformationView> {
    /**
     * Returns the holder's current view, passed through dagger.internal.c.e.
     */
    public static CheckContractInformationView create(ContractViewHolder contractViewHolder) {
        return dagger.internal.c.e(contractViewHolder.getView());
    }
}
