/*
 * Static helper returning the MaskHeaderView from OrderMaskModule.getOrderAccountView; a null
 * result throws NullPointerException instead.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.MaskHeaderView;

public final class ProvideViewHolderFactory {
  public static MaskHeaderView provideViewHolder(OrderMaskModule orderMaskModule) {
    return Preconditions.checkNotNullFromProvides(orderMaskModule.getOrderAccountView());
  }
}
