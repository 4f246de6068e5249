package fr.lorveto.econsentement.cancelcontract;

import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractView;

public final class CancelContractInfrastructureFactory {
    /**
     * Hands out the view currently held by the holder, passed through Preconditions.checkNotNullFromProvides.
     */
    public static CancelContractView create(CancelContractViewHolder cancelContractViewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cancelContractViewHolder.getView());
    }
}
