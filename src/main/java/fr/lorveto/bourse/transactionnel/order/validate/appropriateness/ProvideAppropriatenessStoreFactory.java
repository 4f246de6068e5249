package fr.lorveto.bourse.transactionnel.order.validate.appropriateness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessView;

public final class ProvideAppropriatenessStoreFactory implements Factory<AppropriatenessView> {

  /**
   * Supplies the AppropriatenessView held by the view holder, through Preconditions.e before
   * returning.
   */
  public static AppropriatenessView provideAppropriatenessStore(AppropriatenessViewHolder appropriatenessViewHolder) {
    return Preconditions.e(appropriatenessViewHolder.getView());
  }
}
