package fr.lorveto.bourse.transactionnel.order.validate.appropriateness;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessView;

public final class ProvideAppropriatenessStoreFactory {

  /**
   * Supplies the AppropriatenessView held by the view holder, through Preconditions.checkNotNullFromProvides before
   * returning.
   */
  public static AppropriatenessView provideAppropriatenessStore(AppropriatenessViewHolder appropriatenessViewHolder) {
    return Preconditions.checkNotNullFromProvides(appropriatenessViewHolder.getView());
  }
}
