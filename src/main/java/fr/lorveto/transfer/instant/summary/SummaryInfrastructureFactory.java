/*
 * Provides the instant-transfer summary view from an InstantTransferSummaryViewHolder: get()
 * passes the holder kept from construction to the static provideInfrastructure, which fetches the
 * view anew on each call and lets checkNotNullFromProvides throw NullPointerException on a null
 * result.
 */
package fr.lorveto.transfer.instant.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryView;

public final class SummaryInfrastructureFactory implements Factory<InstantTransferSummaryView> {
    @Override
    public InstantTransferSummaryView get() {
        return provideInfrastructure(viewHolder);
    }

    private final InstantTransferSummaryViewHolder viewHolder;

    public SummaryInfrastructureFactory(InstantTransferSummaryViewHolder instantTransferSummaryViewHolder) {
        this.viewHolder = instantTransferSummaryViewHolder;
    }

    /**
     * Static, so it can be called with any holder without a factory instance.
     */
    public static InstantTransferSummaryView provideInfrastructure(InstantTransferSummaryViewHolder instantTransferSummaryViewHolder) {
        return Preconditions.checkNotNullFromProvides(instantTransferSummaryViewHolder.getView());
    }
}
