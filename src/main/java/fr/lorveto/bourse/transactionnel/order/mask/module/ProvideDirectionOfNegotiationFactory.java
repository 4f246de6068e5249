/*
 * Holds no fields or instances; callers pass the module straight to the single static method.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation.DirectionOfNegotiationView;

/**
 * Supplies the DirectionOfNegotiationView held by DirectionOfNegotiationModule, through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class ProvideDirectionOfNegotiationFactory
    {
  public static DirectionOfNegotiationView provideDirectionOfNegotiation(
      DirectionOfNegotiationModule directionOfNegotiationModule) {
    // A null view from the module ends in a NullPointerException, so callers never receive null.
    return
        Preconditions.checkNotNullFromProvides(directionOfNegotiationModule.provideDirectionOfNegotiationView());
  }
}
