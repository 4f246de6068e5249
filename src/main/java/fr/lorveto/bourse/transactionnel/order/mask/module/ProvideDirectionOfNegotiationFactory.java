package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation.DirectionOfNegotiationView;

/**
 * Supplies the DirectionOfNegotiationView held by DirectionOfNegotiationModule, through
 * Preconditions.e before it is returned.
 */
public final class ProvideDirectionOfNegotiationFactory
    implements Factory<DirectionOfNegotiationView> {
  public static DirectionOfNegotiationView provideDirectionOfNegotiation(
      DirectionOfNegotiationModule directionOfNegotiationModule) {
    return
        Preconditions.e(directionOfNegotiationModule.getDirectionOfNegotiationView());
  }
}
