/*
 * Supplies the contract view holder's validation view to the graph, throwing a
 * NullPointerException if getView returns null.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractView;

public final class ValidateContractDataSourceFactory {
    public static ValidateContractView create(ContractViewHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
