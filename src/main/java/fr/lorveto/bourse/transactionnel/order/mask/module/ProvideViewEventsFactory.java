/*
 * Static helper returning the NegotiationPlaceView from
 * OrderMaskModule.getOrderNegotiationPlaceView, which must not be null or a NullPointerException
 * is thrown.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.NegotiationPlaceView;

public final class ProvideViewEventsFactory {
  public static NegotiationPlaceView provideViewEvents(OrderMaskModule orderMaskModule) {
    return Preconditions.checkNotNullFromProvides(orderMaskModule.getOrderNegotiationPlaceView());
  }
}
