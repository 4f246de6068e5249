/*
 * Passes the PartnersListView from a PartnersViewHolder's getView() through Dagger's non-null
 * check, so a null view throws NullPointerException instead of being returned.
 */
package fr.lorveto.cashback.enlisted.partners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListView;

public final class PartnersListFactory {
  /**
   * Returns instance.getView() after it passes through Preconditions.checkNotNullFromProvides.
   */
  public static PartnersListView provideView(PartnersViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
