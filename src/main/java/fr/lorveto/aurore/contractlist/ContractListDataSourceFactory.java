/*
 * Returns the ContractListView kept by a ContractListViewHolder. The holder must already hold a
 * non-null view, or checkNotNullFromProvides throws.
 */
package fr.lorveto.aurore.contractlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aurore.contractlist.infrastructure.ContractListView;

public final class ContractListDataSourceFactory {
  public static ContractListView provideInstance(ContractListViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
