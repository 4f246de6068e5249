package fr.lorveto.econsentement.cancelcontract;

import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractView;

public final class CancelContractInfrastructureFactory implements dagger.internal.b<CancelContractView> {
    /**
     * Hands out the view currently held by the holder, passed through dagger.internal.c.e.
     */
    public static CancelContractView create(CancelContractViewHolder cancelContractViewHolder) {
        return dagger.internal.c.e(cancelContractViewHolder.getView());
    }
}
