/*
 * Hands the contract action view holder's document view to the graph, throwing a
 * NullPointerException when it is null.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.validatecontract.infrastructure.ContractDocumentView;

public final class ValidateContractMapperFactory {
    public static ContractDocumentView create(ContractActionViewHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
