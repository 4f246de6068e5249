/*
 * Exposes the ContractDetailView held by a ContractDetailViewHolder. The holder must already hold
 * a view, or checkNotNullFromProvides throws.
 */
package fr.lorveto.aurore.contractdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailView;

public final class ContractDetailInfrastructureFactory {
  public static ContractDetailView provideInstance(ContractDetailViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
